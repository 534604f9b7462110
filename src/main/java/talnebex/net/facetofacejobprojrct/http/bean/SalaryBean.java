/*
 * Holds one dictionary entry as a dictLabel string paired with a dictValue string; both are stored
 * as given and read null until set.
 */
package talnebex.net.facetofacejobprojrct.http.bean;

import java.io.Serializable;

public class SalaryBean implements Serializable {
    private String dictLabel;
    private String dictValue;

    public String getDictLabel() {
        return dictLabel;
    }

    public void setDictLabel(String dictLabel) {
        this.dictLabel = dictLabel;
    }

    public String getDictValue() {
        return dictValue;
    }

    public void setDictValue(String dictValue) {
        this.dictValue = dictValue;
    }
}
