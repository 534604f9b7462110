/*
 * Base for bottom-sheet style dialogs: subclasses supply the layout and fill it in main(), and may
 * override gravity, cancelability and style. The style is applied in onCreate, the view is
 * inflated and handed to main in onViewCreated, and the window is sized and placed in onStart,
 * once the dialog exists.
 */
package com.melvinix.baselibs.mcl;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.melvinix.baselibs.R;

/**
 * Dialog fragment that shows getLayoutId() full width at setGravity() (bottom by default) and
 * calls main() once the view exists.
 */
public abstract class BaseDialogFragment extends DialogFragment {
    protected View mRootView;
    protected Context mContext;

    protected abstract void main(Bundle savedInstanceState);

    protected abstract int getLayoutId();

    protected int setGravity() {
        return Gravity.BOTTOM;
    }

    protected boolean canCancel() {
        return true;
    }

    protected int getDialogStyle() {
        return R.style.lib_BaseDialog;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is created, which is why it sits in onCreate.
        setStyle(STYLE_NO_TITLE, getDialogStyle());
        setCancelable(canCancel());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment adds the returned view itself.
        mRootView = inflater.inflate(getLayoutId(), container, false);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        main(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) return;
        // canCancel drives both the back key (through setCancelable) and touches outside the
        // dialog.
        dialog.setCanceledOnTouchOutside(canCancel());
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(setGravity());
            // Done in onStart, once the dialog's window exists, so the dialog spans the full width
            // and its height follows the content.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Shows the dialog under its class name; does nothing while it is already shown.
     */
    public void show(FragmentManager manager) {
        // Adding the same fragment instance twice makes FragmentManager throw.
        if (isAdded()) return;
        show(manager, getClass().getSimpleName());
    }
}
