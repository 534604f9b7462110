/*
 * Message dialog inflated from lib_dialog_hint, with a title, a message and two buttons. The
 * setters return the dialog, so the title and button texts can be chained before show(). The click
 * callback decides whether to close it.
 */
package com.melvinix.baselibs.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.melvinix.baselibs.R;

/**
 * Confirm/cancel message dialog. The callback gets true for the positive button and false for the
 * negative one; the caller dismisses the dialog.
 */
public class HintDialog extends Dialog {
    private final TextView tvTitle;
    private final TextView tvNegative;
    private final TextView tvPositive;

    public interface OnClick {
        void onClick(Dialog dialog, boolean confirmed);
    }

    public HintDialog(Context context, int themeResId, String message, OnClick onClick) {
        super(context, themeResId);
        setContentView(R.layout.lib_dialog_hint);
        // The lookups come after setContentView; before it, findViewById would find nothing.
        tvTitle = findViewById(R.id.lib_hint_title);
        tvNegative = findViewById(R.id.lib_hint_negative);
        tvPositive = findViewById(R.id.lib_hint_positive);
        ((TextView) findViewById(R.id.lib_hint_message)).setText(message);
        // The lambdas pass the dialog itself, so the callback can dismiss it.
        tvNegative.setOnClickListener(v -> onClick.onClick(this, false));
        tvPositive.setOnClickListener(v -> onClick.onClick(this, true));
    }

    /**
     * An empty title hides the title line.
     */
    public HintDialog setTitle(String title) {
        tvTitle.setText(title);
        // GONE, not INVISIBLE, so an absent title takes no space.
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public HintDialog setNegativeButton(String text) {
        tvNegative.setText(text);
        return this;
    }

    public HintDialog setPositiveButton(String text) {
        tvPositive.setText(text);
        return this;
    }
}
