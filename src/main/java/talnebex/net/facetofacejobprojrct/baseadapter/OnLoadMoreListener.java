/*
 * Load-more callback receiving one boolean, isRefresh, chosen by whoever triggers it.
 */
package talnebex.net.facetofacejobprojrct.baseadapter;

public interface OnLoadMoreListener {
    void onLoadMore(boolean isRefresh);
}
