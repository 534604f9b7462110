/*
 * Screen with two pages of fan lists, one InfoFansListFragment of type 1 and one of type 2, held
 * in a ViewPager. Tapping the relLeft or relRight header and swiping pages both go through
 * swichTab, which keeps the underline views and the current page in step. Each fragment posts its
 * row count on LiveDataBus under "fansSize1" or "fansSize2" after every load, and the observers
 * here show it under the matching header. The layout and view fields are bound from the class
 * annotations.
 */
package talnebex.net.facetofacejobprojrct.info;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvinix.baselibs.mcl.BindButterKnife;
import com.melvinix.baselibs.mcl.BindLayout;
import com.melvinix.baselibs.mcl.LiveDataBus;

import java.util.ArrayList;
import java.util.List;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.pagebase.BaseActivity;

/**
 * 粉丝
 */
@BindLayout(layoutId = R.layout.activity_info_fans)
@BindButterKnife
public class InfoFansActivity extends BaseActivity {
    @BindView(R.id.infoMyLike)
    TextView infoMyLike;
    @BindView(R.id.infoMyLikeNumber)
    TextView infoMyLikeNumber;
    @BindView(R.id.infoLeftView)
    View infoLeftView;
    @BindView(R.id.infoLikeMy)
    TextView infoLikeMy;
    @BindView(R.id.infoLikeMyNumber)
    TextView infoLikeMyNumber;
    @BindView(R.id.infoRightView)
    View infoRightView;
    @BindView(R.id.infoLikePage)
    ViewPager infoLikePage;
    /**
     * Holds the two page fragments in tab order. It is filled once and read by the pager adapter.
     */
    private List<Fragment> fList = new ArrayList<>();

    /**
     * Starts the screen with no extras; each fragment gets its type from its own arguments.
     */
    public static void froward(Context context) {
        Intent intent = new Intent(context, InfoFansActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void main() {
        // Guard so the fragments and the adapter are created only once, even if main runs again
        // with the list already filled.
        if (fList.size() == 0) {
            fList.add(InfoFansListFragment.newInstance(1));
            fList.add(InfoFansListFragment.newInstance(2));
            initData();
        }
        // Both observers use this activity as lifecycle owner, so they stop when it is destroyed.
        // A posted value of "12" shows as "12人/企业".
        LiveDataBus.getInstance().with("fansSize1", String.class).observe(this, s -> {
            infoMyLikeNumber.setText(s + "人/企业");
        });
        LiveDataBus.getInstance().with("fansSize2", String.class).observe(this, s -> {
            infoLikeMyNumber.setText(s + "人/企业");
        });
    }

    private void initData() {
        // getItem returns the stored instances, so position 0 is type 1 and position 1 is type 2.
        // getCount is 2.
        infoLikePage.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public androidx.fragment.app.Fragment getItem(int position) {
                return fList.get(position);
            }

            @Override
            public int getCount() {
                return fList.size();
            }
        });
        infoLikePage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A swipe lands here and calls setCurrentItem on the page that is already current,
                // which only updates the underline views.
                swichTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Sets the initial state: left underline visible, page 0 shown.
        swichTab(0);
    }

    @OnClick({R.id.relLeft, R.id.relRight})
    public void onViewClicked(View view) {
        // relLeft maps to page 0 and relRight to page 1; other ids fall through with no effect.
        switch (view.getId()) {
            case R.id.relLeft:
                swichTab(0);
                break;
            case R.id.relRight:
                swichTab(1);
                break;
        }
    }

    /**
     * Shows exactly one underline and moves the pager to match. Indices other than 0 and 1 change
     * nothing.
     */
    public void swichTab(int index) {
        switch (index) {
            case 0:
                infoRightView.setVisibility(View.INVISIBLE);
                infoLeftView.setVisibility(View.VISIBLE);
                infoLikePage.setCurrentItem(0);
                break;
            case 1:
                infoRightView.setVisibility(View.VISIBLE);
                infoLeftView.setVisibility(View.INVISIBLE);
                infoLikePage.setCurrentItem(1);
                break;
        }
    }

    @Override
    public String setTitleText() {
        return "粉丝";
    }
}
