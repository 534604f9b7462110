/*
 * Abstract list screen that combines a SideslipListView, a refresh layout, empty and error images
 * and a collapsible search bar, and hands paging to a ListLoadingData helper. onCreate finds the
 * views, attaches the adapter from initAdapter, builds the loader with initLoadingHelper and then
 * calls getData, which asks the loader for page 1. The loader reports back through onResult and
 * onFailure. onResult may show a toast and then merges the page into the shared list that the
 * subclass adapter reads through getList. Search clicks, the keyboard search action, taps on the
 * empty or error image and a returning install request all lead to getData.
 */
package com.melvinix.baselibs.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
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
 * list 列表布局
 *
 * @param <T>
 */
public abstract class BaseListActivity<T> extends BaseLibsActivity implements View.OnClickListener, AdapterView.OnItemClickListener, ListLoadingData.GetListDataListener<T>, TextView.OnEditorActionListener, TextWatcher {

    /**
     * Request code checked in onActivityResult, where it triggers a full reload whatever the
     * resultCode is.
     */
    public static final int ACTIVITY_REQUEST_CODE_INSTALL=110;//安装应用返回
    protected SideslipListView mListView;
    protected RefreshLayout refreshLayout;
    protected ImageView mEmptyView;
    protected ImageView mDataErrorView;

    private Animation mSearchIcoIn;
    private Animation mSearchLayoutOut;
    private Animation mSearchLayoutIn;
    private Animation mSearchIcoOut;
    private ImageView mSearchIco;
    private EditText mSearch;
    private ImageButton mSearchBtn;
    private RelativeLayout mSearchLayout;
    //用于接收列表数据
    private List<T> list = new ArrayList<T>();
    private Drawable icoSearch;
    private Drawable icoClose;
    /**
     * Null until onCreate builds it after the adapter; getData dereferences it, so no load can be
     * started before then.
     */
    private ListLoadingData<T> loading;
    /**
     * Built by initAdapter in onCreate and refreshed after every merged page, so the subclass
     * adapter should read its rows from getList.
     */
    protected BaseAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mListView = findViewById(R.id.lv);
        refreshLayout = findViewById(R.id.refreshLayout);
        mEmptyView = findViewById(R.id.empty);
        mDataErrorView = findViewById(R.id.http_load_data_error);
        mSearchIco = findViewById(R.id.search_ico);
        mSearchLayout = findViewById(R.id.search_layout);
        mSearch = findViewById(R.id.search_edit);
        mSearchBtn = findViewById(R.id.search_btn);
        //建议，应避免在产品中使用系统Drawable, 这种做法完全是快速实验时做实验性的补救办法。
        //搜索的图标
        icoSearch = getResources().getDrawable(
                android.R.drawable.ic_menu_search);
        //剪叉的图标
        icoClose = getResources().getDrawable(
                android.R.drawable.ic_menu_close_clear_cancel);

        mEmptyView.setOnClickListener(this);
        mDataErrorView.setOnClickListener(this);

        // Must run before the click listeners below are set, because onClick starts these
        // Animation fields and they stay null until here.
        animation();

        mAdapter = initAdapter();
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);

        // Created after the adapter is attached and before getData at the end of onCreate; moving
        // getData above this line would dereference a null loader.
        loading = initLoadingHelper(mListView, refreshLayout);

        mSearchIco.setOnClickListener(this);
        mSearchBtn.setOnClickListener(this);
        mSearch.setOnEditorActionListener(this);//EditText键盘搜索监听
        mSearch.addTextChangedListener(this);

        getData();

        // Looked up only after the first load has been requested; gethead_layout depends on this
        // field being set here.
        head_layout = findViewById(R.id.head_layout);
    }



    @Override
    protected int bindview() {
        return R.layout.common_list_activity;
    }


    /**
     * Overridable hook for a custom loader; the default passes this activity in two positions
     * along with getType(), so the loader's callbacks land in onResult and onFailure here.
     */
    public ListLoadingData<T> initLoadingHelper(ListView mListView, RefreshLayout refreshLayout) {
        return new ListLoadingData<>(mListView, refreshLayout, this, getType(), this);
    }

    private void animation() {
        // 收起搜索框的 Animation
        mSearchIcoIn = AnimationUtils.loadAnimation(this, R.anim.slide_right_in);
        mSearchLayoutOut = AnimationUtils.loadAnimation(this, R.anim.slide_right_out);
        // The 500 ms offset makes the icon slide in only after the search layout has started
        // sliding out, so the two do not overlap at the start.
        mSearchIcoIn.setStartOffset(500);

        // 展开搜索框的 Animation
        mSearchLayoutIn = AnimationUtils.loadAnimation(this, R.anim.slide_right_in);
        mSearchIcoOut = AnimationUtils.loadAnimation(this, R.anim.slide_right_out);
        // Mirror of the collapse case: the layout enters 500 ms after the icon starts leaving.
        mSearchLayoutIn.setStartOffset(500);

        //---------------------动画设置监听----------------------------------

        mSearchLayoutOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hiding only at the end keeps the layout visible for the whole slide-out;
                // clearAnimation stops the finished animation from being reapplied.
                mSearchLayout.setVisibility(View.GONE);
                mSearchLayout.clearAnimation();
            }
        });

        mSearchIcoIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The icon becomes visible when its delayed slide-in starts, not before, so it
                // does not appear at rest during the 500 ms wait.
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
                // Hidden only once its slide-out ends, so the motion can be seen.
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
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The button has two roles. With empty text it shows the close icon (see afterTextChanged)
        // and collapses the bar; with text it runs a search.
        if (id == R.id.search_btn) {
            closeInputMethod(mSearch.getWindowToken());
            if (TextUtils.isEmpty(mSearch.getText().toString())) {
                mSearchLayout.startAnimation(mSearchLayoutOut);
                mSearchIco.startAnimation(mSearchIcoIn);
            } else {
                getData();
            }
        } else if (id == R.id.search_ico) {
            // Expanding is the reverse: the icon slides out while the layout slides in after its
            // offset.
            mSearchLayout.startAnimation(mSearchLayoutIn);
            mSearchIco.startAnimation(mSearchIcoOut);
        } else if (id == R.id.empty || id == R.id.http_load_data_error) {
            getData();
        }

    }

    protected void getData() {
        // Always asks for page 1; notifyDataSetChanged clears the old rows only when this index
        // equals the loader's default page index.
        loading.loadData(1);
        // 通过这行代码可使listview回到顶部
        mListView.setSelection(0);
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the install request code is handled; any other code causes no reload.
        switch (requestCode){
            case ACTIVITY_REQUEST_CODE_INSTALL:
                getData();
                break;
        }
    }

    @Override
    public void onResult(List<T> list, int pageIndex, int pageSize, int total) {
        // Last-page test. Example: with pageSize 20, a page of 7 rows (7 < 20) matches, as does
        // pageIndex 3 with total 60 (20*3 == 60). The toast needs rows already held before this
        // page is merged and a page past the default.
        if (list.size() < pageSize || total == pageSize * pageIndex) {
            if (this.list.size() > 0) {
                if (pageIndex > loading.getDefultPageIndex()) {
                    showToast("数据加载完毕");
                }
            }
        }
        notifyDataSetChanged(list, pageIndex);
    }

    protected void notifyDataSetChanged(List<T> list, int pageIndex) {
        // The default (first) page replaces the rows and any later page is appended, so a refresh
        // never keeps stale rows.
        if (pageIndex == loading.getDefultPageIndex()) {
            this.list.clear();
        }
        this.list.addAll(list);
        if (this.list.size() > 0) {
            mEmptyView.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);
        } else {
            mEmptyView.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
            // An empty result also hides the error image, so a successful but empty reload clears
            // an earlier failure state.
            mDataErrorView.setVisibility(View.GONE);
        }
        mAdapter.notifyDataSetChanged();
    }

    // ------------搜索框键盘搜索回调----------------
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the IME search action is consumed; returning false lets the system handle other
        // actions as usual.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            closeInputMethod(mSearch.getWindowToken());
            getData();
            return true;
        }
        return false;
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Empty text shows the close icon, matching onClick, where an empty field collapses the
        // bar instead of searching.
        if (TextUtils.isEmpty(editable)) {
            mSearchBtn.setImageDrawable(icoClose);
        } else {
            mSearchBtn.setImageDrawable(icoSearch);
        }
    }


    /**
     * Query parameters come from the subclass; getSearchDesc gives the current search text if the
     * query should include it.
     */
    @Override
    public abstract Map<String, Object> requestParams();

    /**
     * Row class passed to the loader in initLoadingHelper.
     */
    protected abstract Class<T> getType();

    /**
     * Called once in onCreate before the loader exists; the result is kept in mAdapter.
     */
    protected abstract BaseAdapter initAdapter();

    /**
     * 请求失败返回
     *
     * @param t
     * @param requestCode
     */
    @Override
    public void onFailure(T t, int requestCode, int type) {
        // The list is hidden and the error image shown; tapping that image calls getData to retry.
        // The empty image is left as it was.
        mListView.setVisibility(View.GONE);
        mDataErrorView.setVisibility(View.VISIBLE);
    }

    /**
     * The single-object callback is not used by this list screen.
     */
    @Override
    public void onResult(T t, int requestCode, int type) {

    }

    /**
     * Returns the same list object that notifyDataSetChanged clears and appends to, so the adapter
     * always sees the current rows.
     */
    public List<T> getList() {
        return list;
    }

    protected SideslipListView getListView() {
        return mListView;
    }

    protected String getSearchDesc() {
        return mSearch.getText().toString();
    }

    protected void setSearchIcoImage(Drawable drawable) {
        mSearchIco.setImageDrawable(drawable);
    }

    /**
     * Only stores the drawable; the button shows it at the next afterTextChanged with non-empty
     * text.
     */
    protected void setSearchBtnImage(Drawable drawable) {
        icoSearch = drawable;
    }

    /**
     * Like setSearchBtnImage, it takes effect the next time the text becomes empty.
     */
    protected void setSearchCloseImage(Drawable drawable) {
        icoClose = drawable;
    }

    /**
     * Affects only the icon; if the search layout is already expanded, it stays visible.
     */
    protected void setSearchEnabled(boolean enabled) {
        if (enabled) {
            mSearchIco.setVisibility(View.VISIBLE);
        } else {
            mSearchIco.setVisibility(View.GONE);
        }
    }

    protected void setEmptyView(Drawable drawable) {
        mEmptyView.setImageDrawable(drawable);
    }

    protected void setDataErrorView(Drawable drawable) {
        mDataErrorView.setImageDrawable(drawable);
    }

    protected void setSearchHint(String hint) {
        mSearch.setHint(hint);
    }

    protected void setSearchHint(int resId) {
        mSearch.setHint(resId);
    }

    protected void setSearchHintColor(int color) {
        mSearch.setHintTextColor(color);
    }

    LinearLayout head_layout;
    // 顶部的view
    public LinearLayout gethead_layout() {
        // Calling the getter also makes the header visible as a side effect.
        head_layout.setVisibility(View.VISIBLE);
        return head_layout;
    }
}
