/*
 * Shows a vertically paged, one-video-per-screen recommendation feed and fetches it five items per
 * request. sendHttpRequest loads a page through HttpUtils. When a distance filter is set, it loads
 * only once stored coordinates are positive, and the location listener supplies those coordinates.
 * The paging listener plays the selected video, publishes its owner to MainActivity.type and
 * MainActivity.id, and reports the watch record of the page before it. Each bound row wires like,
 * follow, comment, share and detail actions. Follow state is cached in AppConfig, which each bind
 * and onResume both read.
 */
package talnebex.net.facetofacejobprojrct.home.video;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.ethanhua.skeleton.SkeletonScreen;
import com.melvinix.baselibs.http.HttpCallBack;
import com.melvinix.baselibs.mcl.AbsAdapter;
import com.melvinix.baselibs.mcl.ImgLoader;
import com.melvinix.baselibs.mcl.LiveDataBus;
import com.melvinix.baselibs.mcl.ToastUtil;
import com.melvinix.baselibs.utils.LogUtil;
import com.melvinix.baselibs.utils.StringCheckUtils;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.application.AppAplication;
import talnebex.net.facetofacejobprojrct.databinding.FragmentVideoLookRecyclerBinding;
import talnebex.net.facetofacejobprojrct.home.FirmDetailActivity;
import talnebex.net.facetofacejobprojrct.home.HomeRecommendBean;
import talnebex.net.facetofacejobprojrct.home.OnViewPagerListener;
import talnebex.net.facetofacejobprojrct.home.TalentsDetailActivity;
import talnebex.net.facetofacejobprojrct.home.TranspondActivity;
import talnebex.net.facetofacejobprojrct.home.dialog.CommentDialogTwo;
import talnebex.net.facetofacejobprojrct.home.dialog.CommentEntity;
import talnebex.net.facetofacejobprojrct.http.HttpUtils;
import talnebex.net.facetofacejobprojrct.http.bean.UserAddressInfoBean;
import talnebex.net.facetofacejobprojrct.http.bean.VideoContentBean;
import talnebex.net.facetofacejobprojrct.http.bean.VideoInfoBean;
import talnebex.net.facetofacejobprojrct.main.MainActivity;
import talnebex.net.facetofacejobprojrct.pagebase.BaseRecyclerFragment;
import talnebex.net.facetofacejobprojrct.video.CustomVideoPlayer;
import talnebex.net.facetofacejobprojrct.video.utils.AppConfig;
import talnebex.net.facetofacejobprojrct.video.utils.JumpMapUtil;

/** * 推荐 * */
public class VideoRecopmmendRecyclerFragment extends BaseRecyclerFragment<VideoContentBean> {
    private SkeletonScreen mSkeletonScreen;
    /**
     * Created in setLayoutManager and given its paging listener in main, so main dereferences it
     * and needs it built first.
     */
    private ViewPagerLayoutManager mViewPagerLayoutManager;
    /**
     * Assigned inside getAdapter; its getList backs the list rebuilt in onPageSelected and the
     * forwarded flag set in onActivityResult.
     */
    AbsAdapter<VideoContentBean, FragmentVideoLookRecyclerBinding> mAdapter;
    /**
     * Index of the page last handled by onPageSelected, starting at 0. It decides which page
     * onPageRelease pauses, which follow button onResume updates and which item onActivityResult
     * marks.
     */
    int mCurrentPosition = 0;
    /**
     * Every bind appends the row's follow button here; findCurrentLook scans the whole list.
     */
    List<ImageView> imgLook = new ArrayList<>();
    /**
     * Cleared on each successful load and refilled with the adapter's whole list at every page
     * selection. Its first entries are therefore in adapter order, which lets position and
     * position-1 index it.
     */
    List<VideoContentBean> list = new ArrayList<>();
    /**
     * Owner id of the row being bound: the user id for genre "1", otherwise the enterprise id. It
     * is the key for the follow cache.
     */
    String id="";
    String type="";
    /**
     * Follow state of the row being bound, taken from AppConfig. A negative value from the cache
     * means no entry exists yet.
     */
    int isFollow=2;

    /**
     * Gives the fragment an empty arguments Bundle.
     */
    public static Fragment newInstance() {
        Bundle bundle = new Bundle();
        VideoRecopmmendRecyclerFragment fragment = new VideoRecopmmendRecyclerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void sendHttpRequest() {
        limit = 5;
            if(AppConfig.getDistance()>0){
                //根据距离获取视频
                if(Double.valueOf(AppConfig.getUserAddressInfoBean().getLatitude())>0&&
                        Double.valueOf(AppConfig.getUserAddressInfoBean().getLongitude())>0){
                    loadData();
                }
            }else{
                loadData();
            }
    }

    private void loadData() {
        // Requests the current page with a first argument of 1. On success it clears list, hands
        // the items to load and resets the video-select-change flag. That flag is reset even when
        // bean is null and nothing is loaded.
        HttpUtils.getPersonalInfo( 1,page,  limit).observe(this,response -> checkApi(response, new HttpCallBack<HomeRecommendBean>() {
                    @Override
                    public void onSuccess(HomeRecommendBean bean, String s) {

                        Log.e("datae===","page=="+page);
                        if(bean!=null&&bean.getList().size()>0){
                            for (int i = 0; i < bean.getList().size(); i++) {
                                Log.e("datae===","video  id=="+bean.getList().get(i).getVideoId());

                            }
                        }
                        // Cleared so the next onPageSelected rebuilds it from the adapter's
                        // updated list.
                        list.clear();
                        if(bean!=null)
                            load(bean.getList());
                        AppConfig.setVideoSelectChange(false);


                    }
                })
        );
    }

    @Override
    protected void initSkeleton() {
    }

    @Override
    public RecyclerView.LayoutManager setLayoutManager() {
        mViewPagerLayoutManager = new ViewPagerLayoutManager(mContext, OrientationHelper.VERTICAL);
        return mViewPagerLayoutManager;
    }

    @Override
    protected void main() {
        super.main();

        //获取实时数据和获取保存最近一次数据
         LiveDataBus.getInstance()
                 .with("refresh", String.class)
                 .observe(this, s -> {
           // A refresh restarts at page 1 and goes through sendHttpRequest, so the distance gate
           // still applies.
           page=1;
            sendHttpRequest();
        });



        mViewPagerLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {

            @Override
            public void onInitComplete() {
                // Only on the first page is the player in the first attached child started
                // automatically.
                if (page == 1) {
                    LogUtil.d("是否播放第一条");
                    if (mRecyclerView == null) {
                        LogUtil.d("mRecyclerView 为空");
                        return;
                    }
                    CustomVideoPlayer videoPlayer = mRecyclerView.getChildAt(0).findViewById(R.id.videoPlayer);
                    if (videoPlayer != null) {
                        LogUtil.d("自动播放 = startVideo");
                        videoPlayer.startVideo();
                    }
                }
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                // Pauses playback only when the page being released is the one currently selected.
                if (mCurrentPosition == position) {
                    Jzvd.goOnPlayOnPause();
                }
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                // The list is rebuilt before anything else because the lookups below index it by
                // position. The append happens even when the selection is unchanged and the method
                // returns.
                list.addAll(mAdapter.getList());
                if (mCurrentPosition == position) {
                    return;
                }
                mCurrentPosition = position;
                // Publishes the selected item's owner: genre "1" uses userId, any other genre uses
                // enterpriseId. onResume reads these static fields.
                MainActivity.type= list.get(position).getGenre();
                if(MainActivity.type.equals("1")){
                    //人才
                    MainActivity.id=String.valueOf(list.get(position).getUserId());
                }else{
                    //企业+
                    MainActivity.id=String.valueOf(list.get(position).getEnterpriseId());
                }

                autoPlayVideo(position);
                // Reports the previous page's record when leaving it, unless its playTime is
                // already "100". The three flags are sent as "0" when set and "1" when not. For
                // example, liked, not commented and not forwarded sends "0", "1", "1".
                if(position!=0){
                    if(!list.get(position-1).getPlayTime().equals("100")){
                        HttpUtils.addVideoRecord(""+list.get(position-1).getVideoId(),String.valueOf(list.get(position-1).getPlayTime()),
                                list.get(position-1).getIsFabulous()==1?"0":"1",
                                list.get(position-1).isEvaluate()?"0":"1",  list.get(position-1).isZf()?"0":"1").observe(getActivity(),response -> checkApi(response, new HttpCallBack<Object>() {
                            @Override
                            public void onSuccess(Object o, String s) {
                                if(true){

                                    // A list of at least position entries guarantees that index
                                    // position-1 exists.
                                    if(list.size()<position){
                                        return;
                                    }
                                    // "100" marks the record as sent, so selecting the next page
                                    // again does not resend it. It also stops the progress
                                    // listener, which writes only below 1, from overwriting it.
                                    list.get(position-1).setPlayTime("100");
                                }
                            }
                        }));

                    }

                }

            }
        });


        // When a row leaves the window while it holds the URL of the active player, playback
        // pauses, except in full screen.
        mRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {

            }
            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                Jzvd videoPlayer = view.findViewById(R.id.videoPlayer);
                if (videoPlayer == null) {
                    return;
                }
                if (Jzvd.CURRENT_JZVD != null && videoPlayer.jzDataSource != null &&
                        videoPlayer.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                    if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN) {
                        Jzvd.goOnPlayOnPause();
                    }
                }
            }
        });
    }


    @Override
    protected RecyclerView.Adapter getAdapter() {
         // Builds the row adapter and keeps it in mAdapter. onBindItem fills one page and wires
         // its clicks.
         return mAdapter = new AbsAdapter<VideoContentBean, FragmentVideoLookRecyclerBinding>() {
            @Override
            protected void onBindItem(FragmentVideoLookRecyclerBinding binding, VideoContentBean item, int position  ) {
                // onPageSelected returns early for position 0 while mCurrentPosition is still 0,
                // so the first item's owner is published here instead.
                if(position==0){
                    MainActivity.type= item.getGenre();
                    if(item.getGenre().equals("1")){
                        MainActivity.id=String.valueOf(item.getUserId());
                    }else{
                        MainActivity.id=String.valueOf(item.getEnterpriseId());
                    }

                }
                // Video type 2 hides the left container, distance, name and info block; every
                // other type shows them again for recycled rows.
                if(item.getVideoType()==2){
                    binding.videoContainerLeft.setVisibility(View.GONE);
                    binding.distance.setVisibility(View.GONE);
                    binding.name.setVisibility(View.GONE);
                    binding.llInfo.setVisibility(View.GONE);
                }else{
                    binding.videoContainerLeft.setVisibility(View.VISIBLE);
                    binding.distance.setVisibility(View.VISIBLE);
                    binding.name.setVisibility(View.VISIBLE);
                    binding.llInfo.setVisibility(View.VISIBLE);
                }

                // The checked video URL goes through the application's proxy before playback.
                String proxyUrl = AppAplication.getProxy(mContext).getProxyUrl(StringCheckUtils.checkString(item.getVideoUrl()));

                Log.e("liset==","video urle=="+item.getVideoUrl());
                JZDataSource jzDataSource = new JZDataSource(proxyUrl, item.getTitle());
                // Looping keeps a page's video repeating until the user swipes away.
                jzDataSource.looping = true;
                binding.videoPlayer.setUp(jzDataSource, Jzvd.SCREEN_NORMAL );
                ImgLoader.display(item.getVideoCover(),binding.videoPlayer.posterImageView);

                // One follow button is added per bind and tagged with its position. onResume
                // picks the attached button whose tag matches mCurrentPosition.
                binding.guanzhuAdd.setTag(position);
                imgLook.add(binding.guanzhuAdd);


               binding.videoPlayer.setGoneView(binding.videoContainerLeft);
                binding.des.setText(item.getContent());
                binding.islikeNumber.setText(String.valueOf(item.getLikeNum()));
                binding.tvComment.setText(String.valueOf(item.getEvaluateNum()));
                ImgLoader.display(item.getUserImg(),binding. head,R.mipmap.icon_mine_avatarr);



                // A like state of 1 shows the selected icon; any other value shows the plain one.
                binding.islike.setImageResource(item.getIsFabulous()==1?R.mipmap.home_like_select:R.mipmap.home_like);
                if (item.getMetar()!=null){
                    // Metar is cut at the first dot and its integer part, in metres, is divided by
                    // 1000. For example, "12345.6" gives 12345 / 1000 = 12, shown as "距离12km". A
                    // null value shows 0km.
                    binding. distance.setText("距离"+Integer.parseInt(item.getMetar().split("[.]")[0])/1000+"km");
                }else {
                    binding. distance.setText("距离"+0+"km");

                }
                binding.name.setText(item.getTitle());

                // The listener is cleared first because rows are recycled, and an earlier genre
                // "2" bind may have set a map jump on this view.
                binding.distance.setOnClickListener(null);
                // Genre "1" shows a résumé label with the number of companies interviewed. Genre
                // "2" shows a position label with the interview count, and its distance opens a
                // map at the item's coordinates.
                if(item.getGenre().equals("1")){
                    binding.type1.setText("简历");
                    binding.typeDes.setText(   "面试过"+item.getInterviewTimes()+"家企业");
                }else if(item.getGenre().equals("2")){
                    binding.type1.setText("职位");
                    binding.typeDes.setText(   item.getInterviewTimes()+"人参加过面试");
                    binding.distance.setOnClickListener(view -> {
                        JumpMapUtil.jump(mActivity,Double.parseDouble(item.getLatitude()),Double.parseDouble(item.getLongitude()),item.getTitle());

                    });
                }
                if(item.getGenre().equals("1")){
                    //人才
                    id=String.valueOf(item.getUserId());
                }else{
                    //企业+
                    id=String.valueOf(item.getEnterpriseId());
                }
                // The cached follow state takes priority over the item's field. Only when the
                // cache has no entry (negative) is it seeded from the item.
                isFollow = AppConfig.getIsFollow(id, item.getGenre());
                if(isFollow<0){
                    AppConfig.setIsFollow(id, item.getGenre(), item.getIsFollow());
                    isFollow=item.getIsFollow();
                }
                // While the fragment is hidden the button keeps its previous state; onResume later
                // sets the current row's button.
                if(!isHidden()){
                    if(isFollow==1){
                        binding.guanzhuAdd.setVisibility(View.GONE);
                    }else{
                        binding.guanzhuAdd.setVisibility(View.VISIBLE);
                        binding.guanzhuAdd.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.guanzhu_add));
                    }
                }

                // Stores the watched fraction now/duration while the stored playTime is below 1,
                // and stores "1" once it reaches 0.8. For example, 6000 of 30000 gives "0.2", and
                // 24000 of 30000 gives "1".
                binding.videoPlayer.setOnVideoPlayProgressListener((position1, now, duration) -> {
                     double playTime=Double.parseDouble(String.valueOf(now));
                     double timeCount=Double.parseDouble(String.valueOf(duration));
                     double persen=playTime/timeCount;
                    Log.e("now=====",playTime+"=="+timeCount);
                    if(Double.valueOf( item.getPlayTime())<1){
                        if(persen>=.8){
                            item.setPlayTime("1");
                        }else{
                            item.setPlayTime(String.valueOf(persen));
                        }
                    }
                });






                // Name and avatar open the owner's detail page with 0: the talent page for genre
                // "1", otherwise the firm page.
                binding.name.setOnClickListener(view -> {
                    if(item.getGenre().equals("1")){
                         TalentsDetailActivity.froward(mContext,String.valueOf(item.getUserId()),0);

                    }else{
                         FirmDetailActivity.froward(mContext,String.valueOf(item.getEnterpriseId()),0);
                    }
                });

                binding.head.setOnClickListener(view -> {
                    if(item.getGenre().equals("1")){
                          TalentsDetailActivity.froward(mContext,String.valueOf(item.getUserId()),0);

                    }else{
                           FirmDetailActivity.froward(mContext,String.valueOf(item.getEnterpriseId()),0);
                    }
                });

                // The type label opens the same detail page with 1 instead of 0.
                binding.type1.setOnClickListener(view -> {
                    if(item.getGenre().equals("1")){
                          TalentsDetailActivity.froward(mContext,String.valueOf(item.getUserId()),1);

                    }else{
                          FirmDetailActivity.froward(mContext,String.valueOf(item.getEnterpriseId()),1);
                    }
                });


                // Passes the video's id, URL and cover to the forward screen with request code
                // 104, which onActivityResult checks.
                binding.ivTranspond.setOnClickListener(view -> {
                    VideoInfoBean videoInfoBean=new VideoInfoBean();
                    videoInfoBean.setId(item.getId());
                    videoInfoBean.setVideoUrl(item.getVideoUrl());
                    videoInfoBean.setVideoCover(item.getVideoCover());
                    Intent intent = new Intent(mContext, TranspondActivity.class);
                    Bundle bundle=new Bundle();
                    bundle.putSerializable("bean",videoInfoBean);
                    intent.putExtras(bundle);
                    startActivityForResult(intent,104);
                });



                binding.llComment.setOnClickListener(view -> {
                    if(AppConfig.isWorker()){
                        String.valueOf(item.getUserId()).equals(AppConfig.getUserInfo().getId());
                    }else{
                        item.getEnterpriseId();
                        AppConfig.getUserInfo().getEnterpriseId();
                    }

                    // Opens the comment dialog for this video. On success the count becomes the
                    // size of the returned list and the base list's item at this position is
                    // marked as evaluated.
                    new XPopup.Builder(getContext()).asCustom(new CommentDialogTwo(getContext(),item.getVideoId(), new CommentDialogTwo.OnEvaluateListener() {
                        @Override
                        public void onEvaluateSuccess(List<CommentEntity> entityList) {
                            item.setEvaluateNum(entityList.size());
                            mList.get(position).setEvaluate(true);
                            binding.tvComment.setText(String.valueOf(item.getEvaluateNum()));

                        }
                    })).show();
                });

                binding.llLike.setOnClickListener(view -> {

                    // The server's message decides the new state: "点赞成功" sets like to 1 and adds
                    // one, "取消点赞" sets it to 2 and subtracts one. Any other message leaves the
                    // state unchanged but still redraws the count and icon.
                    HttpUtils.postLike(""+item.getVideoId()).observe( getActivity(),response -> checkApi(response, new HttpCallBack<Object>() {
                        @Override
                        public void onSuccess(Object o, String s) {
                            ToastUtil.show(s);
                            if(s.equals("点赞成功")){
                                item.setIsFabulous(1);
                                item.setLikeNum(item.getLikeNum()+1);
                            }else if(s.equals("取消点赞")){
                                item.setIsFabulous(2);
                                item.setLikeNum(item.getLikeNum()-1);
                            }
                            binding.islikeNumber.setText(String.valueOf(item.getLikeNum()));
                            if(item.getIsFabulous()==1){
                               binding. islike.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.home_like_select));
                            }else{
                               binding. islike.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.home_like));
                            }
                        }
                    }));

                });
                binding.guanzhuAdd.setOnClickListener(view -> {

                    // Follows the owner chosen by genre. "关注成功" sets 1, "取消关注" sets 0. When the
                    // result is followed, the cache entry becomes 1 and the button hides after
                    // 1000 ms. A "follow" bus event is posted in every case.
                    HttpUtils.postFollow(String.valueOf(item.getGenre().equals("1")?item.getUserId():item.getEnterpriseId()),String.valueOf(item.getGenre())).observe(getActivity(),response -> checkApi(response, new HttpCallBack<Object>() {
                        @Override
                        public void onSuccess(Object o, String s) {
                            ToastUtil.show(s);
                            if(s.equals("关注成功")){
                                item.setIsFollow(1);
                            }else if(s.equals("取消关注")){
                                item.setIsFollow(0);
                            }

                            if(item.getIsFollow()==1){
                                AppConfig.setIsFollow(String.valueOf(item.getGenre().equals("1")?item.getUserId():item.getEnterpriseId()), item.getGenre(), 1);
                                binding.guanzhuAdd.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.guanzhu_select));
                                new Handler().postDelayed(() -> binding.guanzhuAdd.setVisibility(View.GONE),1000);

                            }else{
                                binding.guanzhuAdd.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.guanzhu_add));
                            }
                            LiveDataBus.getInstance()
                                    .with ("follow", String.class)
                                    .postValue("1");
                        }
                    }));

                });

            }
            @Override
            protected int getLayoutId() {
                return R.layout.fragment_video_look_recycler;
            }
        };
    }


    /**
     * The position argument is not read; the player started is the one in the RecyclerView's first
     * attached child.
     */
    final void autoPlayVideo(int position) {
        if (mRecyclerView == null) {
            LogUtil.d("mRecyclerView 为空");
            return;
        }
        CustomVideoPlayer videoPlayer = mRecyclerView.getChildAt(0).findViewById(R.id.videoPlayer);
        if (videoPlayer != null) {
            LogUtil.d("自动播放 = startVideo");
            videoPlayer.startVideo();
        }
    }


  @Override
  public void onResume() {
        super.onResume();
        ImageView look = findCurrentLook();
        if(look!=null){
            LogUtil.e("id ="+MainActivity.id);
            LogUtil.e("type ="+MainActivity.type);
            LogUtil.e("isLook ="+AppConfig.getIsFollow(MainActivity.id, MainActivity.type));
            if(AppConfig.getIsFollow(MainActivity.id, MainActivity.type)==1){
                look.setVisibility(View.GONE);
            }else{
                look.setImageDrawable(getResources().getDrawable(R.mipmap.guanzhu_add));
                look.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Scans every collected button and keeps the last one that is attached and tagged with
     * mCurrentPosition. It returns null when none match.
     */
    private ImageView findCurrentLook() {
        ImageView look = null;
        for (ImageView img : imgLook) {
            if (img.isAttachedToWindow() && Integer.valueOf(mCurrentPosition).equals(img.getTag())) {
                look = img;
            }
        }
        return look;
    }


    @Override
    public void onPause() {
        super.onPause();
        Jzvd.goOnPlayOnPause();
    }



    //获取当前的高德地图位置信息
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;

    /**
     * Builds an AMap client for a single, most recent fix and starts it. Any exception from setup
     * is rethrown unchecked. The result arrives in mAMapLocationListener, which is attached after
     * startLocation.
     */
    private void initLocation() {
    // 高德地图定位功能
        try {
            mLocationClient = new AMapLocationClient(getActivity().getApplicationContext());
            mLocationOption = new AMapLocationClientOption();
            mLocationOption .setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

            // Each setLocationMode call replaces the last, so Device_Sensors is the mode that
            // stays.
            mLocationOption .setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
            mLocationOption .setLocationMode(AMapLocationClientOption.AMapLocationMode.Device_Sensors);
            mLocationOption .setOnceLocation(true);
            mLocationOption .setOnceLocationLatest(true);
            mLocationClient .setLocationOption(mLocationOption);
            mLocationClient .startLocation();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        mLocationClient.setLocationListener(mAMapLocationListener);
    }


    /**
     * A null fix is ignored and an error code is only logged. A successful fix stores both
     * coordinates as strings in the saved address bean, then calls sendHttpRequest, whose distance
     * gate passes once both values are positive.
     */
    AMapLocationListener mAMapLocationListener=new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (null != amapLocation) {
                if (amapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                    UserAddressInfoBean userAddressInfoBean = AppConfig.getUserAddressInfoBean();
                    userAddressInfoBean.setLatitude(amapLocation.getLatitude()+"");
                    userAddressInfoBean.setLongitude(amapLocation.getLongitude()+"");
                    AppConfig.setUserAddressInfoBean(userAddressInfoBean);
                    sendHttpRequest();
                    double latitude = amapLocation.getLatitude();
                    double longitude = amapLocation.getLongitude();
                } else {
                    Log.e("AmapError", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                }
            }
        }
    };


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==104){
            mAdapter.getList().get(mCurrentPosition).setZf(true);
        }
    }
}
