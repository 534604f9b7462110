/*
 * Holds one public integer constant, _all, whose value is zero.
 */
package talnebex.net.facetofacejobprojrct;

public class BR {
      public static final int _all = 0x0;
}
