/*
 * Shows a vertically paged feed of short videos, fetched from the server five at a time, with one
 * shared VideoPlayer moved into whichever page is selected. initView builds the pager and player,
 * then loadData appends each page of results to mVideoList, which the adapter also reads, and the
 * first page starts playback of item 0. Page changes call startPlay, drags near the end of the
 * list request the next page, and scroll-state changes send a view record and pause or resume
 * preloading. Follow, like and forward actions from the adapter update the item's bean and redraw
 * the matching visible page, and a needRefresh bus event makes the next onResume reload from page
 * one.
 */
package talnebex.net.facetofacejobprojrct.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.melvinix.baselibs.application.PermissionHelper;
import com.melvinix.baselibs.http.HttpCallBack;
import com.melvinix.baselibs.mcl.LiveDataBus;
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
import talnebex.net.facetofacejobprojrct.http.HttpUtils;
import talnebex.net.facetofacejobprojrct.http.bean.UserAddressInfoBean;
import talnebex.net.facetofacejobprojrct.http.bean.VideoContentBean;
import talnebex.net.facetofacejobprojrct.http.bean.VideoInfoBean;
import talnebex.net.facetofacejobprojrct.main.MainActivity;
import talnebex.net.facetofacejobprojrct.pagebase.BaseFragment;
import talnebex.net.facetofacejobprojrct.video.utils.AppConfig;
import talnebex.net.mypublic.PublicLiveDataBus;

//首页视频展示页
public class HomeTwoFragment extends BaseFragment {
    /**
     * Backing list shared with the adapter; loadData appends to it and every action looks items up
     * by adapter position, so both must keep the same order.
     */
    List<VideoContentBean> mVideoList = new ArrayList<>();
    /**
     * Position of the page that currently holds the player; onPageSelected ignores a reselection
     * of it, and preloading is paused or resumed around it.
     */
    int mCurPos;
    PreloadManager mPreloadManager;
    Tiktok2Adapter mTiktok2Adapter;
    @BindView(R.id.vvp)
    VerticalViewPager mViewPager;
    private static final String KEY_INDEX = "index";
    /**
     * Controller attached to each new player; startPlay adds the selected page's overlay view to
     * it as a control component.
     */
    private BasisVideoController mController;

    public static HomeTwoFragment newInstance() {
        return new HomeTwoFragment();
    }

    private void initFindViewById() {

    }

    private void initListener() {

    }

    /**
     * The pager and player are built before the first load because loadData's callback writes into
     * the adapter that initView2 creates.
     */
    @Override
    protected void initView() {
        super.initView();
        initFindViewById();
        initListener();
        initView2();
        // A needRefresh event only sets a flag; the reload itself waits for the next onResume.
        PublicLiveDataBus.getInstance()
                .with("needRefresh", String.class)
                .observe(this, s -> {
                    //这里处理回调数据
                    Log.e("Retro","needRefresh==");
                    needRefrsh=true;
                });
        loadData();
    }

    @Override
    protected int bindLayout() {
        return R.layout.fragment_home_two;
    }

    /**
     * One-based page number sent with each request; loadData treats page 1 as a fresh load,
     * showing a progress dialog and starting playback of item 0.
     */
    protected int page = 1;
    /**
     * Number of videos requested per page.
     */
    protected int limit = 5;

    private VideoPlayer mVideoPlayer;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the shared player and drops queued preload tasks so nothing keeps playing or
        // downloading after the fragment is destroyed.
        if (mVideoPlayer != null) mVideoPlayer.release();
        mPreloadManager.removeAllPreloadTask();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On refresh the list and adapter are emptied and the pager and player rebuilt before
        // reloading from page 1; otherwise the existing player resumes where onPause paused it.
        if (needRefrsh) {
            page = 1;
            needRefrsh = false;
            Log.e("Retro","refreshdata");
            mVideoList.clear();
            mTiktok2Adapter.clear();
            initView2();
            loadData();
        } else {
            if (mVideoPlayer != null) {
                mVideoPlayer.resume();
            }
        }


    }

    @Override
    public void onPause() {
        super.onPause();
        if (mVideoPlayer != null) {
            mVideoPlayer.pause();
        }
    }

    /**
     * The adapter and page listener are set up first, and the preload manager is fetched before
     * the first page change can call into it.
     */
    protected void initView2() {
        initViewPager();
        initVideoView();
        mPreloadManager = PreloadManager.getInstance(getActivity());
        mViewPager.setCurrentItem(0);
    }


    //视频播放器
    private void initVideoView() {
        // A previous player is released and detached from its page so that a rebuild on refresh
        // does not leave two players attached.
        if (mVideoPlayer != null) {
            mVideoPlayer.release();
            PlayerUtils.removeViewFormParent(mVideoPlayer);
        }
        mVideoPlayer = new VideoPlayer(getActivity());
        mVideoPlayer.setLooping(true);
        mVideoPlayer.setRenderViewFactory(TikTokRenderViewFactory.create());
        mController = new BasisVideoController(getActivity());
        mVideoPlayer.setController(mController);
    }
    //视频列表及预加载
    private void initViewPager() {
        // Keeps up to five pages on each side of the current one alive, so their view holders stay
        // among the pager children that the action callbacks search.
        mViewPager.setOffscreenPageLimit(5);
        mTiktok2Adapter = new Tiktok2Adapter(mVideoList);
        mTiktok2Adapter.setListener(new Tiktok2Adapter.TikTok2Listener() {
            @Override
            public void guanzAction(int i) {
                VideoContentBean bean = mVideoList.get(i);
                // The follow target is the uploader's user id when genre is "1" and the enterprise
                // id otherwise, and the genre is sent with it.
                HttpUtils.postFollow(String.valueOf(bean.getGenre().equals("1") ? bean.getUserId() : bean.getEnterpriseId()), String.valueOf(bean.getGenre()))
                        .observe(getActivity(), response -> checkApi(response, new HttpCallBack<Object>() {
                            @Override
                            public void onSuccess(Object data, String msg) {
                                // The new follow state is taken from the server's message text;
                                // any other message leaves isFollow unchanged.
                                if (msg.equals("关注成功")) {
                                    bean.setIsFollow(1);
                                } else if (msg.equals("取消关注")) {
                                    bean.setIsFollow(0);
                                }

                                // Looks for the visible page whose holder is bound to position i;
                                // if no child matches, only the bean changes.
                                for (int j = 0; j < mViewPager.getChildCount(); j++) {
                                    View itemView = mViewPager.getChildAt(j);
                                    Tiktok2Adapter.ViewHolder holder = (Tiktok2Adapter.ViewHolder) itemView.getTag();
                                    if (holder.mPosition != i) {
                                        continue;
                                    }
                                    if (bean.getIsFollow() == 1) {
                                        holder.guanzhu_add.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.guanzhu_select));
                                        // After a follow the icon shows its selected image for one
                                        // second and is then hidden.
                                        new Handler().postDelayed(() -> {
                                            holder.guanzhu_add.setVisibility(View.GONE);
                                        }, 1000);

                                    } else {
                                        holder.guanzhu_add.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.guanzhu_add));
                                    }
                                    break;

                                }
                                // As the video pages do, so that the 关注 page reloads.
                                LiveDataBus.getInstance().with("follow", String.class).postValue("1");
                            }
                        }));

            }

            @Override
            public void likeAction(int i) {
                VideoContentBean bean = mVideoList.get(i);

                HttpUtils.postLike(bean.getVideoId() + "")
                        .observe(getActivity(), response ->
                                checkApi(response,
                                        new HttpCallBack<Object>() {
                                            @Override
                                            public void onSuccess(Object data, String msg) {

                                                ToastUtil.show(msg);
                                                // Like state uses 1 for liked and 2 for not liked,
                                                // and the count moves by one each way, so 10 likes
                                                // become 11 on a like and 10 again on an unlike.
                                                if (msg.equals("点赞成功")) {
                                                    bean.setIsFabulous(1);
                                                    bean.setLikeNum(bean.getLikeNum() + 1);

                                                } else if (msg.equals("取消点赞")) {
                                                    bean.setIsFabulous(2);
                                                    bean.setLikeNum(bean.getLikeNum() - 1);
                                                }
                                                // Redraws only the visible page bound to position i,
                                                // updating both the like icon and the count text.
                                                for (int j = 0; j < mViewPager.getChildCount(); j++) {
                                                    View itemView = mViewPager.getChildAt(j);
                                                    Tiktok2Adapter.ViewHolder holder = (Tiktok2Adapter.ViewHolder) itemView.getTag();
                                                    if (holder.mPosition != i) {
                                                        continue;
                                                    }
                                                    if (bean.getIsFabulous() == 1) {
                                                        holder.islike.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.home_like_select));
                                                    } else {
                                                        holder.islike.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.home_like));
                                                    }
                                                    holder.islikeNumber.setText(bean.getLikeNum() + "");
                                                    break;

                                                }

                                            }
                                        }));
            }

            @Override
            public void transpondAction(int i) {
                // Marks the item as forwarded, so the next view record sent for it reports "1" in
                // that field.
                mVideoList.get(i).setZf(true);

                VideoContentBean bean = mVideoList.get(i);
                // Only id, video URL and cover are copied into the bean passed to
                // TranspondActivity, which is started with request code 104.
                VideoInfoBean b = new VideoInfoBean();
                b.setId(bean.getId());
                b.setVideoUrl(bean.getVideoUrl());
                b.setVideoCover(bean.getVideoCover());
                Intent i1 = new Intent(getActivity(), TranspondActivity.class);
                Bundle consent = new Bundle();
                consent.putSerializable("bean", b);
                i1.putExtras(consent);
                startActivityForResult(i1, 104);
            }
        });
        mViewPager.setAdapter(mTiktok2Adapter);
        mViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            // Item that was current when the last drag began; the idle branch below sends the view
            // record for this item.
            private int mCurItem;
            // True when the last scroll moved toward a lower position; passed with mCurPos to the
            // preload manager.
            private boolean mIsReverseScroll;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);

                // Reports for the current item itself carry no direction, so only a different
                // position updates the flag; with mCurItem 3, a report for position 2 means
                // scrolling back.
                if (position == mCurItem) {
                    return;
                }

                mIsReverseScroll = position < mCurItem;
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Reselecting the playing page does not restart it.
                if (position == mCurPos) return;
                startPlay(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                // Only the start of a drag records the current item and may fetch more, so
                // settling and idle events never trigger a load.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    mCurItem = mViewPager.getCurrentItem();
                    // Requests the next page when a drag starts on one of the last two items;
                    // with 5 items loaded, dragging from item 3 or 4 triggers it.
                    if (mCurItem >= mVideoList.size() - 2) {
                        page = page + 1;
                        loadData();
                    }
                }
                Log.e("Retro", "scroll stat change==" + state);
                Log.e("Retro", "scroll stat mCurItem==" + mCurItem);
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    // When scrolling stops, a view record is sent for the item the drag began on:
                    // a play time of "0" is reported as "0.5", and the like, comment and forward
                    // flags are sent as "1" or "0".
                    if (mCurItem >= 0) {
                        HttpUtils.addVideoRecord(mVideoList.get(mCurItem).getVideoId() + "",
                                mVideoList.get(mCurItem).getPlayTime().equalsIgnoreCase("0") ? "0.5" : mVideoList.get(mCurItem).getPlayTime() + "",
                                mVideoList.get(mCurItem).getIsFabulous() == 1 ? "1" : "0",
                                mVideoList.get(mCurItem).isEvaluate() ? "1" : "0",
                                mVideoList.get(mCurItem).isZf() ? "1" : "0")
                                .observe(getActivity(), response ->
                                        checkApi(response,
                                                new HttpCallBack<Object>() {

                                                    @Override
                                                    public void onSuccess(Object data, String msg) {

                                                    }

                                                }
                                        ));
                    }
                    // Preloading runs only while the pager is idle and is paused during drags and
                    // settling.
                    mPreloadManager.resumePreload(mCurPos, mIsReverseScroll);
                } else {
                    mPreloadManager.pausePreload(mCurPos, mIsReverseScroll);
                }
            }
        });
    }

    public void addData(View view) {
    }


    /**
     * Moves the single player into the page bound to position: releases and detaches it, sets the
     * URL from the preload manager, adds the page's overlay to the controller and inserts the
     * player at index 0 of the page's container. It also publishes the video owner's type and id
     * in MainActivity's static fields. If no child page is bound to position, nothing happens and
     * mCurPos stays unchanged.
     */
    final void startPlay(int position) {
        /*
            停止之前的，移除之前VideoView，开始当前的
         */
        for (int i = 0; i < mViewPager.getChildCount(); i++) {
            //找到ViewPager每页对应的View对象
            View itemView = mViewPager.getChildAt(i);
            Tiktok2Adapter.ViewHolder holder = (Tiktok2Adapter.ViewHolder) itemView.getTag();
            if (holder.mPosition != position) { //此处的i不等于position，可以结合log理解
                continue;
            }
            mVideoPlayer.release();
            PlayerUtils.removeViewFormParent(mVideoPlayer);

            VideoContentBean bean = mVideoList.get(position);
            // Genre "1" means the owner id is the user id, any other genre the enterprise id, the
            // same rule used for following.
            MainActivity.type = bean.getGenre();
            if (MainActivity.type.equals("1")) {
                MainActivity.id = bean.getUserId() + "";
            } else {
                MainActivity.id = bean.getEnterpriseId() + "";
            }

            // The URL comes from the preload manager rather than straight from the bean, so
            // preloaded data for the video can be reused.
            String playUrl = mPreloadManager.getPlayUrl(mVideoList.get(position).getVideoUrl());
            mVideoPlayer.setUrl(playUrl);
            mVideoPlayer.setScreenScaleType(2);
            mController.addControlComponent(holder.mTikTokView, true);
            holder.mPlayerContainer.addView(mVideoPlayer, 0);
            mVideoPlayer.start();
            // Set only once a page was found, so onPageSelected and preloading refer to the
            // position actually playing.
            mCurPos = position;
            break;
        }
    }


    /**
     * Requests the current page of videos and appends it to the list; only the first page shows a
     * progress dialog, which the success callback hides.
     */
    final void loadData() {
        if (page == 1) {
            LoadingUtils.showLoadProgress(getActivity());
        }
        HttpUtils.getPersonalInfo(1, page, limit).observe(this, response -> checkApi(response,
                new HttpCallBack<HomeRecommendBean>() {


                    @Override
                    public void onSuccess(HomeRecommendBean data, String msg) {
                        LoadingUtils.hideProgress();
                        Log.e("datae===", "page==" + page);
                        // A null result ends the callback early and leaves the list unchanged.
                        if (data == null) return;

                        if (data != null) {
                            mVideoList.addAll(data.getList());
                            mTiktok2Adapter.notifyDataSetChanged();
                        }

                        // Posted to the pager's queue so startPlay runs after the adapter change
                        // has produced the page views it searches; page is read when the runnable
                        // runs, and later pages only append.
                        mViewPager.post(new Runnable() {
                            @Override
                            public void run() {
                                if (page == 1)
                                    startPlay(0);
                            }
                        });

                        // Sends one view record per newly loaded video, with its play time as
                        // received.
                        if (data.getList().size() > 0) {
                            for (int i = 0; i < data.getList().size(); i++) {
                                HttpUtils.addVideoRecord(data.getList().get(i).getVideoId()+"",
                                        data.getList().get(i).getPlayTime()+"",
                                        data.getList().get(i).getIsFabulous() == 1 ? "1" : "0",
                                        data.getList().get(i).isEvaluate() ? "1" : "0",
                                        data.getList().get(i).isZf() ? "1" : "0")
                                        .observe(getActivity(), response ->
                                                checkApi(response,
                                                        new HttpCallBack<Object>() {

                                                            @Override
                                                            public void onSuccess(Object data, String msg) {

                                                            }

                                                        }
                                                ));
                            }
                        }


                    }


                }
        ));
    }


    /**
     * Set by the needRefresh bus event and cleared by onResume when it reloads.
     */
    public boolean needRefrsh = false;


    //高德定位-----------------------------------------------------------------------------------------

    //声明mlocationClient对象
    public AMapLocationClient mLocationClient = null;
    //声明mLocationOption对象
    public AMapLocationClientOption mLocationOption = null;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The location client is destroyed with the view only if one was created.
        if (mLocationClient != null)
            mLocationClient.onDestroy();
    }

    /**
     * On a fix with error code 0, stores longitude and latitude as strings in the saved user
     * address through AppConfig; other codes are only logged with their error info, and a null
     * location is ignored.
     */
    AMapLocationListener mAMapLocationListener = new AMapLocationListener() {

        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (null != amapLocation) {
                if (amapLocation.getErrorCode() == 0) {
                    Log.e("Retro", "requestPermissionsSuccess ==" + String.valueOf(amapLocation.getLongitude()));
                    Log.e("Retro", "requestPermissionsSuccess ==" + String.valueOf(amapLocation.getLatitude()));
                    UserAddressInfoBean userAddressInfoBean = AppConfig.getUserAddressInfoBean();
                    userAddressInfoBean.setLongitude(String.valueOf(amapLocation.getLongitude()));
                    userAddressInfoBean.setLatitude(String.valueOf(amapLocation.getLatitude()));

                    AppConfig.setUserAddressInfoBean(userAddressInfoBean);
                } else {
                    //如果错误返回错误码
                    Log.e("AmapError", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());

                }
            }

        }
    };

    private PermissionHelper mPermissionHelper;

}
