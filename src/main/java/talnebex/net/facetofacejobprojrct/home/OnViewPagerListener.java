package talnebex.net.facetofacejobprojrct.home;

/**
 * Callbacks for a paging list: initial setup, release of a page with its direction, and page
 * selection.
 */
public interface OnViewPagerListener {
    /**
     * 初始化完成
     */
    void onInitComplete();

    /**
     * 释放视图
     *
     * @param isNext   是否next
     * @param position 位置
     */
    void onPageRelease(boolean isNext, int position);

    /**
     * 选中视图
     *
     * @param position 位置
     */
    void onPageSelected(int position, boolean isBottom);
}
