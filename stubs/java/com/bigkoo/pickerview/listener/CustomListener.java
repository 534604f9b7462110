// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview, not served): hands the inflated
// custom layout (setLayoutRes) to the app so it can wire its own buttons.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
