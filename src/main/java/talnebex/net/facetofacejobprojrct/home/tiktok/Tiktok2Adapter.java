/*
 * Binds a list of VideoContentBean items to swipeable pages inflated from item_tik_tok and reuses
 * page views through a private pool. instantiateItem fills a page's texts, images and visibility
 * flags, queues a PreloadManager task for the video URL and wires every tap; destroyItem detaches
 * the page, drops that URL's preload task and returns the view to the pool. Profile taps open
 * detail activities and the comment tap opens a popup dialog. Like, share and follow taps go to
 * the TikTok2Listener with the page position. The adapter holds the caller's list itself, so
 * changes to that list, including clear(), change what every later call sees.
 */
package talnebex.net.facetofacejobprojrct.home.tiktok;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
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

public class Tiktok2Adapter extends PagerAdapter {
     /**
      * The caller's list is held by reference, not copied; getCount treats null as empty, but
      * instantiateItem, destroyItem and clear call methods on it directly.
      */
     private List<VideoContentBean> mVideoBeans;
     private TikTok2Listener listener;
     public  Tiktok2Adapter(List<VideoContentBean> videoBeans ){
         this.mVideoBeans=videoBeans;
     }
    public void setListener(TikTok2Listener listener) {
        this.listener = listener;
    }

    /**
     * Empties the shared list in place, so the caller's own list is emptied too; this needs a
     * non-null list.
     */
    public void clear(){
         mVideoBeans.clear();
    }

    @Override
    public int getCount() {
        return mVideoBeans == null ? 0 : mVideoBeans.size();
    }

    /**
     * Views detached in destroyItem are appended here and instantiateItem takes them from index 0;
     * each pooled view carries its ViewHolder as its tag, which makes the cast in instantiateItem
     * valid.
     */
    private List<View> mViewPool = new ArrayList<>();
    long mLastTime = 0;
    long mCurTime = 0;

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Context context = container.getContext();
        View itemView = null;
        // A pooled view is reused only when one exists; otherwise a new one is inflated and given
        // a holder.
        if (mViewPool.size() > 0) {
            itemView = mViewPool.get(0);
            mViewPool.remove(0);
        }
        ViewHolder viewHolder;
        if (itemView == null) {
            itemView = LayoutInflater.from(context).inflate(R.layout.item_tik_tok, container, false);
            viewHolder = new ViewHolder(itemView);
        } else {
            viewHolder = (ViewHolder) itemView.getTag();
        }
        // Clears the thumbnail so a reused view never shows the previous item's image.
        viewHolder.mThumb.setImageDrawable(null);
        VideoContentBean videoBean = mVideoBeans.get(position);

        //首次加载不预缓存
        if (position!=0){
            // The task is keyed by URL, and destroyItem removes it by the same URL.
            PreloadManager.getInstance(context).addPreloadTask(videoBean.getVideoUrl(), position);
        }
        Log.e("Retro", "start preload position==" + position);
        // Recycled views may arrive with any visibility, so both branches set all four views
        // explicitly; video type 2 hides the left panel, distance, name and info block.
        if (videoBean.getVideoType()==2){
            viewHolder.video_container_left.setVisibility(View.GONE);
            viewHolder.distance.setVisibility(View.GONE);
            viewHolder.name.setVisibility(View.GONE);
            viewHolder.ll_info.setVisibility(View.GONE);
        }else {
            viewHolder.video_container_left.setVisibility(View.VISIBLE);
            viewHolder.distance.setVisibility(View.VISIBLE);
            viewHolder.name.setVisibility(View.VISIBLE);
            viewHolder.ll_info.setVisibility(View.VISIBLE);
        }
        viewHolder.des.setText(videoBean.getContent());
        viewHolder.islikeNumber.setText(String.valueOf(videoBean.getLikeNum()));
        viewHolder.tv_comment.setText(String.valueOf(videoBean.getEvaluateNum()));
        ImgLoader.display(videoBean.getUserImg(),viewHolder.head,R.mipmap.icon_mine_avatarr);
        viewHolder.islike.setImageResource(videoBean.getIsFabulous() == 1 ? R.mipmap.home_like_select : R.mipmap.home_like);
        // A null distance hides the label even for non-type-2 items; for example distance "3.5"
        // shows 距离3.5km.
        if (videoBean.getDistance() != null) {
            viewHolder.distance.setText("距离" + videoBean.getDistance() + "km");
        } else {
            viewHolder.distance.setVisibility(View.GONE);
            viewHolder.distance.setText("距离0km");
        }
        viewHolder.name.setText(videoBean.getTitle());
        // Drops any map listener left on a reused view, so only genre "2" items set in the branch
        // below can open the map.
        viewHolder.distance.setOnClickListener(null);
        // Genre "1" shows resume texts and genre "2" shows job texts; a null genre throws
        // NullPointerException here.
        if(videoBean.getGenre().equals("1")){
            viewHolder.type_1.setText("简历");
            viewHolder.type_des.setText("面试过"+videoBean.getInterviewTimes()+"家企业");
        }else if(videoBean.getGenre().equals("2")){
            viewHolder.type_1.setText("职位");
            viewHolder.type_des.setText(videoBean.getInterviewTimes()+"人参加过面试");
            // Latitude and longitude are parsed only when tapped, so a missing or non-numeric
            // value throws then; the context must be an Activity for the cast.
            viewHolder.distance.setOnClickListener(view1 -> {
                JumpMapUtil.jump((Activity)context,Double.parseDouble(videoBean.getLatitude()),Double.parseDouble(videoBean.getLongitude()),videoBean.getTitle());
            });
        }
        if (videoBean.getIsFollow() == 1) {
            viewHolder.guanzhu_add.setVisibility(View.GONE);
        } else {
            viewHolder.guanzhu_add.setVisibility(View.VISIBLE);
            viewHolder.guanzhu_add.setImageDrawable(context.getResources().getDrawable(R.mipmap.guanzhu_add));
        }
        // Name and avatar taps open the talent page with the user id for genre "1", and the firm
        // page with the enterprise id otherwise, passing 0; the type label below passes 1 instead.
        viewHolder.name.setOnClickListener(view -> {
            if(videoBean.getGenre().equals("1")){
                TalentsDetailActivity.froward(context,String.valueOf(videoBean.getUserId()),0);
            }else{
                FirmDetailActivity.froward(context,String.valueOf(videoBean.getEnterpriseId()),0);
            }
        });
        viewHolder.head.setOnClickListener(view -> {
            if(videoBean.getGenre().equals("1")){
                TalentsDetailActivity.froward(context,String.valueOf(videoBean.getUserId()),0);
            }else{
                FirmDetailActivity.froward(context,String.valueOf(videoBean.getEnterpriseId()),0);
            }
        });
        viewHolder.type_1.setOnClickListener(view -> {
            if(videoBean.getGenre().equals("1")){
                TalentsDetailActivity.froward(context,String.valueOf(videoBean.getUserId()),1);
            }else{
                FirmDetailActivity.froward(context,String.valueOf(videoBean.getEnterpriseId()),1);
            }
        });
        // Each listener callback receives the position captured when this page was bound, not a
        // value read again at tap time.
        viewHolder.iv_transpond.setOnClickListener(view -> {
            if (listener!=null) listener.transpondAction(position);
        });
        viewHolder.ll_comment.setOnClickListener(view -> {
            if(AppConfig.isWorker()){
                String.valueOf(videoBean.getUserId()).equals(AppConfig.getUserInfo().getId());
            }else{
                videoBean.getEnterpriseId();
                AppConfig.getUserInfo().getEnterpriseId();
            }
            // On success the comment count becomes the size of the returned list, and the label on
            // this holder is updated at once; for example three entities show 3.
            new XPopup.Builder(context)
                    .asCustom(new CommentDialogTwo(context, videoBean.getVideoId(), new CommentDialogTwo.OnEvaluateListener() {
                        @Override
                        public void onEvaluateSuccess(List<CommentEntity> entity) {
                            videoBean.setEvaluateNum(entity.size());
                            videoBean.setEvaluate(true);
                            viewHolder.tv_comment.setText(String.valueOf(videoBean.getEvaluateNum()));
                        }
                    })).show();
        });
        viewHolder.ll_like.setOnClickListener(view -> {
            if (listener!=null) listener.likeAction(position);
        });
        viewHolder.guanzhu_add.setOnClickListener(view -> {
            if (listener!=null) listener.guanzAction(position);
        });
        // single tap toggles playback, double tap toggles the side panel
        viewHolder.video_container.setOnTouchListener(new SingleDoubleClickListener(
                new SingleDoubleClickListener.MyClickCallBack() {
                    @Override
                    public void oneClick() {
                        // The control wrapper may not be attached yet, in which case a single tap
                        // does nothing.
                        if (viewHolder.mTikTokView.mControlWrapper!=null) {
                            Log.e("Retro", "togglePlay");
                            viewHolder.mTikTokView.mControlWrapper.togglePlay();
                        }

                    }

                    @Override
                    public void doubleClick() {
                        // Double tap flips only the left panel, regardless of the video-type rule
                        // applied above.
                        if (viewHolder.video_container_left.getVisibility()==View.GONE){
                            viewHolder.video_container_left.setVisibility(View.VISIBLE);
                        }else {
                            viewHolder.video_container_left.setVisibility(View.GONE);
                        }
                    }
                }));
        // Stores the bound position on the holder.
        viewHolder.mPosition = position;
        // The returned view is also the key object that isViewFromObject compares by identity.
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View itemView = (View) object;
        container.removeView(itemView);
        // The list may have shrunk since the page was bound, for example after clear(); then index
        // 3 is skipped when size is 0, and only the view is recycled.
        if (position < mVideoBeans.size()) {
            VideoContentBean videoBean = mVideoBeans.get(position);
            PreloadManager.getInstance(container.getContext()).removePreloadTask(videoBean.getVideoUrl());
        }
        // The view is pooled even when its preload task could not be removed.
        mViewPool.add(itemView);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    /**
     * Caches the child views of one page; most lookups search inside mTikTokView, while
     * mPlayerContainer is found from the page root.
     */
    public static class ViewHolder {
        public TikTokView mTikTokView;
        public TextView des;
        public ImageView mThumb;
        public TextView type_1;
        public TextView type_des;
        public TextView name;
        public LinearLayout ll_info;
        public TextView distance;
        public LinearLayout ll_like;
        public ImageView iv_transpond;
        public LinearLayout ll_comment;
        public TextView islikeNumber;
        public TextView tv_comment;
        public ImageView islike;
        public ImageView guanzhu_add;
        public ImageView head;
        public FrameLayout fl_isattention;
        public LinearLayout video_container_left;
        public FrameLayout video_container;
        public FrameLayout mPlayerContainer;
        public int mPosition;

        ViewHolder(View itemView) {
            mTikTokView = itemView.findViewById(R.id.tiktok_View);
            des = mTikTokView.findViewById(R.id.des);
            mThumb = mTikTokView.findViewById(R.id.iv_thumb);
            type_1=mTikTokView.findViewById(R.id.type_1);
            type_des=mTikTokView.findViewById(R.id.type_des);
            name=mTikTokView.findViewById(R.id.name);
            ll_info=mTikTokView.findViewById(R.id.ll_info);
            ll_like=mTikTokView.findViewById(R.id.ll_like);
            distance=mTikTokView.findViewById(R.id.distance);
            iv_transpond=mTikTokView.findViewById(R.id.iv_transpond);
            tv_comment=mTikTokView.findViewById(R.id.tv_comment);
            ll_comment=mTikTokView.findViewById(R.id.ll_comment);
            islikeNumber=mTikTokView.findViewById(R.id.islikeNumber);
            islike=mTikTokView.findViewById(R.id.islike);
            guanzhu_add=mTikTokView.findViewById(R.id.guanzhu_add);
            head=mTikTokView.findViewById(R.id.head);
            fl_isattention=mTikTokView.findViewById(R.id.fl_isattention);
            video_container_left=mTikTokView.findViewById(R.id.video_container_left);
            video_container=mTikTokView.findViewById(R.id.video_container);
            mPlayerContainer = itemView.findViewById(R.id.container);
            // Storing the holder as the view's tag is what lets instantiateItem recover it from a
            // pooled view.
            itemView.setTag(this);
        }
    }


    /**
     * Callbacks for actions the adapter does not handle itself; each receives the position of the
     * page that was tapped.
     */
    public interface TikTok2Listener{
        void transpondAction(int position);
        void likeAction(int position);
        void guanzAction(int position);
    }
}
