/*
 * Click callback that carries both a child position and the position of the enclosing item.
 */
package talnebex.net.facetofacejobprojrct.baseadapter;

public interface OnMultiItemClickListeners<T> {
    void onItemClick(ViewHolder holder, T t, int childPosition, int itemPosition);
}
