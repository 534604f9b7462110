package talnebex.net.facetofacejobprojrct.home.tiktok;

/**
 * Callback for a click on a child view inside a list item.
 */
public interface OnItemChildClickListener {

    /**
     * 当视图条目中子元素被点击时
     *
     * @param position 点击位置
     */
    void onItemChildClick(int position);

}
