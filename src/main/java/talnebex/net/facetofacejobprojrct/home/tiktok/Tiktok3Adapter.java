/*
 * Feeds a PagerAdapter with one short-video page per VideoContentBean, each page playing its clip
 * through its own MediaPlayer drawn on a SurfaceView. instantiateItem takes a pooled page view or
 * inflates one, creates a player, and hooks a SurfaceHolder callback that loads the URL and
 * prepares it asynchronously once the surface exists; the prepared callback then starts playback.
 * destroyItem releases that player, drops the page's preload task and returns the view to the pool
 * for a later bind. Like, forward and follow taps go to a TikTok3Listener by position, while
 * play() works on the player and holder left in shared fields by the latest bind and surface
 * creation.
 */
package talnebex.net.facetofacejobprojrct.home.tiktok;

import android.app.Activity;
import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.melvinix.baselibs.mcl.ImgLoader;
import com.lxj.xpopup.XPopup;
import com.yc.videocache.cache.PreloadManager;

import java.util.ArrayList;
import java.util.List;

import talnebex.net.facetofacejobprojrct.Interface.SingleDoubleClickListener;
import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.home.FirmDetailActivity;
import talnebex.net.facetofacejobprojrct.home.TalentsDetailActivity;
import talnebex.net.facetofacejobprojrct.home.dialog.CommentDialogTwo;
import talnebex.net.facetofacejobprojrct.home.dialog.CommentEntity;
import talnebex.net.facetofacejobprojrct.http.bean.VideoContentBean;
import talnebex.net.facetofacejobprojrct.video.utils.AppConfig;
import talnebex.net.facetofacejobprojrct.video.utils.JumpMapUtil;

public class Tiktok3Adapter extends PagerAdapter {
    /**
     * The caller's list itself, not a copy, so clear() and later changes by the caller act on the
     * same data the pager reads.
     */
    private List<VideoContentBean> mVideoBeans;
    long mLastTime = 0;
    long mCurTime = 0;
    private boolean isPlay = true;
    private TikTok3Listener listener;

    /**
     * 设置监听
     */
    public void setListener(TikTok3Listener listener) {
        this.listener = listener;
    }

    /**
     * The adapter only forwards the tapped page's bind-time position; the listener does the actual
     * forward, like and follow work.
     */
    public interface TikTok3Listener {
        void transpondAction(int position);

        void likeAction(int position);

        void guanzAction(int position);
    }

    /**
     * 清空adapter数据
     */
    public void clear() {
        // Empties the shared list without calling notifyDataSetChanged, so getCount drops to 0
        // while pages already built stay on screen.
        mVideoBeans.clear();
    }

    public Tiktok3Adapter(List<VideoContentBean> videoBeans) {
        mVideoBeans = videoBeans;

    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, but instantiateItem and clear would still dereference
        // it.
        return mVideoBeans == null ? 0 : mVideoBeans.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as its key, so identity comparison is
        // enough.
        return view == object;
    }

    /**
     * Page views handed back by destroyItem; instantiateItem takes index 0 first, so pooled views
     * are reused in the order they were released.
     */
    private List<View> mViewPool = new ArrayList<>();

    /**
     * Overwritten on every bind, so it holds the player of the most recently built page, which
     * need not be the page on screen.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Set by whichever page's surface was created last, independent of the player above.
     */
    private SurfaceHolder holder;

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        Context context = container.getContext();
        View itemView = null;
        if (mViewPool.size() > 0) {
            itemView = mViewPool.get(0);
            mViewPool.remove(0);
        }
        ViewHolder viewHolder;
        if (itemView == null) {
            itemView = LayoutInflater.from(context).inflate(R.layout.item_tik_tok2, container, false);
            viewHolder = new ViewHolder(itemView);
        } else {
            // The tag was set by the ViewHolder constructor when the view was first inflated.
            viewHolder = (ViewHolder) itemView.getTag();
        }
        // Clears any thumbnail left from the pooled view's previous page.
        viewHolder.mThumb.setImageDrawable(null);
        // position must be a valid index into the list; the pager only asks for indexes below
        // getCount.
        VideoContentBean item = mVideoBeans.get(position);
        // A new MediaPlayer is made on every bind, kept by this page's ViewHolder and also stored
        // in the shared field. The callbacks below use this page's own player.
        final MediaPlayer player = new MediaPlayer();
        viewHolder.mPlayer = player;
        mediaPlayer = player;
        // Pairs with prepareAsync in surfaceCreated: playback begins only once preparation
        // finishes.
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            public void onPrepared(MediaPlayer arg0) {
                player.start();
            }
        });
        // addCallback adds to the holder's callback list rather than replacing it, so the callback
        // from an earlier bind of a pooled view is removed first.
        if (viewHolder.mSurfaceCallback != null) {
            viewHolder.surface_view.getHolder().removeCallback(viewHolder.mSurfaceCallback);
        }
        viewHolder.mSurfaceCallback = new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                // Stored for play(); each new surface replaces the previous one.
                holder = surfaceHolder;
                // setDataSource is only allowed in the idle state, and the surface can be created
                // again after surfaceDestroyed, so the player is returned to idle before each
                // load.
                player.reset();
                try {
                    player.setDisplay(surfaceHolder);
                    Uri uri = Uri.parse(item.getVideoUrl());
                    player.setDataSource(context, uri);
                    // The retriever reads nothing; if it cannot open the URI, setDataSource throws
                    // and the catch skips prepareAsync, so the clip never starts.
                    MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                    try {
                        mediaMetadataRetriever.setDataSource(context, uri);
                    } finally {
                        mediaMetadataRetriever.release();
                    }
                    // Returns at once; the OnPreparedListener above starts playback when loading
                    // completes.
                    player.prepareAsync();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                // destroyItem sets mPlayer to null after releasing the player, so this check skips
                // reset on a released player, which would throw.
                if (viewHolder.mPlayer == player) {
                    // reset returns the player to idle; surfaceCreated prepares it again, and
                    // destroyItem releases it.
                    player.reset();
                }
            }
        };
        viewHolder.surface_view.getHolder().addCallback(viewHolder.mSurfaceCallback);
        viewHolder.surface_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Only the press toggles play and pause; returning true for every action consumes
                // the whole gesture.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    if (player.isPlaying()) {
                        player.pause();
                    }//在播放
                    else {
                        player.start();
                    }
                }
                return true;
            }
        });

        if (position != 0) {//首条视频不需要预加载
            // Keyed by URL here and removed by URL in destroyItem when the page is torn down.
            PreloadManager.getInstance(context).addPreloadTask(item.getVideoUrl(), position);
        }
        Log.e("Retro", "start preload position==" + position);
        // Type 2 pages hide the left column, distance, title and info block; any other type shows
        // them again, which matters for pooled views.
        if (item.getVideoType() == 2) {
            viewHolder.video_container_left.setVisibility(View.GONE);
            viewHolder.distance.setVisibility(View.GONE);
            viewHolder.name.setVisibility(View.GONE);
            viewHolder.ll_info.setVisibility(View.GONE);
        } else {
            viewHolder.video_container_left.setVisibility(View.VISIBLE);
            viewHolder.distance.setVisibility(View.VISIBLE);
            viewHolder.name.setVisibility(View.VISIBLE);
            viewHolder.ll_info.setVisibility(View.VISIBLE);
        }
        viewHolder.des.setText(item.getContent());
        viewHolder.islikeNumber.setText(String.valueOf(item.getLikeNum()));
        viewHolder.tv_comment.setText(String.valueOf(item.getEvaluateNum()));
        ImgLoader.display(item.getUserImg(), viewHolder.head, R.mipmap.icon_mine_avatarr);
        viewHolder.islike.setImageResource(item.getIsFabulous()==1? R.mipmap.home_like_select: R.mipmap.home_like);
        if (item.getDistance() != null) {
            // For example a distance of "3.5" shows as 距离3.5km.
            viewHolder.distance.setText("距离" + item.getDistance() + "km");
        }else {
            viewHolder.distance.setVisibility(View.GONE);
            viewHolder.distance.setText("距离0km");
        }
        viewHolder.name.setText(item.getTitle());
        // Pooled views keep their old listeners, so this is cleared first and only genre "2" sets
        // a new one.
        viewHolder.distance.setOnClickListener(null);
        // getGenre must not be null, or equals throws here.
        if (item.getGenre().equals("1")) {
            viewHolder.type_1.setText("简历");
            viewHolder.type_des.setText("面试过" + item.getInterviewTimes() + "家企业");
        } else if (item.getGenre().equals("2")) {
            viewHolder.type_1.setText("职位");
            viewHolder.type_des.setText(item.getInterviewTimes() + "人参加过面试");
            // The click needs the container's context to be an Activity and latitude and longitude
            // to parse as numbers, or it throws.
            viewHolder.distance.setOnClickListener(view1 -> JumpMapUtil.jump((Activity) context, Double.parseDouble(item.getLatitude()),Double.parseDouble(item.getLongitude()),item.getTitle()));

        }
        // When already followed, the add button is hidden so no follow tap can be made.
        if (item.getIsFollow() == 1) {//0：没关注；1，已关注
            viewHolder.guanzhu_add.setVisibility(View.GONE);
        } else {
            viewHolder.guanzhu_add.setVisibility(View.VISIBLE);
            viewHolder.guanzhu_add.setImageDrawable(context.getResources().getDrawable(R.mipmap.guanzhu_add));
        }
        // Genre "1" opens the talent page for the user id, any other genre the firm page for the
        // enterprise id; name and head pass 0, type_1 passes 1.
        viewHolder.name.setOnClickListener(v -> {
            if (item.getGenre().equals("1")) {
                TalentsDetailActivity.froward(context, String.valueOf(item.getUserId()), 0);
            } else {
                FirmDetailActivity.froward(context, String.valueOf(item.getEnterpriseId()), 0);
            }
        });
        viewHolder.head.setOnClickListener(v -> {
            if (item.getGenre().equals("1")) {
                TalentsDetailActivity.froward(context, String.valueOf(item.getUserId()), 0);
            } else {
                FirmDetailActivity.froward(context, String.valueOf(item.getEnterpriseId()), 0);
            }
        });
        viewHolder.type_1.setOnClickListener(v -> {
            if (item.getGenre().equals("1")) {
                TalentsDetailActivity.froward(context, String.valueOf(item.getUserId()), 1);
            } else {
                FirmDetailActivity.froward(context, String.valueOf(item.getEnterpriseId()), 1);
            }
        });
        // The lambda captures the bind-time position, which is also what destroyItem uses.
        viewHolder.iv_transpond.setOnClickListener(v -> {
            if (listener != null) listener.transpondAction(position);
        });
        viewHolder.ll_comment.setOnClickListener(v -> {
            if (AppConfig.isWorker()) {
                String.valueOf(item.getUserId()).equals(AppConfig.getUserInfo().getId());
            } else {
                item.getEnterpriseId();
                AppConfig.getUserInfo().getEnterpriseId();
            }
            // On a successful comment the count becomes the returned list's size and the bean and
            // label are updated in place.
            new XPopup.Builder(context)
                    .asCustom(new CommentDialogTwo(context, item.getVideoId(), new CommentDialogTwo.OnEvaluateListener() {
                        @Override
                        public void onEvaluateSuccess(List<CommentEntity> mList) {
                            item.setEvaluateNum(mList.size());
                            item.setEvaluate(true);
                            viewHolder.tv_comment.setText(String.valueOf(item.getEvaluateNum()));
                        }
                    })).show();
        });
        viewHolder.ll_like.setOnClickListener(v -> {
            if (listener != null) listener.likeAction(position);
        });
        viewHolder.guanzhu_add.setOnClickListener(v -> {
            if (listener != null) listener.guanzAction(position);
        });
        viewHolder.video_container.setOnTouchListener(new SingleDoubleClickListener(new SingleDoubleClickListener.MyClickCallBack() {
            @Override
            public void oneClick() {
                if (viewHolder.mTikTokView != null && viewHolder.mTikTokView.mControlWrapper != null) {
                    Log.e("Retro", "togglePlay");
                    viewHolder.mTikTokView.mControlWrapper.togglePlay();

                }
            }

            @Override
            public void doubleClick() {
                // A double tap toggles the left column's visibility.
                if (viewHolder.video_container_left.getVisibility() == View.GONE) {
                    viewHolder.video_container_left.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.video_container_left.setVisibility(View.GONE);
                }
            }
        }));
        viewHolder.mPosition = position;
        container.addView(itemView);

        return itemView;
    }

    /**
     * Looks up each child view once and is stored as the item view's tag, so a pooled view is
     * rebound without new lookups; it also carries the page's current player and surface callback.
     */
    public static class ViewHolder {
        public FrameLayout mPlayerContainer, video_container;
        public LinearLayout ll_like;
        public ImageView mThumb, guanzhu_add, head, iv_transpond;
        public TikTokView mTikTokView;
        public int mPosition;
        public TextView des, name, islikeNumber, distance, type_1, type_des, tv_comment;
        public ImageView islike;
        public LinearLayout ll_comment, ll_info;
        public FrameLayout fl_isattention;
        public LinearLayout video_container_left;
        public SurfaceView surface_view;
        public MediaPlayer mPlayer;
        public SurfaceHolder.Callback mSurfaceCallback;

        ViewHolder(View itemView) {
            surface_view = itemView.findViewById(R.id.surface_view);
            des = itemView.findViewById(R.id.des);
            mThumb = itemView.findViewById(R.id.iv_thumb);
            type_1 = itemView.findViewById(R.id.type_1);
            type_des = itemView.findViewById(R.id.type_des);
            name = itemView.findViewById(R.id.name);
            ll_info = itemView.findViewById(R.id.ll_info);
            ll_like = itemView.findViewById(R.id.ll_like);
            distance = itemView.findViewById(R.id.distance);
            iv_transpond = itemView.findViewById(R.id.iv_transpond);
            tv_comment = itemView.findViewById(R.id.tv_comment);
            ll_comment = itemView.findViewById(R.id.ll_comment);
            islikeNumber = itemView.findViewById(R.id.islikeNumber);
            islike = itemView.findViewById(R.id.islike);
            guanzhu_add = itemView.findViewById(R.id.guanzhu_add);
            head = itemView.findViewById(R.id.head);
            fl_isattention = itemView.findViewById(R.id.fl_isattention);
            video_container_left = itemView.findViewById(R.id.video_container_left);
            video_container = itemView.findViewById(R.id.video_container);
            mPlayerContainer = itemView.findViewById(R.id.container);
            itemView.setTag(this);
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, final int position, @NonNull Object object) {
        View itemView = (View) object;
        container.removeView(itemView);
        ViewHolder viewHolder = (ViewHolder) itemView.getTag();
        // Release frees the player's native resources; nulling mPlayer makes the surfaceDestroyed
        // check skip reset for this player.
        if (viewHolder.mPlayer != null) {
            viewHolder.mPlayer.release();
            viewHolder.mPlayer = null;
        }
        // After clear() the list is empty, so the URL lookup is skipped instead of indexing an
        // empty list.
        if (mVideoBeans.size() > 0) {
            VideoContentBean item = mVideoBeans.get(position);
            PreloadManager.getInstance(container.getContext()).removePreloadTask(item.getVideoUrl());
        }
        // The view goes back into the pool even though its surface callback still holds the
        // released player; the next bind removes that callback first.
        mViewPool.add(itemView);
    }


    /**
     * Reloads the shared player from a path or URL and blocks until prepare finishes before
     * starting; it needs a prior bind, since before one mediaPlayer is null and the exception is
     * only printed.
     */
    public void play(String videoPath) {

        try {
            mediaPlayer.reset();// 把各项参数恢复到初始状态
            mediaPlayer.setDisplay(this.holder);
            mediaPlayer.setDataSource(videoPath);
            mediaPlayer.prepare(); // 进行缓冲
            mediaPlayer.start(); // 开始播放视频
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
