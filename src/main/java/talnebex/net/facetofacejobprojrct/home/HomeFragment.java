/*
 * Hosts the home screen: a three-page ViewPager kept in step with a two-button tab group, plus a
 * search button. Page 0 is HomeFourFragment, page 1 is HomeTwoFragment, and page 2 is an empty
 * Fragment that acts as a trigger. Landing on page 2 sends the pager back to page 1 and opens a
 * detail screen chosen from MainActivity.type and MainActivity.id. Jzvd playback is paused on
 * every page change and follows this fragment's pause and resume.
 */
package talnebex.net.facetofacejobprojrct.home;

import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.main.MainActivity;
import talnebex.net.facetofacejobprojrct.pagebase.BaseFragment;

/**
 * 主页
 */
public class HomeFragment extends BaseFragment {
    /**
     * 首页tab栏
     */
    @BindView(R.id.home_tab_rg)
    RadioGroup home_tab_rg;


    @BindView(R.id.view_pager2)
    ViewPager viewPager2;


    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    protected int bindLayout() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {
        super.initView();
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches onResume, so
        // HomeFourFragment starts or resumes its player only while it is shown.
        viewPager2.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int i) {
                if (i == 0) {
                    return new HomeFourFragment();
                } else if (i == 1) {
                    return HomeTwoFragment.newInstance();
                } else {
                    return new Fragment();
                }
            }

            @Override
            public int getCount() {
                // The third page exists so that swiping past page 1 lands on it and fires the
                // redirect in onPageSelected.
                return 3;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Only page 0 is titled "关注"; both other pages are titled "推荐".
                if (position == 0) {
                    return "关注";
                } else {
                    return "推荐";
                }
            }

        });
        viewPager2.setCurrentItem(1);
        // ViewPager raises any limit below 1 to 1, so each neighbor of the current page is still
        // kept.
        viewPager2.setOffscreenPageLimit(0);
        home_tab_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than home_recommend selects page 0.
                if (checkedId == R.id.home_recommend) {
                    viewPager2.setCurrentItem(1);
                } else {
                    viewPager2.setCurrentItem(0);
                }
            }
        });
        viewPager2.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pauses the current Jzvd video on every selection, including the bounce from page
                // 2.
                Jzvd.goOnPlayOnPause();
                if (position == 0) {
                    home_tab_rg.check(R.id.home_attention);
                } else if (position == 1) {
                    home_tab_rg.check(R.id.home_recommend);
                } else {
                    // Page 2 never stays selected. The pager first returns to page 1, which in
                    // turn checks the recommend tab. Then, if both MainActivity.type and
                    // MainActivity.id are non-empty, type "1" opens TalentsDetailActivity and any
                    // other type opens FirmDetailActivity with that id.
                    viewPager2.setCurrentItem(1);
                    String type = MainActivity.type;
                    String type_id = MainActivity.id;
                    if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(type_id)) {
                        if (type.equals("1")) {
                            TalentsDetailActivity.froward(getActivity(), type_id, 0);
                        } else {
                            FirmDetailActivity.froward(getActivity(), type_id, 0);
                        }
                    }
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @OnClick({R.id.home_search})
    public void onclick(View view) {
        SearchActivity.froward(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Jzvd playback pauses and resumes along with this fragment.
        Jzvd.goOnPlayOnPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Jzvd.goOnPlayOnResume();

    }
}
