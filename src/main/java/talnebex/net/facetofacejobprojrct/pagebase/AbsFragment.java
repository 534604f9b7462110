/*
 * Base fragment that takes the host activity as its context in onCreate and builds a loading
 * dialog there. After the view exists, onViewCreated calls main(Bundle), which forwards to the
 * abstract main(), so subclass setup can look up views. The toast and showToast pairs both go to
 * ToastUtil.
 */
package talnebex.net.facetofacejobprojrct.pagebase;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.melvinix.baselibs.mcl.ToastUtil;
import com.melvinix.baselibs.view.DialogUtil;

/**
 * 抽象类的fragment
 */

public abstract class AbsFragment extends Fragment {

    protected  Context mContext;
    public  Activity mActivity;
    protected Dialog loading;
    protected String TAG=getClass().getSimpleName();


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivity is read in onCreate, after the fragment is attached, so the dialog gets the
        // host activity as its context.
        mContext=getActivity();
        mActivity=getActivity();
        loading= DialogUtil.loadingDialog(mContext);
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        main(savedInstanceState);
    }

    protected void main(Bundle savedInstanceState) {
        main();
    }

    protected abstract void main();

    /**
     * 当前fragment吐司
     */
    public void toast(String s){
        ToastUtil.show(s);
    }

    public void toast(int resId){
        ToastUtil.show(resId);
    }


    /**
     * 加载控件
     */
    public void showLoading() {
        loading.show();
    }

    /**
     * Checks isShowing first, so calling it when the dialog is already hidden does nothing.
     */
    public void dissLoading() {
        if (loading.isShowing())
            loading.dismiss();
    }

    /**
     * 吐司
     */
    public void showToast(String s) {
        ToastUtil.show(s);
    }

    public void showToast(int resId) {
        ToastUtil.show(resId);
    }

}
