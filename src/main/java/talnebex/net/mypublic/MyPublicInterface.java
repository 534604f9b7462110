/*
 * Declares a single callback, checkIsFirst, that receives three strings.
 */
package talnebex.net.mypublic;

public interface MyPublicInterface {
    void checkIsFirst(String val1, String val2, String val3);
}
