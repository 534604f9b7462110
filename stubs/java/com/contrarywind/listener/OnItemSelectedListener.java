// Stand-in for the Android-PickerView wheelview module (com.contrarywind, not served): called when
// the user stops a WheelView on an item.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
