/*
 * Base fragment that measures the screen in onCreate, inflates and ButterKnife-binds a content
 * view on request, and wraps threading, toasts, soft-keyboard control and HTTP calls for
 * subclasses. Subclasses call inflate(int) while creating their view so that contentView and the
 * unbinder exist; findViewById then searches that view and onDestroyView releases the bindings.
 * The post, get and getList overloads unpack a map holding "url" and "params", fill in default
 * arguments and forward to a new AppProxy built on the current activity.
 */
package com.melvinix.baselibs.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melvinix.baselibs.application.WinToast;
import com.melvinix.baselibs.proxy.AppProxy;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.Map;

public class BaseLibsFragment extends Fragment {
	protected View contentView;
	public LayoutInflater mInflater;
	protected int mScreenWidth;
	protected int mScreenHeight;
	private Unbinder unbinder;
	/**
	 * Built with the no-argument constructor, so it posts to the looper of the thread that
	 * constructs the fragment; runOnUiThread relies on that being the main thread.
	 */
	private Handler handler = new Handler();

	/**
	 * 在子线程中运行
	 *
	 * @param runnable
	 */
	public void runOnWorkThread(Runnable runnable) {
		new Thread(runnable).start();
	}

	/**
	 * 在主线程中运行
	 *
	 * @param runnable
	 */
	public void runOnUiThread(Runnable runnable) {
		handler.post(runnable);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The inflater and screen size come from the host activity, so onCreate needs the fragment
		// attached; width and height are pixels of the default display.
		mInflater = LayoutInflater.from(getActivity());
		// 获取当前分辨率
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		mScreenWidth = dm.widthPixels;
		mScreenHeight = dm.heightPixels;
	}

	protected void inflate(View contentView) {
		// Keeps the Unbinder for onDestroyView; this overload does not set contentView, so
		// findViewById still needs inflate(int).
		unbinder = ButterKnife.bind(this, contentView);
	}

	protected void inflate(int resID) {
		// With a null root the layout's root layout attributes are not applied here; the result
		// becomes contentView, which BaseListFragment returns from onCreateView.
		contentView = mInflater.inflate(resID, null, false);
		//bind view
		inflate(contentView);
	}

	@Override
	public void onDestroyView() {
		// Assumes inflate ran for this view, since unbinder is only assigned there.
		super.onDestroyView();
		//unbind
		unbinder.unbind();
	}

	public View findViewById(int resId) {
		// Searches only contentView, so it works once inflate(int) has assigned it.
		return contentView.findViewById(resId);
	}

	public void startAnimActivity(Intent intent) {
		startActivity(intent);
	}

	public void startAnimActivity(Class<?> cls) {
		getActivity().startActivity(new Intent(getActivity(), cls));
	}

	/**
	 * 提示
	 *
	 * @param text
	 */
	public void showToast(final String text) {
		// Null or empty text shows nothing; the toast is posted through the handler and skipped if
		// the fragment has lost its activity by the time it runs.
		if (!TextUtils.isEmpty(text)) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Context activity = getActivity();
					if (activity != null) {
						WinToast.toast(activity.getApplicationContext(), text);
					}
				}
			});
		}
	}

	public void ShowLog(String msg) {
	}

	/**
	 * 提示
	 *
	 * @param resId
	 */
	public void showToast(final int resId) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				WinToast.toast(getActivity().getApplicationContext(), getString(resId));
			}
		});
	}

	/**
	 * 加法法连接图片
	 *
	 * @param prefix
	 * @param sourceUrl
	 * @return
	 */
	protected String joinUrl(String prefix, String sourceUrl) {
		if (sourceUrl == null) {
			return "";
		} else {
			if ((sourceUrl.contains("upload/files/") || sourceUrl.contains("http://")) && (!sourceUrl.contains("http://")) && (!sourceUrl.contains("https://"))) {
				return prefix + sourceUrl;
			} else {
				return sourceUrl;
			}
		}
	}

	protected AppProxy getAppProxy() {
		// A new proxy is built on every call, bound to the current activity.
		return new AppProxy(getActivity());
	}

	protected <T> void post(Map<String, Object> map,
	                        Class<T> type, AppProxy.HttpRequestResult<T> result, boolean needToast, int LogType) {
		// The map must hold a "url" entry and a RequestParams under "params"; a missing "url"
		// throws NullPointerException here.
		String url = map.get("url").toString();
		RequestParams params = (RequestParams) map.get("params");
		getAppProxy().post(url, params, type, result, needToast, LogType);
	}

	protected <T> void post(Map<String, Object> map,
	                        Class<T> type, AppProxy.HttpRequestResult<T> result, int LogType) {
		// The shorter overloads default needToast to true and LogType to 0.
		post(map, type, result, true, LogType);
	}

	protected <T> void post(Map<String, Object> map,
	                        Class<T> type, AppProxy.HttpRequestResult<T> result) {

		post(map, type, result, true, 0);
	}

	protected <T> void get(Map<String, Object> map,
	                       Class<T> type, AppProxy.HttpRequestResult<T> result, boolean needToast, int LogType) {
		String url = map.get("url").toString();
		RequestParams params = (RequestParams) map.get("params");
		getAppProxy().get(url, params, type, result, needToast, LogType);
	}

	protected <T> void get(Map<String, Object> map,
	                       Class<T> type, AppProxy.HttpRequestResult<T> result, int LogType) {
		get(map, type, result, true, LogType);
	}

	protected <T> void get(Map<String, Object> map,
	                       Class<T> type, AppProxy.HttpRequestResult<T> result) {
		get(map, type, result, true, 0);
	}

	protected <T> void getList(Map<String, Object> map,
	                           Class<T> type,
	                           AppProxy.HttpRequestArrayResult<T> result,
	                           boolean needToast,
	                           int LogType) {
		// Without an explicit method, list requests use GET.
		getList(HttpRequest.HttpMethod.GET, map, type, result, needToast, LogType);
	}

	protected <T> void getList(HttpRequest.HttpMethod method, Map<String, Object> map,
	                           Class<T> type,
	                           AppProxy.HttpRequestArrayResult<T> result,
	                           boolean needToast,
	                           int LogType) {
		String url = map.get("url").toString();
		RequestParams params = (RequestParams) map.get("params");
		getAppProxy().getArray(method, url, params, type, result, needToast, LogType);
	}

	protected <T> void getList(Map<String, Object> map,
	                           Class<T> type,
	                           AppProxy.HttpRequestArrayResult<T> result, int LogType) {
		getList(map, type, result, true, LogType);
	}

	protected <T> void getList(Map<String, Object> map,
	                           Class<T> type,
	                           AppProxy.HttpRequestArrayResult<T> result) {
		getList(map, type, result, true, 0);
	}

	protected void toggleInputMethod(IBinder windowToken) {
		InputMethodManager im = getInputMethod();
		if (im != null) {
			// Flips the keyboard for the given window: shown if hidden, hidden if shown.
			im.toggleSoftInputFromWindow(windowToken, 0, InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	private InputMethodManager getInputMethod() {
		return (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	protected void openInputMethod(IBinder windowToken) {
		InputMethodManager im = getInputMethod();
		if (im != null) {
			// The keyboard opens for whichever view currently has focus in the activity; with no
			// focused view nothing happens.
			View focus = getActivity().getCurrentFocus();
			if (focus != null) {
				im.showSoftInput(focus, 0);
			}
		}
	}

	protected void closeInputMethod(IBinder windowToken) {
		InputMethodManager im = getInputMethod();
		if (im != null) {
			// Hides the keyboard attached to the given window token, such as the search field's.
			im.hideSoftInputFromWindow(windowToken, 0);
		}
	}

}
