/*
 * Hosts two tabs of comment lists. main puts two InfoTalkListFragment pages, with index 1 and 2,
 * into a ViewPager. Header clicks and swipes both go through swichTab, so the indicator views and
 * the current page stay in step. Each fragment posts its list size on the LiveDataBus keys
 * "talkSize1" and "talkSize2", and the observers registered in main write those counts into the
 * two header number views.
 */
package talnebex.net.facetofacejobprojrct.info;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.Observer;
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

@BindButterKnife
@BindLayout(layoutId = R.layout.activity_info_talk)
public class InfoTalkActivity extends BaseActivity {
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
    public static void froward(Context mContext) {
        mContext.startActivity(new Intent(mContext,InfoTalkActivity.class));
    }
    /**
     * Position 0 holds the fragment with index 1 and position 1 the one with index 2. swichTab and
     * the two bus observers rely on this order.
     */
    private List<Fragment> fList=new ArrayList<>();
    @Override
    protected void main() {
        // The guard keeps the list at two pages if main runs again on the same instance, instead
        // of appending duplicates.
        if (fList.size()==0) {
            fList.add(InfoTalkListFragment.newInstance(1));
            fList.add(InfoTalkListFragment.newInstance(2));
        }
        // getItem returns the prebuilt instances from fList rather than new ones, so the pager
        // shows fragments whose arguments already carry their index.
        infoLikePage.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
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
                // Keeps the indicators in line with swipes. The setCurrentItem call inside
                // swichTab then targets the page that is already selected.
                swichTab(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The listener was added after the adapter was set, so the starting page and indicator
        // state are applied here.
        swichTab(0);
        //监听
        LiveDataBus.getInstance().with("talkSize1", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // A posted "3" is shown as "3人/企业". The value arrives as a String because the
                // fragment converts the list size before posting it.
                infoMyLikeNumber.setText(s+"人/企业");
            }
        });
        LiveDataBus.getInstance().with("talkSize2", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                infoLikeMyNumber.setText(s+"人/企业");
            }
        });
    }

    @OnClick({R.id.relLeft, R.id.relRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relLeft:
                swichTab(0);
                break;
            case R.id.relRight:
                swichTab(1);
                break;
            default:
                break;
        }
    }

    /**
     * Tab 0 shows the left indicator and page 0, and tab 1 shows the right indicator and page 1.
     * Any other value matches no case and changes nothing.
     */
    public void swichTab(int tab) {
        switch (tab) {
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
        return "评论";
    }
}
