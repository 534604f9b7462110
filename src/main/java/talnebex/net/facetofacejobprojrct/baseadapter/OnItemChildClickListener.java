/*
 * Callback for a click on a child view within an item, receiving its holder, item and position.
 */
package talnebex.net.facetofacejobprojrct.baseadapter;

public interface OnItemChildClickListener<T> {
    void onItemChildClick(ViewHolder holder, T t, int position);
}
