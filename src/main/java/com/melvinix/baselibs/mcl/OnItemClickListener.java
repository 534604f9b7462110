/*
 * Row click callback receiving the clicked item and its adapter position.
 */
package com.melvinix.baselibs.mcl;

public interface OnItemClickListener<T> {
    void onClickItem(T item, int pos);
}
