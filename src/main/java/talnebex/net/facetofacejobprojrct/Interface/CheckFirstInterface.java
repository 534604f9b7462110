/*
 * Declares a single callback, checkIsFirst, that takes three strings and returns nothing.
 */
package talnebex.net.facetofacejobprojrct.Interface;

/**
 * 以接口的形式实现统一公用的内容。
 */
public interface CheckFirstInterface {
    void checkIsFirst(String val1,String val2,String val3);
}
