// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview, not served): called whenever the
// user turns a wheel of a time picker.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
