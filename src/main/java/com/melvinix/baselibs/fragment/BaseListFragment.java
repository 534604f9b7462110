/*
 * Abstract list screen that inflates common_list_fragment, takes its adapter, element class and
 * request map from subclasses, and loads pages through a ListLoadingData helper that has this
 * fragment as its listener. onCreateView wires the views, creates the adapter and helper, sets up
 * the search bar and requests page 1 through getData. Pages arrive in onResult, which may announce
 * the end of data and then merges them into the shared list in notifyDataSetChanged, switching
 * between the list, empty image and error image; onFailure shows the error image. The search bar
 * swaps with its icon through slide animations, and searching or tapping the empty or error image
 * reloads from page 1.
 */
package com.melvinix.baselibs.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvinix.baselibs.R;
import com.melvinix.baselibs.view.SideslipListView;
import com.melvinix.baselibs.widget.ListLoadingData;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 列表基类
 *
 * @param <T>
 */
public abstract class BaseListFragment<T> extends BaseLibsFragment implements ListLoadingData.GetListDataListener<T>, AdapterView.OnItemClickListener, View.OnClickListener, TextWatcher,
		TextView.OnEditorActionListener {

	/**
	 * Request code subclasses can use when starting an activity for result; onActivityResult
	 * reloads the list whenever it comes back with this code, whatever the result code.
	 */
	public static final int ACTIVITY_REQUEST_CODE_INSTALL = 110;
	protected BaseAdapter mAdapter;
	protected SideslipListView mListView;

	/**
	 * 加载状态显示图
	 */
	protected ImageView mEmptyView;
	protected ImageView mDataErrorView;
	private LinearLayout mBottomLayout;
	private LinearLayout head_layout;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		//使用Butter Knife 绑定View
		inflate(com.melvinix.baselibs.R.layout.common_list_fragment);
		mListView = (SideslipListView) findViewById(com.melvinix.baselibs.R.id.pull_refresh_list);
		refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
		mEmptyView = contentView.findViewById(com.melvinix.baselibs.R.id.empty);
		mDataErrorView = contentView.findViewById(com.melvinix.baselibs.R.id.http_load_data_error);
		mBottomLayout = (LinearLayout) findViewById(com.melvinix.baselibs.R.id.bottom_layout);
		head_layout = (LinearLayout) findViewById(com.melvinix.baselibs.R.id.head_layout);
		// The adapter must exist before the first load, because merged pages are published through
		// mAdapter.notifyDataSetChanged.
		mAdapter = initAdapter();
		mListView.setAdapter(mAdapter);
		mListView.setOnItemClickListener(this);
		// 加载
		loading = initLoadingHelper(mListView, refreshLayout);
		// Wires the search widgets and makes the empty and error images click targets before the
		// first load, so tapping them can retry.
		initSource();
		getData();
		return contentView;
	}

	private void initSource() {
		mSearchIco = (ImageView) findViewById(com.melvinix.baselibs.R.id.search_ico);
		mSearchLayout = (RelativeLayout) findViewById(com.melvinix.baselibs.R.id.search_layout);
		mSearch = (EditText) findViewById(com.melvinix.baselibs.R.id.search_edit);
		mSearchBtn = (ImageButton) findViewById(com.melvinix.baselibs.R.id.search_btn);
		icoSearch = getResources().getDrawable(android.R.drawable.ic_menu_search);
		icoClose = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
		mSearchIcoIn = AnimationUtils.loadAnimation(getActivity(), com.melvinix.baselibs.R.anim.slide_right_in);
		mSearchLayoutOut = AnimationUtils.loadAnimation(getActivity(), com.melvinix.baselibs.R.anim.slide_right_out);
		// The incoming animations start 500 ms late, so the outgoing view slides away before the
		// other slides in.
		mSearchIcoIn.setStartOffset(500);
		mSearchLayoutIn = AnimationUtils.loadAnimation(getActivity(), com.melvinix.baselibs.R.anim.slide_right_in);
		mSearchIcoOut = AnimationUtils.loadAnimation(getActivity(), com.melvinix.baselibs.R.anim.slide_right_out);
		mSearchLayoutIn.setStartOffset(500);
		// Outgoing animations set their view GONE at the end and incoming ones set it VISIBLE at
		// the start; each clears itself when done so no transformation remains.
		mSearchLayoutOut.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				mSearchLayout.setVisibility(View.GONE);
				mSearchLayout.clearAnimation();
			}
		});
		mSearchIcoIn.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				mSearchIco.setVisibility(View.VISIBLE);
				mSearchIco.setFocusable(true);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				mSearchIco.clearAnimation();
			}
		});
		mSearchIcoOut.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				mSearchIco.setVisibility(View.GONE);
				mSearchIco.clearAnimation();
			}
		});
		mSearchLayoutIn.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				mSearchLayout.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				mSearchLayout.clearAnimation();
			}
		});
		mSearchIco.setOnClickListener(this);
		mSearch.setOnEditorActionListener(this);
		mSearchBtn.setOnClickListener(this);
		mSearch.addTextChangedListener(this);
		mEmptyView.setOnClickListener(this);
		mDataErrorView.setOnClickListener(this);
	}

	public ListLoadingData<T> initLoadingHelper(ListView lv, RefreshLayout list) {
		// getType supplies the element class and this fragment serves as the helper's
		// GetListDataListener.
		return new ListLoadingData<>(lv, list, getActivity(), getType(), this);
	}

	/**
	 * 初始化Adapter
	 *
	 * @return
	 */
	protected abstract BaseAdapter initAdapter();

	/**
	 * 获取泛型
	 *
	 * @return
	 */
	protected abstract Class<T> getType();

	/**
	 * 存放列表数据
	 */
	private List<T> list = new ArrayList<T>();
	private ImageView mSearchIco;
	private Animation mSearchIcoIn;
	private Animation mSearchLayoutOut;
	private RelativeLayout mSearchLayout;
	private ImageButton mSearchBtn;
	private Drawable icoSearch;
	private Drawable icoClose;
	private EditText mSearch;
	private Animation mSearchLayoutIn;
	private Animation mSearchIcoOut;
	protected RefreshLayout refreshLayout;
	/**
	 * Created in onCreateView; getData and the page-index checks dereference it, so none of them
	 * may run before the view is created.
	 */
	private ListLoadingData<T> loading;

	/**
	 * 获取数据
	 */
	protected void getData() {
		// Always requests page 1 and scrolls to the top; if 1 is the helper's default page index,
		// notifyDataSetChanged replaces the old items when that page arrives.
		loading.loadData(1);
		mListView.setSelection(0);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == ACTIVITY_REQUEST_CODE_INSTALL) {
			// 重新获取数据
			getData();
		}
	}

	/**
	 * 请求列表参数
	 *
	 * @return
	 */
	public abstract Map<String, Object> requestParams();

	@Override
	public void onResult(T data, int pageIndex, int pageSize) {
	}

	@Override
	public void onResult(List<T> data, int pageIndex, int pageSize, int totalCount) {
		// Treated as the last page when fewer items than pageSize arrive or the pages so far reach
		// totalCount; e.g. pageSize 10, pageIndex 3, totalCount 30 gives 30 == 30.
		if (data.size() < pageSize || pageSize * pageIndex == totalCount) {
			// list is checked before the new page is merged, so the toast appears only when paging
			// past the default page onto existing items, never on a first or empty load.
			if (list.size() > 0 && pageIndex > loading.getDefultPageIndex()) {
				showToast("数据加载完毕");
			}
		}
		notifyDataSetChanged(data, pageIndex);
	}

	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// The keyboard's search action hides the keyboard and reloads from page 1; returning true
		// consumes it, while other actions fall through.
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			closeInputMethod(mSearch.getWindowToken());
			getData();
			return true;
		}
		return false;
	}

	public void beforeTextChanged(CharSequence s, int start, int count,
	                              int after) {
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	public void afterTextChanged(Editable s) {
		// An empty box shows the close icon because tapping the button then collapses the search
		// bar; any text shows the search icon because tapping then runs a search.
		if (TextUtils.isEmpty(s)) {
			mSearchBtn.setImageDrawable(icoClose);
		} else {
			mSearchBtn.setImageDrawable(icoSearch);
		}
	}

	@Override
	public void onFailure(T data, int pageIndex, int pageSize) {
		// Only the list is hidden; the empty image keeps its visibility, and tapping the error
		// image reloads through onClick.
		mListView.setVisibility(View.GONE);
		mDataErrorView.setVisibility(View.VISIBLE);
	}

	/**
	 * 数据刷新
	 */
	protected void notifyDataSetChanged(List<T> data, int pageIndex) {
		// A page equal to the helper's default index replaces the data and later pages append;
		// e.g. with default 1, page 1 clears then adds, page 2 adds to it.
		if (pageIndex == loading.getDefultPageIndex()) {
			list.clear();
		}
		list.addAll(data);
		mAdapter.notifyDataSetChanged();
		// Both branches hide the error image, so a successful load clears an earlier failure.
		if (list.size() > 0) {
			mEmptyView.setVisibility(View.GONE);
			mListView.setVisibility(View.VISIBLE);
			mDataErrorView.setVisibility(View.GONE);
		} else {
			mEmptyView.setVisibility(View.VISIBLE);
			mListView.setVisibility(View.GONE);
			mDataErrorView.setVisibility(View.GONE);
		}
	}


	public void onClick(View v) {
		int viewId = v.getId();
		if (viewId == com.melvinix.baselibs.R.id.search_btn) {
			closeInputMethod(mSearch.getWindowToken());
			// Empty text collapses the search bar back to the icon; otherwise the list reloads,
			// and requestParams can read the text through getSearchDesc.
			if (TextUtils.isEmpty(mSearch.getText().toString())) {
				mSearchLayout.startAnimation(mSearchLayoutOut);
				mSearchIco.startAnimation(mSearchIcoIn);
			} else {
				getData();
			}
		} else if (viewId == com.melvinix.baselibs.R.id.search_ico) {
			// Tapping the icon expands the search bar; the animation listeners swap the two views'
			// visibility.
			mSearchLayout.startAnimation(mSearchLayoutIn);
			mSearchIco.startAnimation(mSearchIcoOut);
		} else if (v.getId() == com.melvinix.baselibs.R.id.empty || v.getId() == com.melvinix.baselibs.R.id.http_load_data_error) {
			getData();
		}
	}

	/**
	 * 获取描述搜索
	 *
	 * @return
	 */
	protected String getSearchDesc() {
		return mSearch.getText().toString();
	}

	/**
	 * 设置搜索图片
	 *
	 * @param ico
	 */
	protected void setSearchIcoImage(Drawable ico) {
		mSearchIco.setImageDrawable(ico);
	}

	/**
	 * 设置
	 * icoSearch
	 *
	 * @param icoSearch
	 */
	protected void setSearchBtnImage(Drawable icoSearch) {
		// Only stored; the button shows it after the next text change, through afterTextChanged.
		this.icoSearch = icoSearch;
	}

	/**
	 * 设置
	 * icoClose
	 *
	 * @param icoClose
	 */
	protected void setSearchCloseImage(Drawable icoClose) {
		this.icoClose = icoClose;
	}

	protected void setSearchEnabled(boolean enabled) {
		// Affects only the icon; a search bar that is already open stays as it is.
		if (enabled)
			mSearchIco.setVisibility(View.VISIBLE);
		else
			mSearchIco.setVisibility(View.GONE);
	}

	public List<T> getList() {
		// Returns the same instance notifyDataSetChanged fills, so an adapter can read it
		// directly, and changes made to it carry into the next merge.
		return list;
	}

	protected SideslipListView getListView() {
		return mListView;
	}

	protected void setEmptyView(Drawable empty) {
		mEmptyView.setImageDrawable(empty);
	}

	protected void setDataErrorView(Drawable error) {
		mDataErrorView.setImageDrawable(error);
	}

	protected void addBottomView(View view) {
		// Does nothing when the layout has no bottom_layout container.
		if (mBottomLayout != null)
			mBottomLayout.addView(view);
	}

	protected void addHeadView(View view) {
		// Reveals the head container so added headers are shown.
		head_layout.setVisibility(View.VISIBLE);
		if (head_layout != null)
			head_layout.addView(view);
	}

	protected void hideHeadView(View view) {
		if (head_layout != null)
			head_layout.removeView(view);
	}

	protected void addBottomView(View view, int index) {
		if (mBottomLayout != null)
			mBottomLayout.addView(view, index);
	}

	/**
	 * 设置输入框提示语
	 *
	 * @param hint
	 */
	protected void setSearchHint(String hint) {
		mSearch.setHint(hint);
	}

	/**
	 * 设置输入框提示语
	 *
	 * @param res
	 */
	protected void setSearchHint(int res) {
		mSearch.setHint(res);
	}

	protected void setSearchHintColor(int color) {
		mSearch.setHintTextColor(color);
	}
}
