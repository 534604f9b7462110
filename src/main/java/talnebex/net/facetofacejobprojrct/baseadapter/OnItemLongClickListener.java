/*
 * Callback for an item long press, receiving its ViewHolder, item and position; it returns
 * nothing.
 */
package talnebex.net.facetofacejobprojrct.baseadapter;

public interface OnItemLongClickListener<T> {
    void onItemLongClick(ViewHolder holder, T t, int position);
}
