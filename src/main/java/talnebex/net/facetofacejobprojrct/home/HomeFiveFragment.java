/*
 * A vertically paged short-video feed. It requests videos from the server five at a time and
 * appends them to a list it shares with the pager adapter. One reused VideoPlayer is moved into
 * whichever item is selected. The page-change listener plays the selected item, asks for the next
 * page near the end of the list, reports a watch record once scrolling settles, and pauses or
 * resumes preloading. Like and forward taps arrive through adapter callbacks. onResume either
 * rebuilds everything when needRefrsh is set or resumes playback, and initView2 must build the
 * pager and player before loadData fills them.
 */
package talnebex.net.facetofacejobprojrct.home;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.amap.api.location.AMapLocationClient;
import com.melvinix.baselibs.application.PermissionHelper;
import com.melvinix.baselibs.http.HttpCallBack;
import com.melvinix.baselibs.mcl.ToastUtil;
import com.melvinix.baselibs.utils.LoadingUtils;
import com.yc.pagerlib.pager.VerticalViewPager;
import com.yc.video.player.VideoPlayer;
import com.yc.video.tool.PlayerUtils;
import com.yc.video.ui.view.BasisVideoController;
import com.yc.videocache.cache.PreloadManager;

import java.util.ArrayList;
import java.util.List;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.home.tiktok.TikTokRenderViewFactory;
import talnebex.net.facetofacejobprojrct.home.tiktok.Tiktok2Adapter;
import talnebex.net.facetofacejobprojrct.home.tiktok.Tiktok3Adapter;
import talnebex.net.facetofacejobprojrct.http.HttpUtils;
import talnebex.net.facetofacejobprojrct.http.bean.VideoContentBean;
import talnebex.net.facetofacejobprojrct.http.bean.VideoInfoBean;
import talnebex.net.facetofacejobprojrct.pagebase.BaseFragment;

public class HomeFiveFragment extends BaseFragment {
    /**
     * The adapter receives this same list in initViewPager, so pager positions, adapter positions
     * and indexes here coincide; loadData only appends, and only a refresh in onResume clears it.
     */
    List<VideoContentBean> mVideoList = new ArrayList<>();

    @BindView(R.id.vvp)
    VerticalViewPager mViewPager;

    /**
     * Holds the Tiktok3Adapter built in initViewPager; a new one is created on every initView2.
     */
    Tiktok3Adapter mTiktok2Adapter;

    /**
     * The position whose item currently hosts the player. Only startPlay sets it, and it starts at
     * 0; onPageSelected ignores a selection equal to it, and preload pause and resume are centred
     * on it.
     */
    int mCurPos;

    /**
     * The single player moved between pages; initVideoView releases any previous instance before
     * creating a new one.
     */
    private VideoPlayer mVideoPlayer;
    private BasisVideoController mController;
    PreloadManager mPreloadManager;
    private PermissionHelper mPermissionHelper;

    private static final String KEY_INDEX = "index";


    public static HomeFiveFragment newInstance() {
        return new HomeFiveFragment();
    }

    @Override
    protected int bindLayout() {
        return R.layout.fragment_home_two;
    }

    /**
     * Runs the base setup, then the two helpers, whose bodies are empty, then builds the pager,
     * player and first load through initView2.
     */
    @Override
    protected void initView() {
        super.initView();
        initFindViewById();
        initListener();
        initView2();
    }

    /**
     * Releases the player, then drops every pending preload task so nothing keeps downloading for
     * this screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mVideoPlayer != null)
            mVideoPlayer.release();
        mPreloadManager.removeAllPreloadTask();
    }

    /**
     * When needRefrsh is set, it resets to page 1, empties the list and adapter and rebuilds
     * everything; the flag is cleared first so later resumes don't rebuild again. Otherwise it
     * resumes a player already started here, or starts it once and sets isPlayer.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (needRefrsh) {
            page = 1;
            needRefrsh = false;
            mVideoList.clear();
            mTiktok2Adapter.clear();
            initView2();
        } else {
            if (isPlayer) {
                if (mVideoPlayer != null) {
                    mVideoPlayer.resume();
                }
            } else {
                mVideoPlayer.start();
                isPlayer = true;
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only logs; visibility changes don't touch playback.
        Log.e("Retro", hidden + "====hidden");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.e("Retro", isVisibleToUser + "====setUserVisibleHint");
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mVideoPlayer != null) {
            mVideoPlayer.pause();
        }
    }


    /**
     * The adapter must exist before loadData notifies it, and the player before any startPlay; the
     * preload manager is fetched before data arrives, so the listener can use it once scrolling
     * begins.
     */
    protected void initView2() {
        initViewPager();
        initVideoView();
        mPreloadManager = PreloadManager.getInstance(getActivity());
        mViewPager.setCurrentItem(0);
        loadData();
    }

    /**
     * Looping makes each video repeat until the user swipes. The controller is attached once here,
     * and startPlay adds each item's overlay to it.
     */
    private void initVideoView() {
        if (mVideoPlayer != null) {
            mVideoPlayer.release();
        }
        mVideoPlayer = new VideoPlayer<>(getActivity());
        mVideoPlayer.setLooping(true);
        mVideoPlayer.setRenderViewFactory(TikTokRenderViewFactory.create());
        mController = new BasisVideoController(getActivity());
        mVideoPlayer.setController(mController);
    }

    private void initViewPager() {
        // Keeps five pages on each side attached, so nearby items remain pager children for the
        // child scans in startPlay and likeAction.
        mViewPager.setOffscreenPageLimit(5);
        mTiktok2Adapter = new Tiktok3Adapter(mVideoList);
        mTiktok2Adapter.setListener(new Tiktok3Adapter.TikTok3Listener() {
            @Override
            public void likeAction(int position) {
                // position is an index into mVideoList, and the bean is updated in place.
                VideoContentBean bean = mVideoList.get(position);
                HttpUtils.postLike(bean.getVideoId() + "").observe(getActivity(), response ->
                        checkApi(response, new HttpCallBack<Object>() {
                            @Override
                            public void onSuccess(Object data, String msg) {
                                ToastUtil.show(msg);
                                // Only these two exact messages change local state, with 1 meaning
                                // liked and 2 not liked; any other success message is still shown
                                // but changes nothing. Example: 10 likes becomes 11 on the first
                                // message and returns to 10 on the second.
                                if (msg.equals("点赞成功")) {//点赞成功
                                    bean.setIsFabulous(1);
                                    bean.setLikeNum(bean.getLikeNum() + 1);
                                } else if (msg.equals("取消点赞")) {//取消点赞
                                    bean.setIsFabulous(2);
                                    bean.setLikeNum(bean.getLikeNum() - 1);
                                }
                                // The view is found by scanning attached children for a tag whose
                                // mPosition matches; if the item isn't attached, only the bean is
                                // updated.
                                Tiktok2Adapter.ViewHolder holder = null;
                                for (int i = 0; i < mViewPager.getChildCount(); i++) {
                                    Tiktok2Adapter.ViewHolder vh = (Tiktok2Adapter.ViewHolder) mViewPager.getChildAt(i).getTag();
                                    if (vh.mPosition == position) {
                                        holder = vh;
                                        break;
                                    }
                                }
                                if (holder == null) {
                                    return;
                                }

                                if (bean.getIsFabulous() == 1) {//喜欢
                                    holder.islike.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.home_like_select));
                                } else {
                                    holder.islike.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.home_like));
                                }
                                holder.islikeNumber.setText(String.valueOf(bean.getLikeNum()));
                            }
                        }));
            }

            @Override
            public void guanzAction(int position) {
            }

            @Override
            public void transpondAction(int position) {
                // Flags the bean as forwarded before the screen opens, so the next watch record
                // for this item sends "1" for forwarding. Only id, URL and cover go into the
                // VideoInfoBean passed under "bean", with request code 104.
                VideoContentBean bean = mVideoList.get(position);
                bean.setZf(true);
                VideoContentBean bean1 = mVideoList.get(position);
                VideoInfoBean infoBean = new VideoInfoBean();
                infoBean.setId(bean1.getId());
                infoBean.setVideoUrl(bean1.getVideoUrl());
                infoBean.setVideoCover(bean1.getVideoCover());
                Intent intent = new Intent(getActivity(), TranspondActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", infoBean);
                intent.putExtras(bundle);
                startActivityForResult(intent, 104);
            }
        });
        mViewPager.setAdapter(mTiktok2Adapter);
        mViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            // mCurItem is the item under the finger when a drag began; mIsReverseScroll tells
            // whether the pager is moving toward lower positions.
            private int mCurItem;
            private boolean mIsReverseScroll;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // Dragging back from item 3 reports position 2, and 2 < 3 sets reverse; dragging
                // forward keeps position 3, which returns early and leaves the previous direction
                // unchanged.
                if (position == mCurItem) {
                    return;
                }
                mIsReverseScroll = position < mCurItem;
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Selecting the item that already holds the player is ignored.
                if (position == mCurPos) {
                    return;
                }
                startPlay(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);

                // The item under the finger is stored at drag start. With 5 videos loaded, a drag
                // from item 3 or 4 requests the next page, and a drag from 0, 1 or 2 does not.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    mCurItem = mViewPager.getCurrentItem();
                    if (mCurItem >= mVideoList.size() - 2) {
                        page++;
                        loadData();
                    }
                }

                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    // report the video the drag started on
                    if (mCurItem < mVideoList.size()) {
                        HttpUtils.addVideoRecord(mVideoList.get(mCurItem).getVideoId() + ""
                                , String.valueOf(mVideoList.get(mCurItem).getPlayTime())
                                , mVideoList.get(mCurItem).getIsFabulous() == 1 ? "1" : "0",
                                mVideoList.get(mCurItem).isEvaluate() ? "1" : "0",
                                mVideoList.get(mCurItem).isZf() ? "1" : "0").observe(getActivity(), response ->
                                checkApi(response, new HttpCallBack<Object>() {
                                    @Override
                                    public void onSuccess(Object data, String msg) {
                                    }
                                }));
                    }
                    // Preloading runs only while the pager is idle: dragging or settling pauses it
                    // around mCurPos in the scroll direction, and returning to idle resumes it.
                    mPreloadManager.resumePreload(mCurPos, mIsReverseScroll);
                } else {
                    mPreloadManager.pausePreload(mCurPos, mIsReverseScroll);
                }
            }
        });
    }


    /**
     * page is 1-based and grows by one for each drag that starts near the end of the list; the
     * refresh path in onResume resets it to 1.
     */
    protected int page = 1;
    protected int limit = 5;

    /**
     * Plays the attached child whose holder position matches. If none matches, nothing changes and
     * mCurPos keeps its old value. On a match the player is released and detached from its old
     * parent, given the preload manager's URL and scale type 1, and the item's overlay joins the
     * controller. The player is inserted at child index 0, ahead of the container's existing
     * children.
     */
    private void startPlay(int position) {
        int count = mViewPager.getChildCount();
        for (int i = 0; i < count; i++) {
            View itemView = mViewPager.getChildAt(i);
            Tiktok2Adapter.ViewHolder viewHolder = (Tiktok2Adapter.ViewHolder) itemView.getTag();
            int index = viewHolder.mPosition;
            if (index != position)
                continue;

            mVideoPlayer.release();
            PlayerUtils.removeViewFormParent(mVideoPlayer);

            VideoContentBean video = mVideoList.get(position);

            String url = mPreloadManager.getPlayUrl(video.getVideoUrl());

            mVideoPlayer.setUrl(url);
            mVideoPlayer.setScreenScaleType(1);
            mController.addControlComponent(viewHolder.mTikTokView, true);
            viewHolder.mPlayerContainer.addView(mVideoPlayer, 0);

            mCurPos = position;
            break;
        }
    }


    /**
     * Whether onResume has already started the player; the refresh path leaves it unchanged.
     */
    private boolean isPlayer = false;

    /**
     * Shows the loading dialog only for page 1, but every success calls hideProgress. The request
     * passes 2, page and limit, and the fragment is the lifecycle owner. On success the ids are
     * logged, the items appended and the adapter notified; null data appends nothing.
     */
    final void loadData() {
        if (page == 1) {
            LoadingUtils.showLoadProgress(getActivity());
        }
        HttpUtils.getPersonalInfo(2, page, limit)
                .observe(this, response -> checkApi(response, new HttpCallBack<HomeRecommendBean>() {
                    @Override
                    public void onSuccess(HomeRecommendBean data, String msg) {
                        LoadingUtils.hideProgress();
                        Log.e("datae===", "page==" + page);
                        if (data != null) {
                            if (data.getList().size() > 0) {
                                for (int i = 0; i < data.getList().size(); i++) {
                                    Log.e("datae===", "video  id==" + data.getList().get(i).getVideoId());
                                }
                            }
                        }
                        if (data != null) {
                            mVideoList.addAll(data.getList());
                            mTiktok2Adapter.notifyDataSetChanged();
                            mViewPager.post(new Runnable() {
                                @Override
                                public void run() {
                                }
                            });
                        }
                    }
                }));
    }

    private void initFindViewById() {

    }

    private void initListener() {

    }

    public void addData(View view) {


    }

    /**
     * Destroyed in onDestroyView when non-null, tying its lifetime to the fragment's view.
     */
    public AMapLocationClient mLocationClient = null;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
    }

    /**
     * Setting this makes the next onResume reload from page 1.
     */
    public boolean needRefrsh = false;
}
