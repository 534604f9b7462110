/*
 * Implements MyPublicInterface with an empty checkIsFirst, so calls do nothing; only code in the
 * same package can construct it.
 */
package talnebex.net.facetofacejobprojrct.Interface;

import talnebex.net.mypublic.MyPublicInterface;

public class HttpPublicInterface implements MyPublicInterface {
    HttpPublicInterface() {
    }

    @Override
    public void checkIsFirst(String val1, String val2, String val3) {

    }
}
