/*
 * Plain public-field holder for a version number, a business id and video content.
 */
package talnebex.net.facetofacejobprojrct.http.bean;

public class CustomVideoMessage {

    public int version;
    public String businessID;
    public VideoContentBean content;

}
