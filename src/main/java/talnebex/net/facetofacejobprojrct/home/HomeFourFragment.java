/*
 * Shows a vertical, full-screen video feed loaded page by page, with one shared VideoPlayer moved
 * into whichever page is selected. loadData appends each page to mVideoList and, for page 1,
 * starts play at item 0. A drag near the end of the list requests the next page, and startPlay
 * finds the attached page for a position and reattaches the player there. The lifecycle methods
 * drive the player: the first onResume starts it, later ones resume it, onPause pauses it, and
 * onDestroy releases it and the preload tasks. Likes, forwards and per-item browse records go to
 * the server through HttpUtils.
 */
package talnebex.net.facetofacejobprojrct.home;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.amap.api.location.AMapLocationClient;
import com.melvinix.baselibs.application.PermissionHelper;
import com.melvinix.baselibs.http.ApiResponse;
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
import java.util.Arrays;
import java.util.List;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.home.tiktok.TikTokRenderViewFactory;
import talnebex.net.facetofacejobprojrct.home.tiktok.Tiktok2Adapter;
import talnebex.net.facetofacejobprojrct.http.HttpUtils;
import talnebex.net.facetofacejobprojrct.http.bean.VideoContentBean;
import talnebex.net.facetofacejobprojrct.http.bean.VideoInfoBean;
import talnebex.net.facetofacejobprojrct.pagebase.BaseFragment;
import talnebex.net.mypublic.PublicLiveDataBus;

public class HomeFourFragment extends BaseFragment {

    private static final String KEY_INDEX = "index";

    @BindView(R.id.vvp)
    VerticalViewPager mViewPager;
    /**
     * Items in pager order, appended page by page by loadData and indexed by adapter position in
     * the listeners and in startPlay.
     */
    List<VideoContentBean> mVideoList = new ArrayList<>();
    PreloadManager mPreloadManager;
    private BasisVideoController mController;
    /**
     * Position whose page currently holds mVideoPlayer; onPageSelected ignores a selection equal
     * to it, and startPlay changes it only when it finds that page attached.
     */
    int mCurPos;
    Tiktok2Adapter mTiktok2Adapter;
    /**
     * 1-based page of the next request; limit is the number of items asked for per page.
     */
    protected int page = 1;
    protected int limit = 5;
    /**
     * False until the first onResume starts the player. While false, startPlay sets a URL without
     * starting it, so playback never begins before the fragment is resumed.
     */
    private boolean isPlayer = false;
    private VideoPlayer mVideoPlayer;
    public AMapLocationClient mLocationClient = null;
    private PermissionHelper mPermissionHelper;

    public static HomeFourFragment newInstance() {
        return new HomeFourFragment();
    }

    @Override
    protected void initView() {
        super.initView();
        initFindViewById();
        initListener();
        initView2();
        // A follow made elsewhere reloads this feed on its next resume: the video pages and the fans
        // list post "follow", the profile pages "FansStatus". A value a bus held before this page
        // was made is older than its first load and is skipped.
        for (MutableLiveData<String> bus : Arrays.asList(LiveDataBus.getInstance().with("follow", String.class),
                PublicLiveDataBus.getInstance().with("FansStatus", String.class))) {
            // A one-element array lets the lambda change the flag. Observe delivers a value the
            // bus already holds once the observer becomes active, and that first call is the one
            // that is skipped.
            boolean[] held = {bus.getValue() != null};
            bus.observe(this, s -> {
                needRefrsh |= !held[0];
                held[0] = false;
            });
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mVideoPlayer != null) {
            mVideoPlayer.release();
        }
        // Preload tasks are dropped along with the player, so none keep running for a feed that is
        // gone.
        mPreloadManager.removeAllPreloadTask();

    }

    @Override
    public void onResume() {
        super.onResume();
        // needRefrsh is set by a follow made elsewhere (see initView). It resets paging to 1 and
        // empties the list and adapter; initView2 then loads page 1, so the reload shows progress
        // and starts from item 0, and the new player is started below.
        if (needRefrsh) {
            page = 1;
            needRefrsh = false;
            mVideoList.clear();
            mTiktok2Adapter.clear();
            initView2();
        }
        if (isPlayer) {
            if (mVideoPlayer != null) {
                mVideoPlayer.resume();
            }
        } else {
            // Only the first resume starts the player; after that isPlayer lets startPlay start
            // each new URL at once.
            mVideoPlayer.start();
            isPlayer = true;
        }
    }

    /**
     * Set by the bus observers in initView and consumed and reset in onResume.
     */
    public boolean needRefrsh = false;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only logged; playback follows onResume and onPause instead.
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
            // Paused rather than released, so the resume call in onResume continues the same
            // player.
            mVideoPlayer.pause();
        }

    }


    protected void initView2() {
        // Order matters: the adapter and the player must exist before loadData, because its page-1
        // result calls startPlay, which uses mVideoPlayer, mController and mPreloadManager.
        initViewPager();
        initVideoView();
        mPreloadManager = PreloadManager.getInstance(getActivity());
        mViewPager.setCurrentItem(0);

        loadData();
    }

    private void initVideoView() {
        // A reload runs this again, so the previous player is released before a new one replaces
        // it.
        if (mVideoPlayer != null) {
            mVideoPlayer.release();
        }
        mVideoPlayer = new VideoPlayer(getActivity());
        // Looping keeps the current video repeating until another page is selected.
        mVideoPlayer.setLooping(true);
        //设置渲染视图工厂
        mVideoPlayer.setRenderViewFactory(TikTokRenderViewFactory.create());
        //创建控制器
        mController = new BasisVideoController(getActivity());
        mVideoPlayer.setScreenScaleType(5);
        //将控制器添加到VideoPlayer中
         mVideoPlayer.setController(mController);
    }


    private void initViewPager() {
        // Up to five pages on each side stay attached, so startPlay and likeAction can still find
        // a nearby page's holder among the pager's children.
        mViewPager.setOffscreenPageLimit(5);
        mTiktok2Adapter = new Tiktok2Adapter(mVideoList);
        mTiktok2Adapter.setListener(new Tiktok2Adapter.TikTok2Listener() {
            @Override
            public void likeAction(final int position) {
                // The bean is captured here, so the reply updates the same object that was tapped
                // even if the list changes while the request is running.
                final VideoContentBean bean = mVideoList.get(position);
                HttpUtils.postLike(bean.getVideoId() + "").observe(getActivity(), new Observer<ApiResponse>() {
                    @Override
                    public void onChanged(@Nullable ApiResponse apiResponse) {
                        checkApi(apiResponse, new HttpCallBack<Object>() {
                            @Override
                            public void onSuccess(Object bean1, String msg) {
                                ToastUtil.show(msg);
                                // The new state comes from the server's message text, not from the
                                // old flag. "点赞成功" sets 1 and adds one, so 10 becomes 11; "取消点赞"
                                // sets 2 and subtracts one; any other message leaves the bean
                                // unchanged but still redraws the icon.
                                if (msg.equals("点赞成功")) {
                                    bean.setIsFabulous(1);
                                    bean.setLikeNum(bean.getLikeNum() + 1);
                                } else if (msg.equals("取消点赞")) {
                                    bean.setIsFabulous(2);
                                    bean.setLikeNum(bean.getLikeNum() - 1);
                                }

                                // child index differs from adapter position, look the item up by its holder
                                Tiktok2Adapter.ViewHolder tag = null;
                                for (int i = 0; i < mViewPager.getChildCount(); i++) {
                                    Tiktok2Adapter.ViewHolder holder = (Tiktok2Adapter.ViewHolder) mViewPager.getChildAt(i).getTag();
                                    if (holder.mPosition == position) {
                                        tag = holder;
                                        break;
                                    }
                                }
                                // The page may have been detached by scrolling since the tap; in
                                // that case only the bean is updated.
                                if (tag == null) return;
                                // Only 1 shows the selected icon; 2 and any other value show the
                                // plain one.
                                if (bean.getIsFabulous() == 1) {
                                    tag.islike.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.home_like_select));
                                } else {
                                    tag.islike.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.home_like));
                                }
                                tag.islikeNumber.setText(String.valueOf(bean.getLikeNum()));
                            }
                        });
                    }
                });


            }

            @Override
            public void guanzAction(final int position) {

            }

            @Override
            public void transpondAction(int position) {
                // The item is flagged as forwarded before the activity opens, so the next browse
                // record sent for it reports "1" for forwarded.
                mVideoList.get(position).setZf(true);
                final VideoContentBean bean = mVideoList.get(position);
                // Only the id, video URL and cover are copied into the Serializable bean that the
                // activity receives under "bean".
                VideoInfoBean bean1 = new VideoInfoBean();
                bean1.setId(bean.getId());
                bean1.setVideoUrl(bean.getVideoUrl());
                bean1.setVideoCover(bean.getVideoCover());
                Intent intent = new Intent(getActivity(), TranspondActivity.class);

                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", bean1);
                intent.putExtras(bundle);
                startActivityForResult(intent, 104);
            }
        });
        mViewPager.setAdapter(mTiktok2Adapter);
        mViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            // Item index where the last drag began; it is also the item recorded when the scroll
            // settles.
            private int mCurItem;
            // True when the last scroll moved toward lower indices; it is passed to the preload
            // manager together with mCurPos.
            private boolean mIsReverseScroll;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // While the reported position equals the starting item, which happens when
                // scrolling forward or at rest, the previous direction is kept. A lower position
                // marks a backward scroll and a higher one a forward scroll.
                if (position == mCurItem) {
                    return;
                }
                mIsReverseScroll = position < mCurItem;
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Avoids tearing down and restarting the player on the page that already holds it.
                if (position == mCurPos) return;
                startPlay(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                     mCurItem = mViewPager.getCurrentItem();

                    // Each drag that begins on one of the last two items requests the next page. With
                    // 5 items, drags from items 3 or 4 increment page; drags from 0–2 do not.
                    if (mCurItem >= mVideoList.size() - 2) {
                        page++;
                        loadData();
                    }
                }
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    // On settling, the item at mCurItem (where the drag began) is recorded with play
                    // time and liked/evaluated/forwarded sent as "1"/"0". This is skipped when that
                    // index is outside the list, and the response is ignored.
                    if (mCurItem < mVideoList.size()) {
                        //添加浏览记录
                        HttpUtils.addVideoRecord(mVideoList.get(mCurItem).getVideoId() + "", String.valueOf(mVideoList.get(mCurItem).getPlayTime()),
                                (mVideoList.get(mCurItem).getIsFabulous() == 1 ? "1" : "0"), (mVideoList.get(mCurItem).isEvaluate() ? "1" : "0"),
                                (mVideoList.get(mCurItem).isZf() ? "1" : "0")).observe(getActivity(),
                                new Observer<ApiResponse>() {
                                    @Override
                                    public void onChanged(@Nullable ApiResponse apiResponse) {
                                        checkApi(apiResponse, new HttpCallBack<Object>() {
                                            @Override
                                            public void onSuccess(Object bean, String msg) {


                                            }
                                        });
                                    }
                                });

                    }

                    // Preloading resumes only once the pager is idle and is paused while it is
                    // dragging or settling, in both cases relative to the playing position and the
                    // last direction.
                    mPreloadManager.resumePreload(mCurPos, mIsReverseScroll);
                } else {
                    mPreloadManager.pausePreload(mCurPos, mIsReverseScroll);
                }

            }


        });
    }


    final void startPlay(int position) {
        // Only attached pages are searched; if none has this position, nothing changes and mCurPos
        // keeps its old value.
        int count = mViewPager.getChildCount();
        for (int i = 0; i < count; i++) {
            View itemView = mViewPager.getChildAt(i);
            Tiktok2Adapter.ViewHolder viewHolder = (Tiktok2Adapter.ViewHolder) itemView.getTag();
            if (viewHolder.mPosition != position) continue;
            // The single player is released and detached from its previous page before it gets the
            // new URL and parent.
            mVideoPlayer.release();

            PlayerUtils.removeViewFormParent(mVideoPlayer);
            VideoContentBean tiktok = mVideoList.get(position);
            // The play URL comes from the preload manager rather than directly from the item.
            String playUrl = mPreloadManager.getPlayUrl(tiktok.getVideoUrl());

            mVideoPlayer.setUrl(playUrl);


            // The page's own view is added to the shared controller, so the controller now drives
            // this page's view.
            mController.addControlComponent(viewHolder.mTikTokView, true);
            // Index 0 puts the player beneath the container's other children in drawing order.
            viewHolder.mPlayerContainer.addView(mVideoPlayer, 0);
            if (isPlayer) {
                mVideoPlayer.start();
            }


            mCurPos = position;
            break;
        }

    }


    final void loadData() {
        // Only the first page shows the blocking progress; later pages load quietly while the user
        // scrolls.
        if (page == 1) {
            LoadingUtils.showLoadProgress(getActivity());
        }
        // Observed on the fragment's lifecycle, so LiveData removes the observer once the fragment
        // is destroyed.
        HttpUtils.getPersonalInfo(2, page, limit).observe(this, new Observer<ApiResponse>() {
            @Override
            public void onChanged(@Nullable ApiResponse apiResponse) {
                checkApi(apiResponse, new HttpCallBack<HomeRecommendBean>() {
                    @Override
                    public void onSuccess(HomeRecommendBean bean, String msg) {
                        LoadingUtils.hideProgress();
                        Log.e("datae===", "page==" + page);
                        if (bean != null) {
                            if (bean.getList().size() > 0) {

                                for (int i = 0; i < bean.getList().size(); i++) {
                                    Log.e("datae===", "video  id==" + bean.getList().get(i).getVideoId());

                                }
                            }

                        }


                        // A null bean adds nothing; otherwise the new items are appended after the
                        // ones already shown.
                        if (bean != null) {
                            mVideoList.addAll(bean.getList());
                            mTiktok2Adapter.notifyDataSetChanged();
                            // Posting defers startPlay until the pager has handled the data
                            // change, so item 0 can be found among its children. page is read when
                            // the runnable runs, not when the request was made.
                            mViewPager.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (page == 1) {
                                        startPlay(0);
                                    }

                                }
                            });
                        }
                    }
                });

            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mLocationClient != null) {
            // The location client is released only when one was set.
            mLocationClient.onDestroy();
        }
    }

    private void initFindViewById() {
    }

    private void initListener() {
    }

    public void addData(View view) {
    }


    @Override
    protected int bindLayout() {
        return R.layout.fragment_home_two;
    }
}
