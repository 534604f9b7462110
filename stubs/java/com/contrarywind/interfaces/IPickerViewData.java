// Stand-in for the Android-PickerView wheelview module (com.contrarywind, not served): an item
// that tells a WheelView what text to show for it.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
