/*
 * Collects a four-character code in a centred dialog. An EditText receives the typing, its text
 * watcher copies each change into pwd and fills four boxes with asterisks for the typed length,
 * and tapping any box toggles the soft keyboard for that field. The next button refuses anything
 * shorter than four characters with a toast; otherwise it hands pwd to the listener and dismisses.
 */
package talnebex.net.facetofacejobprojrct.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.melvinix.baselibs.mcl.BaseDialogFragment;
import com.melvinix.baselibs.mcl.ToastUtil;
import com.melvinix.baselibs.utils.LogUtil;
import com.melvinix.baselibs.widget.RadiusTextView;

import talnebex.net.facetofacejobprojrct.R;

public class SetPasswordDialogFragment extends BaseDialogFragment {

    private RadiusTextView tv1;
    private RadiusTextView tv2;
    private RadiusTextView tv3;
    private RadiusTextView tv4;
    private ImageView imgNext;
    private EditText edit;

    private SetPasswordListener next;
    /**
     * Mirrors the EditText on every change; starting empty keeps the length check valid before any
     * typing.
     */
    private String pwd = "";

    public SetPasswordDialogFragment setNext(SetPasswordListener next) {
        this.next = next;
        return this;
    }

    @Override
    protected void main(Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        tv1 = mRootView.findViewById(R.id.dialog_set_password_1);
        tv2 = mRootView.findViewById(R.id.dialog_set_password_2);
        tv3 = mRootView.findViewById(R.id.dialog_set_password_3);
        tv4 = mRootView.findViewById(R.id.dialog_set_password_4);
        imgNext = mRootView.findViewById(R.id.dialog_set_password_next);
        edit = mRootView.findViewById(R.id.dialog_set_password_edit);

        // The boxes only display; tapping any of them routes input to the single EditText.
        tv1.setOnClickListener(v -> showSoftInput(edit));
        tv2.setOnClickListener(v -> showSoftInput(edit));
        tv3.setOnClickListener(v -> showSoftInput(edit));
        tv4.setOnClickListener(v -> showSoftInput(edit));
        imgNext.setOnClickListener(v -> {
            if (pwd.length() < 4) {
                ToastUtil.show("请输入完整密码");
                return;
            }
            // Without a listener set through setNext, a full code neither reaches anyone nor
            // closes the dialog.
            if (next != null) {
                next.next(pwd);
                dismiss();
            }
        });

        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                LogUtil.d("beforeTextChanged=" + s.length());
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LogUtil.d("onTextChanged=" + s.length());
                pwd = s.toString();
                // Each case redraws all four boxes, so deleting a character clears the boxes after
                // it; a length above four matches no case and leaves the boxes as they were while
                // pwd still grows.
                switch (pwd.length()) {
                    case 0:
                        tv1.setText("");
                        tv2.setText("");
                        tv3.setText("");
                        tv4.setText("");
                        break;
                    case 1:
                        tv1.setText("*");
                        tv2.setText("");
                        tv3.setText("");
                        tv4.setText("");
                        break;
                    case 2:
                        tv1.setText("*");
                        tv2.setText("*");
                        tv3.setText("");
                        tv4.setText("");
                        break;
                    case 3:
                        tv1.setText("*");
                        tv2.setText("*");
                        tv3.setText("*");
                        tv4.setText("");
                        break;
                    case 4:
                        tv1.setText("*");
                        tv2.setText("*");
                        tv3.setText("*");
                        tv4.setText("*");
                        break;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                LogUtil.d("afterTextChanged=" + s.length());
            }
        });
    }

    public void showSoftInput(EditText editText) {
        // toggleSoftInputFromWindow shows the keyboard if hidden and hides it if shown, so a
        // second tap on a box closes it; HIDE_NOT_ALWAYS is passed as the hide flag.
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInputFromWindow(editText.getWindowToken(), 0, InputMethodManager.HIDE_NOT_ALWAYS);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_set_password;
    }

    @Override
    protected int setGravity() {
        return Gravity.CENTER;
    }

    public interface SetPasswordListener {
        void next(String pwd);
    }
}
