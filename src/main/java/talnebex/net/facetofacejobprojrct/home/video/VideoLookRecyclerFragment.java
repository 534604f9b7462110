/*
 * Shows a vertical, one-item-per-page feed of recommended videos and autoplays the page that comes
 * into view. sendHttpRequest fetches pages of five items and hands them to the base class through
 * load, which fills the adapter built in getAdapter. Page events from ViewPagerLayoutManager drive
 * playback, update the static MainActivity.type and MainActivity.id for the current item, and
 * report play data for the item that was just left. All playback goes through the static Jzvd
 * player, so pausing and resuming act on whichever video is current, not on a specific row. Each
 * bound row wires its own like, follow, comment, forward and profile actions, and changes the
 * shared bean in place when the server accepts them.
 */
package talnebex.net.facetofacejobprojrct.home.video;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;

import com.ethanhua.skeleton.SkeletonScreen;
import com.melvinix.baselibs.http.HttpCallBack;
import com.melvinix.baselibs.mcl.AbsAdapter;
import com.melvinix.baselibs.mcl.ImgLoader;
import com.melvinix.baselibs.mcl.LiveDataBus;
import com.melvinix.baselibs.mcl.ToastUtil;
import com.melvinix.baselibs.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.databinding.FragmentVideoLookRecyclerBinding;
import talnebex.net.facetofacejobprojrct.home.FirmDetailActivity;
import talnebex.net.facetofacejobprojrct.home.HomeRecommendBean;
import talnebex.net.facetofacejobprojrct.home.OnViewPagerListener;
import talnebex.net.facetofacejobprojrct.home.TalentsDetailActivity;
import talnebex.net.facetofacejobprojrct.home.TranspondActivity;
import talnebex.net.facetofacejobprojrct.home.dialog.CommentDialog;
import talnebex.net.facetofacejobprojrct.http.HttpUtils;
import talnebex.net.facetofacejobprojrct.http.bean.VideoContentBean;
import talnebex.net.facetofacejobprojrct.http.bean.VideoInfoBean;
import talnebex.net.facetofacejobprojrct.main.MainActivity;
import talnebex.net.facetofacejobprojrct.pagebase.BaseRecyclerFragment;
import talnebex.net.facetofacejobprojrct.video.CustomVideoPlayer;
import talnebex.net.facetofacejobprojrct.video.utils.AppConfig;
import talnebex.net.facetofacejobprojrct.video.utils.JumpMapUtil;

public class VideoLookRecyclerFragment extends BaseRecyclerFragment<VideoContentBean> {



    /**
     * Assigned only in getAdapter. The page listener in main reads it, so the base class must
     * build the adapter before any page is selected.
     */
    AbsAdapter<VideoContentBean, FragmentVideoLookRecyclerBinding> mAdapter;


    /**
     * Index of the page that is playing. It starts at -1 so that the first selection, even of page
     * 0, passes the same-page check in onPageSelected.
     */
    int mCurrentPosition = -1;
    private SkeletonScreen mSkeletonScreen;
    /**
     * Created in setLayoutManager. main dereferences it right after super.main(), so it depends on
     * the base class having asked for the layout manager first, otherwise this is still null.
     */
    private ViewPagerLayoutManager mViewPagerLayoutManager;

    /**
     * Working copy that onPageSelected indexes by page position. Each successful fetch clears it,
     * and each page selection appends the adapter's current items to it.
     */
    List<VideoContentBean> list = new ArrayList<>();

    public static Fragment newInstance() {
        VideoLookRecyclerFragment fragment = new VideoLookRecyclerFragment();
        // Arguments are attached but left empty, so the fragment reads nothing from them.
        Bundle args=new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initSkeleton() {
    }


    @Override
    protected void sendHttpRequest() {
        // Page size for this feed. Setting it here on every request overrides any default in the
        // base class before the call uses it.
        limit = 5;
        // The observer is tied to this fragment's lifecycle, so a response that arrives after the
        // fragment is destroyed is not delivered.
        HttpUtils.getPersonalInfo(2, page, limit).observe(this, response -> {
            checkApi(response, new HttpCallBack<HomeRecommendBean>() {
                @Override
                public void onSuccess(HomeRecommendBean data, String msg) {
                    // Cleared before load so that indexes built up from the previous data do not
                    // mix with the new page.
                    list.clear();

                    if (data != null) {
                        load(data.getList());
                    }
                    // Resets the shared flag only after a successful response. A failed request
                    // leaves it as it was.
                    AppConfig.setVideoSelectChange(false);
                }
            });
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            // Pauses or resumes the one global player, so hiding this fragment stops whatever
            // video it started.
            Jzvd.goOnPlayOnPause();
        } else {
            Jzvd.goOnPlayOnResume();
        }
    }

    @Override
    public RecyclerView.LayoutManager setLayoutManager() {
        // Vertical paging lets a fling or swipe move exactly one full-screen item at a time, which
        // raises the page callbacks used in main.
        mViewPagerLayoutManager = new ViewPagerLayoutManager(mContext, OrientationHelper.VERTICAL);
        return mViewPagerLayoutManager;
    }

    @Override
    protected void main() {
        super.main();
        mViewPagerLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {

            /**
             * 初始化完成
             */
            @Override
            public void onInitComplete() {
                if (!isHidden()) {

                    LogUtil.d("显示   onInitComplete");
                    // Starts the first video only when the fragment is visible. A hidden fragment
                    // waits for a later selection instead.
                    autoPlayVideo(0);
                } else {

                    LogUtil.d("隐藏   onInitComplete");
                }
            }

            /**
             * 释放监听
             */
            @Override
            public void onPageRelease(boolean isNext, int position) {


                // Pauses only when the released page is the one recorded as playing, so releasing
                // some other page leaves playback alone.
                if (mCurrentPosition == position) {
                    Jzvd.goOnPlayOnPause();
                }
            }
            @Override
            public void onPageSelected(int position, boolean isBottom) {

                list.addAll(mAdapter.getList());

                if (mCurrentPosition == position) {
                    // A repeated selection of the same page is ignored, so the video is not
                    // restarted and no play record is sent again.
                    return;
                }

                if (!isHidden()) {
                    LogUtil.d("显示   onPageSelected");

                    autoPlayVideo(position);
                    mCurrentPosition = position;

                    // Genre "1" publishes the user id and any other genre publishes the enterprise
                    // id, matching the routing the row's click handlers use.
                    MainActivity.type = list.get(position).getGenre();
                    if(MainActivity.type.equals("1")){
                        MainActivity.id = String.valueOf(list.get(position).getUserId());
                    }else {
                        MainActivity.id = String.valueOf(list.get(position).getEnterpriseId());

                    }
                    //上传视频播放记录
                    if(position!=0){
                        // Reports the previous item when the user moves on. The string "100" marks
                        // a record already sent, so, for example, going from page 3 to page 4
                        // reports page 3 once and skips it when the user passes it again later.
                        // Page 0 has no previous item.
                        if(!list.get(position-1).getPlayTime().equals("100")){
                            // The like, comment and forward flags are each sent as "1" or "0". A
                            // like only counts when getIsFabulous is 1.
                            HttpUtils.addVideoRecord(list.get(position-1).getVideoId() + "", String.valueOf(list.get(position-1).getPlayTime()),list.get(position-1).getIsFabulous()==1?"1":"0",list.get(position-1).isEvaluate()?"1":"0",list.get(position-1).isZf() ?"1":"0").observe(getActivity(), response -> {
                                checkApi(response, new HttpCallBack<Object>() {
                                    @Override
                                    public void onSuccess(Object data, String msg) {

                                       // Set only on success, so a failed upload is retried the
                                       // next time the user leaves that same item.
                                       list.get(position-1).setPlayTime("100");
                                    }
                                });
                            });
                        }

                    }


                } else {
                    LogUtil.d("隐藏   onPageSelected");
                }


            }
        });

        mRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // Runs for every row that leaves the window. It pauses only when that row's data
                // source contains the URL now playing, so recycling some other row does not stop
                // the video.
                Jzvd jzvd = view.findViewById(R.id.videoPlayer);
                if (jzvd != null && Jzvd.CURRENT_JZVD != null &&
                        jzvd.jzDataSource != null && jzvd.jzDataSource.
                        containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                    // A video in fullscreen keeps playing even after its row scrolls out of the
                    // list.
                    if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN) {
                        Jzvd.goOnPlayOnPause();
                    }
                }
            }
        });
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        mAdapter = new AbsAdapter<VideoContentBean, FragmentVideoLookRecyclerBinding>() {


            @Override
            protected void onBindItem(FragmentVideoLookRecyclerBinding binding, VideoContentBean bean, int position) {

                JZDataSource jzDataSource = new JZDataSource(bean.getVideoUrl(), bean.getTitle());
                // Looping makes the clip restart when it ends, so a page keeps playing until the
                // user leaves it.
                jzDataSource.looping=true;
                binding.videoPlayer.setUp(jzDataSource, Jzvd.SCREEN_NORMAL);

                ImgLoader.display(bean.getVideoCover(), binding.videoPlayer.posterImageView);


                binding.videoPlayer.setGoneView(binding.videoContainerLeft);

                binding.des.setText(bean.getContent());
                binding.islikeNumber.setText(String.valueOf(bean.getLikeNum()));
                binding.tvComment.setText(String.valueOf(bean.getEvaluateNum()));

                ImgLoader.display(bean.getUserImg(), binding.head, R.mipmap.icon_mine_avatarr);
                binding.islike.setImageResource(bean.getIsFabulous() == 1 ? R.mipmap.home_like_select : R.mipmap.home_like);
                binding.name.setText(bean.getTitle());
                if (bean.getGenre().equals("1")) {
                    binding.type1.setText("简历");
                    binding.typeDes.setText("面试过" + bean.getInterviewTimes() + "家企业");
                    if(bean.getMetar()!=null){
                        // The distance string is cut at the decimal point and divided by 1000 in
                        // whole numbers, so "1534.7" becomes 1534 and then 1 km, and anything
                        // under 1000 shows 0 km. A non-numeric whole part would make parseInt
                        // throw.
                        binding.distance.setText("距离"+Integer.parseInt(bean.getMetar().split("[.]")[0])/1000 + "km");

                    }else {
                        binding.distance.setText("距离" + 0 + "km");
                    }
                } else if (bean.getGenre().equals("2")) {
                    binding.type1.setText("职位");
                    binding.typeDes.setText(bean.getInterviewTimes() + "人参加过面试");
                    binding.distance.setVisibility(View.VISIBLE);
                    if(bean.getMetar()!=null){
                        binding.distance.setText("距离"+Integer.parseInt(bean.getMetar().split("[.]")[0])/1000 + "km");

                    }else {
                        binding.distance.setText("距离" + 0 + "km");

                    }

                    binding.distance.setOnClickListener(v -> {
                        // Both coordinates are parsed without a null check here, unlike in the
                        // handler set a few lines below.
                        JumpMapUtil.jump(mActivity,Double.parseDouble(bean.getLatitude()),Double.parseDouble(bean.getLongitude()),bean.getTitle());
                    });

                }
                if (bean.getIsFollow() == 1) {
                    binding.guanzhuAdd.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.guanzhu_select));
                } else {
                    binding.guanzhuAdd.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.guanzhu_add));
                }
                // The follow button is always hidden after its icon is chosen, so its click
                // handler only runs if something makes it visible again.
                binding.guanzhuAdd.setVisibility(View.GONE);
                binding.distance.setOnClickListener(v -> {
                    // Opens the map only when both coordinates are present. The strings must still
                    // parse as numbers.
                    if (bean.getLatitude() != null && bean.getLongitude() != null) {
                        JumpMapUtil.jump(mActivity,Double.parseDouble(bean.getLatitude()),Double.parseDouble(bean.getLongitude()),bean.getTitle());
                    }

                });

                binding.videoPlayer.setOnVideoPlayProgressListener((type, currentPosition, duration) -> {
                    if (!bean.isAd()) {
                        double current=Double.parseDouble(String.valueOf(currentPosition));
                        double total=Double.parseDouble(String.valueOf(duration));
                    }
                });

                // Name, type label, description and avatar all route by genre the same way. Genre
                // "1" opens the talent page, and anything else opens the firm page with the
                // enterprise id.
                binding.name.setOnClickListener(v -> {
                    if (bean.getGenre().equals("1")) {
                        TalentsDetailActivity.froward(mContext, String.valueOf(bean.getUserId()),0);
                    } else {
                        FirmDetailActivity.froward(mContext, String.valueOf(bean.getEnterpriseId()),0);

                    }
                });
                binding.type1.setOnClickListener(v -> {
                    if (bean.getGenre().equals("1")) {
                        // Only this label passes 1 as the last argument. The other three profile
                        // links pass 0.
                        TalentsDetailActivity.froward(mContext, String.valueOf(bean.getUserId()),1);
                    } else {
                        FirmDetailActivity.froward(mContext, String.valueOf(bean.getEnterpriseId()),1);

                    }
                });
                binding.typeDes.setOnClickListener(v -> {
                    if (bean.getGenre().equals("1")) {
                        TalentsDetailActivity.froward(mContext, String.valueOf(bean.getUserId()),0);
                    } else {
                        FirmDetailActivity.froward(mContext, String.valueOf(bean.getEnterpriseId()),0);

                    }
                });
                binding.head.setOnClickListener(v->{
                    if (bean.getGenre().equals("1")) {
                        TalentsDetailActivity.froward(mContext, String.valueOf(bean.getUserId()),0);
                    } else {
                        FirmDetailActivity.froward(mContext, String.valueOf(bean.getEnterpriseId()),0);

                    }
                });

                binding.ivTranspond.setOnClickListener(v->{
                    // Only the id, URL and cover are copied into the object handed to the forward
                    // screen.
                    VideoInfoBean videoInfoBean=new VideoInfoBean();
                    videoInfoBean.setId(bean.getId());
                    videoInfoBean.setVideoUrl(bean.getVideoUrl());
                    videoInfoBean.setVideoCover(bean.getVideoCover());
                    TranspondActivity.froward(mContext,videoInfoBean);
                });

                binding.llComment.setOnClickListener(v->{
                    boolean isSelf;
                    // Decides whether the viewer owns this video. A worker is matched by user id
                    // as a string, and anyone else by enterprise id.
                    if (AppConfig.isWorker()) {
                        isSelf = String.valueOf(bean.getUserId()).equals(AppConfig.getUserInfo().getId());
                    } else {
                        isSelf = (bean.getEnterpriseId() == AppConfig.getUserInfo().getEnterpriseId());
                    }
                    new CommentDialog(isSelf, mContext, R.style.dialog, bean.getVideoId(), set -> {
                        // The dialog's callback returns the comment set. Its size becomes the
                        // shown count, and the bean is marked as commented so the next play record
                        // sends "1".
                        bean.setEvaluateNum(set.size());
                        bean.setEvaluate(true);
                        binding.tvComment.setText(String.valueOf(bean.getEvaluateNum()));
                    }).show();

                });

                binding.llLike.setOnClickListener(v -> {
                    HttpUtils.postLike(bean.getVideoId() + "").observe(getActivity(), response -> {
                        checkApi(response, new HttpCallBack<Object>() {
                            @Override
                            public void onSuccess(Object data, String msg) {
                                ToastUtil.show(msg);
                                // The new like state comes from the exact server message, not from
                                // a returned flag. A message that matches neither text leaves the
                                // count and state unchanged but still redraws them.
                                if (msg.equals("点赞成功")) {
                                    bean.setIsFabulous(1);
                                    bean.setLikeNum(bean.getLikeNum() + 1);

                                } else if (msg.equals("取消点赞")) {
                                    // An unliked item is marked with 2, not 0. Binding and this
                                    // handler only treat 1 as liked.
                                    bean.setIsFabulous(2);
                                    bean.setLikeNum(bean.getLikeNum() - 1);
                                }
                                binding.islikeNumber.setText(String.valueOf(bean.getLikeNum()));
                                if (bean.getIsFabulous() == 1) {
                                    binding.islike.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.home_like_select));
                                } else {
                                    binding.islike.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.home_like));
                                }
                            }
                        });

                    });
                });
                //关注 取消关注
                binding.guanzhuAdd.setOnClickListener(v -> {
                    // The follow target is the user id for genre "1" and the enterprise id
                    // otherwise, and the genre itself is sent as the type.
                    HttpUtils.postFollow(String.valueOf(bean.getGenre().equals("1") ? bean.getUserId() : bean.getEnterpriseId()), String.valueOf(bean.getGenre())).observe(getActivity(), response -> {
                                checkApi(response, new HttpCallBack<Object>() {
                                    @Override
                                    public void onSuccess(Object data, String msg) {
                                        ToastUtil.show(msg);
                                        if (msg.equals("关注成功")) {
                                            bean.setIsFollow(1);
                                        } else if (msg.equals("取消关注")) {
                                            bean.setIsFollow(0);
                                        }
                                        if (bean.getIsFollow() == 1) {
                                            binding.guanzhuAdd.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.guanzhu_select));
                                        } else {
                                            binding.guanzhuAdd.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.guanzhu_add));
                                        }
                                        // Posts to the "follow" channel after every successful
                                        // call, so other screens that observe it can refresh
                                        // whether the follow turned on or off.
                                        LiveDataBus.getInstance().with("follow", String.class).postValue("1");
                                    }

                                });

                            }
                    );
                });

            }

            @Override
            protected int getLayoutId() {
                return R.layout.fragment_video_look_recycler;
            }
        };
        return mAdapter;
    }

    /**
     * 自动播放
     */
    final void autoPlayVideo(int position) {
        // Without an attached child there is nothing to play, as happens before the first layout
        // or after the view is destroyed.
        if (mRecyclerView == null || mRecyclerView.getChildAt(0) == null) {
            LogUtil.d("mRecyclerView 为空");
            return;
        }
        //首个布局为对应需要播放的布局
        View itemView = mRecyclerView.getChildAt(0);
        // The player is taken from the first attached child, not looked up by the position
        // argument.
        CustomVideoPlayer customVideoPlayer = itemView.findViewById(R.id.videoPlayer);
        if (customVideoPlayer != null) {
            LogUtil.d("自动播放 = startVideo");
            // Starts playback through the custom player's preloading path instead of a direct
            // start.
            customVideoPlayer.startVideoAfterPreloading();
        } else {
            LogUtil.d("CustomVideoPlayer 为空");
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing the global player here stops the video when the host activity leaves the
        // foreground. onResume does not restart it.
        Jzvd.goOnPlayOnPause();

    }


}
