package talnebex.net.facetofacejobprojrct.home.tiktok;

/**
 * Callback fired when the list settles on the item at a position.
 */
public interface OnItemClickListener {

    /**
     * 滑动到item
     *
     * @param position 当前位置
     */
    void onItemClick(int position);


}
