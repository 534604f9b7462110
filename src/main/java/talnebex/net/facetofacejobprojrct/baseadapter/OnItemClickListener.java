/*
 * Callback for an item click, receiving its ViewHolder, the data item and its position.
 */
package talnebex.net.facetofacejobprojrct.baseadapter;

public interface OnItemClickListener<T> {
    void onItemClick(ViewHolder holder, T t, int position);
}
