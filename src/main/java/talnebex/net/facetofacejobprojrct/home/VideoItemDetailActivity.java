/*
 * Shows one posted video in full. It fetches the video record by id, plays the video on a loop
 * through a proxy URL, and fills in the poster's avatar, name, time, description, like and comment
 * counts, follow button and distance. The first fetch, started from main(), also sets up the
 * player, runs the user-type setup and uploads a view record; each onResume fetches again but only
 * refreshes the views. The fetched VideoInfoBean is held in videoModel and changed in place by the
 * like, comment and follow handlers, which then post to PublicLiveDataBus so other screens can
 * update.
 */
package talnebex.net.facetofacejobprojrct.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;

import com.melvinix.baselibs.http.HttpCallBack;
import com.melvinix.baselibs.mcl.BindButterKnife;
import com.melvinix.baselibs.mcl.BindLayout;
import com.melvinix.baselibs.mcl.ImgLoader;
import com.melvinix.baselibs.mcl.ToastUtil;
import com.melvinix.baselibs.widget.RadiusTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.application.AppAplication;
import talnebex.net.facetofacejobprojrct.dialog.BigFaceDialogFragment;
import talnebex.net.facetofacejobprojrct.home.dialog.CommentDialog;
import talnebex.net.facetofacejobprojrct.home.dialog.CommentEntity;
import talnebex.net.facetofacejobprojrct.http.HttpUtils;
import talnebex.net.facetofacejobprojrct.http.bean.VideoInfoBean;
import talnebex.net.facetofacejobprojrct.mine.BigFaceActivity;
import talnebex.net.facetofacejobprojrct.pagebase.BaseActivity;
import talnebex.net.facetofacejobprojrct.video.CustomVideoPlayer;
import talnebex.net.facetofacejobprojrct.video.utils.AppConfig;
import talnebex.net.facetofacejobprojrct.video.utils.JumpMapUtil;
import talnebex.net.mypublic.PublicLiveDataBus;

@BindLayout(layoutId = R.layout.activity_video_item_detail)
@BindButterKnife

public class VideoItemDetailActivity extends BaseActivity {

    @BindView(R.id.videoDetailsBack)
    ImageView videoDetailsBack;
    @BindView(R.id.videoDetailsNumber)
    TextView videoDetailsNumber;
    @BindView(R.id.videoDetailsLikeImg)
    ImageView videoDetailsLikeImg;
    @BindView(R.id.videoDetailsCommentNumber)
    TextView videoDetailsCommentNumber;
    @BindView(R.id.videoDetailsAvatar)
    CircleImageView videoDetailsAvatar;
    @BindView(R.id.videoPushTime)
    TextView videoPushTime;
    @BindView(R.id.videoDetailsPushUser)
    TextView videoDetailsPushUser;
    @BindView(R.id.videoDetailsLook)
    ImageView videoDetailsLook;
    @BindView(R.id.videoDetailsJumpType)
    TextView videoDetailsJumpType;
    @BindView(R.id.videoDetailsJumpTypeContent)
    TextView videoDetailsJumpTypeContent;
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.videoplayer)
    CustomVideoPlayer videoplayer;
    @BindView(R.id.distance)
    RadiusTextView distance;
    @BindView(R.id.videoDetailsDes)
    TextView videoDetailsDes;
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.videoDetailsMore)
    ImageView videoDetailsMore;
    /**
     * Null until the first fetch succeeds, so onViewClicked returns early until then. The like,
     * comment and follow handlers change this same object, so later reads see their changes.
     */
    VideoInfoBean videoModel;
    private int type = 0;
    /**
     * Read from the intent in main() and used again by onResume to fetch the video a second time.
     */
    private String mViodeoId = "";
    /**
     * Created on the first tap of the more button and reused after that, so its listener is set
     * only once.
     */
    BigFaceDialogFragment dialogFragment;

    /**
     * Starts this screen for a video id and a type. The id goes under the key "viodeoId", which
     * main() reads back. FLAG_ACTIVITY_NEW_TASK lets callers pass a Context that is not an
     * Activity.
     */
    public static void froward(Context context, String videoId, int type) {
        Intent intent = new Intent(context, VideoItemDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("viodeoId", videoId);
        bundle.putInt("type", type);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    @Override
    protected void main() {
        // The id was stored with putSerializable, but a String extra reads back the same way, so
        // getStringExtra finds it.
        mViodeoId = getIntent().getStringExtra("viodeoId");
        // getExtras() is null when the intent carries no extras, so this line needs an intent
        // built like the one in froward().
        type = getIntent().getExtras().getInt("type");
        setTouch();
        // Passing false makes the first successful response also set up the player and send the
        // view record.
        getVideoDetails(mViodeoId, false);

    }

    /**
     * Requests the video and, on success, replaces videoModel. With b true only the views are
     * refreshed, as onResume needs. With b false the player is set up before initView, then
     * checkUserType and uploadProgress run, and both read the new videoModel. Only onSuccess is
     * overridden here, so videoModel changes only on a successful reply.
     */
    private void getVideoDetails(String videoId, boolean b) {
        HttpUtils.getVideoById(videoId).observe(this, response ->
                checkApi(response, new HttpCallBack<VideoInfoBean>() {
                    @Override
                    public void onSuccess(VideoInfoBean model, String msg) {
                        videoModel = model;
                        if (b) {
                            initView();
                        } else {
                            setvideoPlayer();
                            initView();
                            checkUserType();
                            uploadProgress();
                        }
                    }
                })
        );

    }

    /**
     * Fills every detail view from videoModel and sets the controls shown only to the owner; it
     * runs after each successful fetch. Integer.parseInt on the stored user id throws if that id
     * is not numeric.
     */
    final void initView() {
        // Owner branch: the follow button is hidden and the more button opens
        // BigFaceDialogFragment. The avatar and name set here are set again from videoModel below,
        // for every viewer.
        if (videoModel.getUserId() == Integer.parseInt(AppConfig.getUserInfo().getId())) {
            ImgLoader.display(AppConfig.getUserInfo().getHeadImgUrl(), videoDetailsAvatar);
            videoDetailsPushUser.setText(AppConfig.getUserInfo().getNickname());
            videoDetailsLook.setVisibility(View.GONE);
            videoDetailsMore.setVisibility(View.VISIBLE);
            videoDetailsMore.setOnClickListener(view -> {
                if (dialogFragment == null) {
                    dialogFragment = new BigFaceDialogFragment();
                    // Confirming deletes the work on the server, shows a toast and goes back 1.5 s
                    // later, which also releases the player through onBackPressed. The other
                    // choice closes the dialog and opens BigFaceActivity for this video id.
                    dialogFragment.setOnBigFaceClickListener((dialog, isOk) -> {
                        if (isOk) {
                            HttpUtils.getDeleteWork(videoModel.getId()).observe(this, response ->
                                    checkApi(response, new HttpCallBack<Object>() {
                                        @Override
                                        public void onSuccess(Object result, String msg) {
                                            showToast("视频删除成功");
                                            new Handler().postDelayed(() -> onBackPressed(), 1500);
                                        }
                                    }));
                        } else {
                            dialog.dismiss();
                            BigFaceActivity.froward(mContext, videoModel.getId());
                        }
                    });
                }
                dialogFragment.show(getSupportFragmentManager());
            });
        }
        ImgLoader.display(videoModel.getUserImg(), videoDetailsAvatar);
        videoDetailsPushUser.setText(videoModel.getUserName());
        videoDetailsNumber.setText(String.valueOf(videoModel.getLikeNum()));
        videoPushTime.setText(videoModel.getCreateTime());
        videoDetailsDes.setText(videoModel.getContent());
        videoDetailsCommentNumber.setText(String.valueOf(videoModel.getEvaluateNum()));
        // The follow button stays hidden when the viewer already follows (isFollow 1) or owns the
        // video; otherwise it shows with the add icon.
        if (videoModel.getIsFollow() == 1 || videoModel.getUserId() == Integer.parseInt(AppConfig.getUserInfo().getId())) {
            videoDetailsLook.setVisibility(View.GONE);
        } else {
            videoDetailsLook.setVisibility(View.VISIBLE);
            videoDetailsLook.setImageDrawable(getResources().getDrawable(R.mipmap.guanzhu_add));

        }
        // Genre "1" labels the link as a résumé and shows the number of firms interviewed at;
        // genre "2" labels it as a job and shows the number of interviewees. Any other genre
        // leaves both texts as they were, and a null genre throws.
        if (videoModel.getGenre().equals("1")) {
            videoDetailsJumpType.setText("简历");
            videoDetailsJumpTypeContent.setText("面试过" + videoModel.getInterviewTimes() + "家企业");
        } else if (videoModel.getGenre().equals("2")) {
            videoDetailsJumpType.setText("职位");
            videoDetailsJumpTypeContent.setText(videoModel.getInterviewTimes() + "人参加过面试");
        }

        if (videoModel.getMetar() != null) {
            // metar is in metres: the whole kilometres are shown, so "1234.56" shows as 1 km. Empty
            // or non-numeric text throws.
            int metar = Integer.parseInt(videoModel.getMetar().split("[.]")[0]) / 1000;
            distance.setText("距离" + metar + "km");
        } else {
            distance.setText("距离0km");
        }

        // Tapping the distance opens a map at the poster's latitude and longitude, labelled with
        // the poster's name.
        distance.setOnClickListener(view -> {
            JumpMapUtil.jump(mActivity,videoModel.getLatitude(),videoModel.getLongitude(),videoModel.getUserName());
        });

        // Only isFabulous 1 counts as liked; 0, 2 or any other value shows the plain icon.
        if (videoModel.getIsFabulous() == 1) {
            videoDetailsLikeImg.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.home_like_select));
        } else {
            videoDetailsLikeImg.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.home_like));
        }
    }

    /**
     * Both back controls go through onBackPressed, so the player is released whichever one is
     * tapped.
     */
    private void setTouch() {
        ll_back.setOnClickListener(v -> onBackPressed());
        videoDetailsBack.setOnClickListener(v -> onBackPressed());
    }

    /**
     * Plays the URL that the app proxy returns for the video URL, looping and in normal rather
     * than full-screen mode, with the cover loaded into the poster view. setGoneView hands ll1 and
     * ll2 to the player.
     */
    final void setvideoPlayer() {
        String proxyUrl = AppAplication.getProxy(mContext).getProxyUrl(videoModel.getVideoUrl());
        JZDataSource jzdata = new JZDataSource(proxyUrl, videoModel.getUserName());
        jzdata.looping = true;
        videoplayer.setUp(jzdata, Jzvd.SCREEN_NORMAL);
        ImgLoader.display(videoModel.getVideoCover(), videoplayer.posterImageView);
        videoplayer.startVideoAfterPreloading();
        videoplayer.setGoneView(ll1, ll2);
    }

    /**
     * Sends a record for this video with the fixed values "1", "0" and "0" and the like state as 1
     * or 0; any isFabulous other than 1 sends 0. The reply is ignored.
     */
    final void uploadProgress() {
        HttpUtils.addVideoRecord(String.valueOf(videoModel.getId()), "1", String.valueOf(videoModel.getIsFabulous() == 1 ? 1 : 0), "0", "0").observe(this, response -> checkApi(response, new HttpCallBack<Object>() {
            @Override
            public void onSuccess(Object result, String msg) {

            }
        }));
    }

    @OnClick({R.id.videoDetailsLike, R.id.videoDetailsComment, R.id.videoDetailsShare, R.id.videoDetailsLook, R.id.videoDetailsAvatar})
    public void onViewClicked(View view) {
        // Clicks that arrive before the first fetch succeeds are dropped, because every branch
        // reads videoModel.
        if (videoModel == null) {
            return;
        }
        switch (view.getId()) {
//            点赞
            case R.id.videoDetailsLike:
                HttpUtils.postLike(String.valueOf(videoModel.getId())).observe(this, response ->
                        checkApi(response, new HttpCallBack<Object>() {
                            @Override
                            public void onSuccess(Object result, String sucmsg) {
                                ToastUtil.show(sucmsg);
                                // The reply message decides the new state: the like message sets
                                // isFabulous to 1 and adds one, and the cancel message sets it to
                                // 2 and subtracts one. For example, 5 becomes 6 after a like and 5
                                // again after a cancel. Any other message still shows the toast
                                // and posts LikeStatus but leaves the state unchanged.
                                if (sucmsg.equals("点赞成功")) {
                                    videoModel.setIsFabulous(1);
                                    videoModel.setLikeNum(videoModel.getLikeNum() + 1);
                                } else if (sucmsg.equals("取消点赞")) {
                                    videoModel.setIsFabulous(2);
                                    videoModel.setLikeNum(videoModel.getLikeNum() - 1);
                                }
                                videoDetailsNumber.setText(String.valueOf(videoModel.getLikeNum()));
                                if (videoModel.getIsFabulous() == 1) {
                                    videoDetailsLikeImg.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.home_like_select));
                                } else {
                                    videoDetailsLikeImg.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.home_like));
                                }
                                //点赞成功更新首页
                                PublicLiveDataBus.getInstance().with("LikeStatus").postValue("1");
                            }
                        }));
                break;
//            评论
            case R.id.videoDetailsComment:
                // isSelf is true when the viewer owns the video. Worker accounts compare their
                // user id with the poster's as strings; other accounts compare enterprise ids.
                boolean isSelf;
                if (AppConfig.isWorker()) {
                    isSelf = String.valueOf(videoModel.getUserId()).equals(AppConfig.getUserInfo().getId());
                } else {
                    isSelf = videoModel.getEnterpriseId() == AppConfig.getUserInfo().getEnterpriseId();
                }
                // The video id is parsed to int here, so a non-numeric id throws before the dialog
                // opens. After a successful comment, the count becomes the size of the list the
                // dialog returns, not the old count plus one.
                new CommentDialog(isSelf, mContext, R.style.dialog, Integer.parseInt(videoModel.getId()), new CommentDialog.OnEvaluateListener() {
                    @Override
                    public void onEvaluateSuccess(List<CommentEntity> list) {
                        videoModel.setEvaluateNum(list.size());
                        videoDetailsCommentNumber.setText(String.valueOf(videoModel.getEvaluateNum()));
                        PublicLiveDataBus.getInstance().with("TalkStatus").postValue("1");
                    }
                }).show();
                break;
//            发送
            case R.id.videoDetailsShare:
                TranspondActivity.froward(mContext, videoModel);
                break;
//            用户头像
            case R.id.videoDetailsAvatar:
                // Genre "1" opens the poster's talent page by user id; every other genre, "2"
                // included, opens the firm page by enterprise id.
                if (videoModel.getGenre().equals("1")) {
                    TalentsDetailActivity.froward(this, String.valueOf(videoModel.getUserId()), 0);
                } else {
                    FirmDetailActivity.froward(this, String.valueOf(videoModel.getEnterpriseId()), 0);
                }
                break;

//            用户+关注
            case R.id.videoDetailsLook:
                guanZhu(videoModel);
                break;
            default:
                break;
        }
    }

    @Override
    public void initWorkerView() {
        super.initWorkerView();
    }

    @Override
    public void initRecruiterView() {
        // For recruiter accounts, sets the jump label to the job text after the base class's
        // setup.
        super.initRecruiterView();
        videoDetailsJumpType.setText("职位");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the playback paused in onPause, then fetches again with b true, so counts and
        // follow state changed elsewhere show up without setting the player up again.
        Jzvd.goOnPlayOnResume();
        getVideoDetails(mViodeoId, true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.goOnPlayOnPause();
    }

    @Override
    public void onBackPressed() {
        // Releasing all players first stops playback before the screen closes; the delete flow in
        // initView also goes through here.
        Jzvd.releaseAllVideos();
        super.onBackPressed();
    }

    /**
     * Follows or unfollows the poster: genre "1" targets the user id, any other genre targets the
     * enterprise id, and the genre is sent along. bean is videoModel, so later initView calls see
     * the new isFollow.
     */
    private void guanZhu(VideoInfoBean bean) {
        HttpUtils.postFollow(bean.getGenre().equals("1") ? String.valueOf(bean.getUserId()) : String.valueOf(bean.getEnterpriseId()), String.valueOf(bean.getGenre())).observe(this, response -> {
            checkApi(response, new HttpCallBack<Object>() {
                @Override
                public void onSuccess(Object result, String msg) {
                    // The reply message decides the state. On follow, the selected icon shows for
                    // one second and then the button hides; on unfollow, the add icon returns. An
                    // unrecognised message keeps the old isFollow and redraws for it.
                    if (msg.equals("关注成功")) {
                        bean.setIsFollow(1);
                    } else if (msg.equals("取消关注")) {
                        bean.setIsFollow(0);
                    }
                    if (bean.getIsFollow() == 1) {
                        videoDetailsLook.setImageDrawable(getResources().getDrawable(R.mipmap.guanzhu_select));
                        new Handler().postDelayed(() -> videoDetailsLook.setVisibility(View.GONE), 1000);
                    } else {
                        videoDetailsLook.setImageDrawable(getResources().getDrawable(R.mipmap.guanzhu_add));
                    }
                }
            });
        });

    }

}
