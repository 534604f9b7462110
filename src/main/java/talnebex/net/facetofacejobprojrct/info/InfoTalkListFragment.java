/*
 * Shows one tab of comment summaries in a two-column grid. The index argument, 1 or 2 as created
 * by InfoTalkActivity, selects both the query sent to HttpUtils.getEvaluate and which row views
 * are shown. sendHttpRequest fetches the list, posts its size on "talkSize1" or "talkSize2" for
 * the host's header, and hands the list to the inherited load. main also refetches whenever a
 * "TalkStatus" event arrives on PublicLiveDataBus.
 */
package talnebex.net.facetofacejobprojrct.info;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvinix.baselibs.http.ApiResponse;
import com.melvinix.baselibs.http.HttpCallBack;
import com.melvinix.baselibs.mcl.AbsAdapter;
import com.melvinix.baselibs.mcl.ImgLoader;
import com.melvinix.baselibs.mcl.LiveDataBus;

import java.util.List;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.databinding.ItemInfoTalkListBinding;
import talnebex.net.facetofacejobprojrct.home.VideoItemDetailActivity;
import talnebex.net.facetofacejobprojrct.http.HttpUtils;
import talnebex.net.facetofacejobprojrct.http.bean.InfoTalkBean;
import talnebex.net.facetofacejobprojrct.pagebase.BaseRecyclerFragment;
import talnebex.net.mypublic.PublicLiveDataBus;

public class InfoTalkListFragment extends BaseRecyclerFragment<InfoTalkBean> {
    private AbsAdapter<InfoTalkBean, ItemInfoTalkListBinding> mAdapter;
    /**
     * Copied from the arguments on every request. While it is still 0, onBindItem matches neither
     * branch and leaves the layout's own visibility.
     */
    private  int index=0;
    /**
     * The index travels in the arguments Bundle, which the framework keeps when it recreates the
     * fragment, so every instance should be made through this method.
     */
    public static InfoTalkListFragment newInstance(int index) {
        Bundle bundle=new Bundle();
        bundle.putInt("index",index);
        InfoTalkListFragment listFragment=new InfoTalkListFragment();
        listFragment.setArguments(bundle);
        return listFragment;
    }

    @Override
    protected void main() {
        super.main();

        // Any String posted on "TalkStatus" triggers a full refetch, whatever its value. The
        // observer is tied to this fragment's lifecycle.
        PublicLiveDataBus.getInstance().with("TalkStatus", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
               sendHttpRequest();
            }
        });
    }

    @Override
    protected void sendHttpRequest() {
        // Relies on the arguments set by newInstance; a fragment built any other way has no
        // "index" entry to read.
        index=getArguments().getInt("index");
        limit=0;
        // The observer is bound to the fragment's lifecycle and removes itself after the first
        // response.
        LiveData<ApiResponse<List<InfoTalkBean>>> liveData = HttpUtils.getEvaluate(String.valueOf(index));
        liveData.observe(this, new Observer<ApiResponse<List<InfoTalkBean>>>() {
            @Override
            public void onChanged(ApiResponse<List<InfoTalkBean>> listApiResponse) {
                liveData.removeObserver(this);
                checkApi(listApiResponse, new HttpCallBack<List<InfoTalkBean>>() {
                    @Override
                    public void onError(int code, String msg) {

                    }

                    @Override
                    public void onSuccess(List<InfoTalkBean> o, String msg) {
                        // Index 1 reports to "talkSize1" and index 2 to "talkSize2"; any other
                        // index posts nothing but still loads the list. postValue may be called
                        // off the main thread, and it keeps only the latest value if several
                        // arrive before delivery.
                        switch (index) {
                            case 1:
                                LiveDataBus.getInstance().with("talkSize1", String.class).postValue(String.valueOf(o.size()));
                                break;
                            case 2:
                                LiveDataBus.getInstance().with("talkSize2", String.class).postValue(String.valueOf(o.size()));
                                break;
                        }

                        load(o);
                    }
                });
            }
        });

    }

    @Override
    public RecyclerView.LayoutManager setLayoutManager() {
        // Two items per row.
        return new GridLayoutManager(mContext,2);
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        mAdapter=new AbsAdapter<InfoTalkBean, ItemInfoTalkListBinding>() {
            @Override
            protected void onBindItem(ItemInfoTalkListBinding binding, InfoTalkBean item, int position) {
                // Index 1 rows show the description, name and avatar and hide the look text. Index
                // 2 rows hide those three and show the look text, leaving the cover visible in
                // both.
                if (index==1) {
                    binding.itemInfoTalkListContent.setVisibility(View.VISIBLE);
                    binding.itemInfoTalkListName.setVisibility(View.VISIBLE);
                    binding.itemInfoTalkListAvatar.setVisibility(View.VISIBLE);
                    binding.itemInfoTalkListLook.setVisibility(View.GONE);
                } else if (index==2) {
                    binding.itemInfoTalkListContent.setVisibility(View.GONE);
                    binding.itemInfoTalkListName.setVisibility(View.GONE);
                    binding.itemInfoTalkListAvatar.setVisibility(View.GONE);
                    binding.itemInfoTalkListLook.setVisibility(View.VISIBLE);
                }
                // Listeners are set again on every bind, so a recycled row opens the item it now
                // shows. The arguments are "1", the target type and the target id, in the order
                // InfoTalkListActivity reads from[1] and from[2].
                binding.itemInfoTalkListLook.setOnClickListener(view -> {
                    InfoTalkListActivity.froward(mContext,"1",String.valueOf(item.getTargetType()), String.valueOf(item.getTargetId()));
                });
                ImgLoader.display(item.getVideoCover(), binding.itemInfoTalkListCover);
                // For example, a likeNum of 5 gives "5人评论了你的作品".
                binding.itemInfoTalkListLook.setText(item.getLikeNum() + "人评论了你的作品");
                binding.itemInfoTalkListContent.setText(item.getVideoDesc());
                binding.itemInfoTalkListName.setText(item.getInterviewName());
                ImgLoader.display(item.getInterviewHead(), binding.itemInfoTalkListAvatar,R.mipmap.icon_mine_avatarr);
                binding.itemInfoTalkListCover.setOnClickListener(view -> {
                    // The target id is turned into a String by concatenating "", and 0 is passed
                    // as the last argument.
                    VideoItemDetailActivity.froward(mContext,item.getTargetId() + "",0);
                });
            }

            @Override
            protected int getLayoutId() {
                return R.layout.item_info_talk_list;
            }
        };
        return mAdapter;

    }
}
