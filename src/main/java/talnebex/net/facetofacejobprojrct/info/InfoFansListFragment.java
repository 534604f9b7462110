/*
 * Loads and shows one fan list in a recycler from BaseRecyclerFragment; which list is chosen by
 * the "type" argument, 1 or 2. sendHttpRequest fetches through HttpUtils.getFans, posts the row
 * count to the host activity, and passes the rows to load. Each row's button reflects isFollow and
 * posts a follow or unfollow through HttpUtils.postFollow, records the new state in AppConfig,
 * then broadcasts "FansStatus". Every instance observes "FansStatus" and reloads, so both tabs
 * refresh after any change. Type 2 rows are addressed by userId and userIdentity; other types use
 * followerId and type.
 */
package talnebex.net.facetofacejobprojrct.info;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melvinix.baselibs.http.HttpCallBack;
import com.melvinix.baselibs.mcl.AbsAdapter;
import com.melvinix.baselibs.mcl.ImgLoader;
import com.melvinix.baselibs.mcl.LiveDataBus;

import java.util.List;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.databinding.ItemInfoListBinding;
import talnebex.net.facetofacejobprojrct.home.FirmDetailActivity;
import talnebex.net.facetofacejobprojrct.home.TalentsDetailActivity;
import talnebex.net.facetofacejobprojrct.http.HttpUtils;
import talnebex.net.facetofacejobprojrct.http.bean.InfoFansBean;
import talnebex.net.facetofacejobprojrct.pagebase.BaseRecyclerFragment;
import talnebex.net.facetofacejobprojrct.video.utils.AppConfig;
import talnebex.net.mypublic.PublicLiveDataBus;

public class InfoFansListFragment extends BaseRecyclerFragment<InfoFansBean> {
    /**
     * Kept so the anonymous adapter built in getAdapter stays reachable from the fragment.
     */
    private AbsAdapter<InfoFansBean, ItemInfoListBinding> mAdapter;
    /**
     * Set from the arguments at each request. The row click handlers read it to choose which id
     * and type fields to use.
     */
    int type = 0;

    /**
     * The type goes into the fragment arguments, which Android restores when it recreates the
     * fragment.
     */
    public static InfoFansListFragment newInstance(int data) {
        Bundle args = new Bundle();
        args.putInt("type", data);
        InfoFansListFragment fragment = new InfoFansListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void main() {
        super.main();
        // Any posted value triggers a full reload, including in the instance that posted it.
        PublicLiveDataBus.getInstance().with("FansStatus", String.class).observe(this, s -> {
            sendHttpRequest();
        });
    }

    @Override
    protected void sendHttpRequest() {
        // Resets the base class's limit to 0 before each fetch.
        limit = 0;
        type = getArguments().getInt("type");
        HttpUtils.getFans(String.valueOf(type)).observe(this, response -> checkApi(response, new HttpCallBack<List<InfoFansBean>>() {
            @Override
            public void onSuccess(List<InfoFansBean> data, String message) {
                // For type 1 with 5 rows, "5" is posted under "fansSize1" and the activity shows
                // "5人/企业". Other type values post nothing.
                if (type == 1) {
                    LiveDataBus.getInstance().with("fansSize1", String.class).postValue(String.valueOf(data.size()));
                } else if (type == 2) {
                    LiveDataBus.getInstance().with("fansSize2", String.class).postValue(String.valueOf(data.size()));
                }
                load(data);
            }
        }));
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        mAdapter = new AbsAdapter<InfoFansBean, ItemInfoListBinding>() {
            @Override
            protected int getLayoutId() {
                return R.layout.item_info_list;
            }

            @Override
            protected void onBindItem(ItemInfoListBinding binding, InfoFansBean bean, int position) {
                // Captured because inside the HttpCallBack below, this refers to the callback, not
                // the adapter.
                AbsAdapter<InfoFansBean, ItemInfoListBinding> adapter = this;
                binding.itemInfoLook.setVisibility(View.VISIBLE);
                binding.itemInfoTime.setVisibility(View.GONE);
                ImgLoader.display(bean.getHeaderImg(), binding.itemInfoAvatar, R.mipmap.icon_mine_avatarr);
                binding.itemInfoName.setText(bean.getName());
                binding.itemInfoContent.setText(bean.getPersonalDesc());
                // An isFollow value of 1 draws the "关注" button. Any other value draws "已关注" with
                // faded colours and the unfollow handler.
                if (bean.getIsFollow() == 1) {
                    binding.itemInfoLook.setText("关注");
                    binding.itemInfoLook.setTextColor(mContext.getResources().getColor(R.color.color_333));
                    binding.itemInfoLook.getDelegate().setBackgroundColor(getActivity().getResources().getColor(R.color.theme_green_bg));
                    binding.itemInfoLook.setOnClickListener(view -> {
                        final String userID;
                        final String userType;
                        // The same id/type choice appears in both button branches. Type 2 uses
                        // userId and userIdentity; other types use followerId and type.
                        if (type == 2) {
                            userID = bean.getUserId() + "";
                            userType = bean.getUserIdentity() + "";
                        } else {
                            userID = bean.getFollowerId() + "";
                            userType = bean.getType() + "";
                        }
                        // Observed with the activity as lifecycle owner, so the response is
                        // dropped if the activity is gone.
                        HttpUtils.postFollow(userID, userType).observe(getActivity(), response -> checkApi(response, new HttpCallBack<Object>() {
                            @Override
                            public void onSuccess(Object data, String message) {
                                showToast("关注成功");
                                // Stores 1 for this user id and type in AppConfig.
                                AppConfig.setIsFollow(userID, userType, 1);
                                // The row is switched to followed and redrawn at once;
                                // "FansStatus" then reloads both tabs with server data.
                                mList.get(position).setIsFollow(2);
                                adapter.notifyItemChanged(position);
                                PublicLiveDataBus.getInstance().with("FansStatus", String.class).postValue("2");
                                // Also posts "2" on the app's own LiveDataBus under "follow", in
                                // addition to the "FansStatus" reload above.
                                LiveDataBus.getInstance().with("follow", String.class).postValue("2");
                            }
                        }));
                    });
                } else {
                    binding.itemInfoLook.setText("已关注");
                    binding.itemInfoLook.setTextColor(getActivity().getResources().getColor(R.color.white_40));
                    binding.itemInfoLook.getDelegate().setBackgroundColor(getActivity().getResources().getColor(R.color.white_20));
                    binding.itemInfoLook.setOnClickListener(view -> {
                        final String userID;
                        final String userType;
                        if (type == 2) {
                            userID = bean.getUserId() + "";
                            userType = bean.getUserIdentity() + "";
                        } else {
                            userID = bean.getFollowerId() + "";
                            userType = bean.getType() + "";
                        }
                        HttpUtils.postFollow(userID, userType).observe(getActivity(), response -> checkApi(response, new HttpCallBack<Object>() {
                            @Override
                            public void onSuccess(Object data, String message) {
                                // Stores 2 in AppConfig. The row is not changed locally here; it
                                // is redrawn only when the "FansStatus" reload returns.
                                AppConfig.setIsFollow(userID, userType, 2);
                                showToast("取消关注成功");
                                PublicLiveDataBus.getInstance().with("FansStatus", String.class).postValue("2");
                            }
                        }));
                    });
                }
                // The avatar opens a talent detail screen when the user type is "1" and a firm
                // detail screen otherwise. The id is chosen by the same type rule as the button.
                binding.itemInfoAvatar.setOnClickListener(view -> {
                    String userType = "";
                    if (type == 2) {
                        userType = String.valueOf(bean.getUserIdentity());
                    } else {
                        userType = bean.getType();
                    }
                    // Compared as a string. For example, a type 2 row with userIdentity 1 gives
                    // "1" and opens TalentsDetailActivity with its userId.
                    if (userType.equalsIgnoreCase("1")) {
                        if (type == 2) {
                            TalentsDetailActivity.froward(mContext, String.valueOf(bean.getUserId()), 0);
                        } else {
                            TalentsDetailActivity.froward(mContext, String.valueOf(bean.getFollowerId()), 0);
                        }
                    } else {
                        if (type == 2) {
                            FirmDetailActivity.froward(mContext, String.valueOf(bean.getUserId()), 0);
                        } else {
                            FirmDetailActivity.froward(mContext, String.valueOf(bean.getFollowerId()), 0);
                        }
                    }
                });
            }
        };
        // Row clicks do nothing; only the button and the avatar respond.
        mAdapter.setOnItemClickListener((bean, i) -> {
        });
        return mAdapter;
    }
}
