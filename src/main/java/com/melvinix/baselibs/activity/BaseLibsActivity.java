/*
 * Abstract activity that inflates the subclass's layout in onCreate. It gives subclasses two
 * helpers: hiding the soft keyboard for a window, and showing a toast from any thread.
 */
package com.melvinix.baselibs.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import com.melvinix.baselibs.application.WinToast;

/**
 * Base activity of the library's screens: shows the layout bindview() names.
 */
public abstract class BaseLibsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs right after super.onCreate, so the views exist once a subclass's call to super
        // returns.
        setContentView(bindview());
    }

    protected abstract int bindview();

    protected void closeInputMethod(IBinder windowToken) {
        InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (im != null) {
            im.hideSoftInputFromWindow(windowToken, 0);
        }
    }

    public void showToast(final String text) {
        if (!TextUtils.isEmpty(text)) {
            // Posted to the UI thread so callers on background threads can use it.
            runOnUiThread(() -> WinToast.toast(getApplicationContext(), text));
        }
    }
}
