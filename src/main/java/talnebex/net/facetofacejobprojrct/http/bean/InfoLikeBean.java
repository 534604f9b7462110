/*
 * Declares a Serializable class with no fields or methods.
 */
package talnebex.net.facetofacejobprojrct.http.bean;

import java.io.Serializable;

public class InfoLikeBean implements Serializable {

}
