/*
 * Shows results for a search query in three swipeable tabs (videos, firms, users) under a search
 * box. froward passes the query as the "content" extra. main reads it and calls setTab, which
 * records the query in search history and installs a fresh pager adapter that gives the query to
 * each fragment. A new keyboard search in the box calls setTab again with the new text, rebuilding
 * all three pages.
 */
package talnebex.net.facetofacejobprojrct.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.melvinix.baselibs.mcl.BindButterKnife;
import com.melvinix.baselibs.mcl.BindLayout;
import com.melvinix.baselibs.view.ClearEditText;
import com.melvinix.baselibs.view.TabLayout;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.pagebase.BaseActivity;
import talnebex.net.facetofacejobprojrct.video.utils.HistorySearchUtil;

@BindButterKnife
@BindLayout(layoutId = R.layout.activity_search_result)
public class SearchResultActivity extends BaseActivity {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.et_search)
    ClearEditText etSearch;

    @BindView(R.id.tab_tl)
    TabLayout homeTab;
    @BindView(R.id.viewPager)
    ViewPager homeViewPager;

    private String[] mTabDatas;
    /**
     * Holds only the query from the starting intent; later searches pass their text straight to
     * setTab and leave this field unchanged.
     */
    private String content="";
    /**
     * Stays 0, so every new search returns the pager to the first tab.
     */
    private int index=0;

    public static void froward(Context context, String content) {
        Intent intent = new Intent(context, SearchResultActivity.class);
        intent.putExtra("content", content);
        context.startActivity(intent);
    }

    @Override
    protected void main() {
        // The titles must be set before setTab, which reads their count for the pager and the tab
        // strip.
        mTabDatas = new String[]{"视频", "企业", "用户"};
        content=getIntent().getStringExtra("content");
        setTab(content);
        setTitle();
    }

    //搜索框内容设置
    private void setTitle() {
        etSearch.setText(content);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Mirrors SearchActivity's search box: only the search action is handled, empty text gets
        // a toast, and untrimmed text is accepted.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String content = v.getText().toString();
                if (content.isEmpty()) {
                    showToast("请输入搜索内容");
                    return true;
                }
                setTab(content);
                return true;
            }
            return false;
        });
    }

    //设置搜索
    private void setTab(String content) {
        // Every call, including the first one from main, adds the query to history before the
        // pages are built.
        HistorySearchUtil.getInstance(mContext).putNewSearch(content);
        if (mTabDatas != null && mTabDatas.length > 0) {
            homeTab.setTabMode(TabLayout.MODE_FIXED);
            // A new adapter replaces the old one, so the fragments are created again with the new
            // query.
            homeViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
                @Override
                public Fragment getItem(int i) {
                    // Index 0 gives videos, 1 gives firms, and any other index gives users; each
                    // fragment receives its position and the query.
                    if (i == 0) {
                        return SearchResultVideoFragment.newInstance(i,content);
                    } else if (i == 1) {
                        return SearchResultFirmFragment.newInstance(i,content);
                    }
                    return SearchResultTalentsFragment.newInstance(i,content);
                }

                @Override
                public int getCount() {
                    return mTabDatas.length;
                }

                @Override
                public CharSequence getPageTitle(int position) {
                    return mTabDatas[position];
                }
            });
            homeViewPager.setCurrentItem(index);
            // The limit equals the tab count, 3, so all pages stay loaded while the user switches
            // between them.
            homeViewPager.setOffscreenPageLimit(mTabDatas.length);
            homeTab.setupWithViewPager(homeViewPager);


        }
    }

}
