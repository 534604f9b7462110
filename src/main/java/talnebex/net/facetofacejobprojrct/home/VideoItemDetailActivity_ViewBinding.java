/*
 * Finds each view VideoItemDetailActivity needs under a root view, stores them in the activity's
 * fields, and sends taps on the avatar, look, like, comment and share views to the activity's
 * onViewClicked(View). All lookups happen in the constructor, so every listed id must exist in the
 * layout with the stated class, or binding fails there. The five clickable views are also kept
 * here so that unbind() can detach their listeners and null the activity's fields. unbind() may
 * run only once.
 */
package talnebex.net.facetofacejobprojrct.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvinix.baselibs.widget.RadiusTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.video.CustomVideoPlayer;

public class VideoItemDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a second unbind() call is detected by finding it already null.
   */
  private VideoItemDetailActivity target;

  /**
   * Kept only so unbind() can remove the click listener. Like, comment and share have no field on
   * the activity, so these references are the only way to reach those views again.
   */
  private View viewAvatar;

  private View viewLook;

  private View viewLike;

  private View viewComment;

  private View viewShare;

  public VideoItemDetailActivity_ViewBinding(VideoItemDetailActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public VideoItemDetailActivity_ViewBinding(final VideoItemDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws, with the quoted description in its message, if the id is
    // absent; the typed variants also throw if the view has a different class.
    target.videoplayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'videoplayer'", CustomVideoPlayer.class);
    target.videoDetailsBack = Utils.findRequiredViewAsType(source, R.id.videoDetailsBack, "field 'videoDetailsBack'", ImageView.class);
    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", RadiusTextView.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
    // The avatar is both a field and a click source, so it is found once as a plain View, cast for
    // the field, then reused for the listener.
    view = Utils.findRequiredView(source, R.id.videoDetailsAvatar, "field 'videoDetailsAvatar' and method 'onViewClicked'");
    target.videoDetailsAvatar = Utils.castView(view, R.id.videoDetailsAvatar, "field 'videoDetailsAvatar'", CircleImageView.class);
    viewAvatar = view;
    // With the debouncing listener, rapid repeat taps are dropped instead of each one reaching
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // One handler serves all five views, so onViewClicked must tell them apart by the View it
        // receives.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.videoDetailsLook, "field 'videoDetailsLook' and method 'onViewClicked'");
    target.videoDetailsLook = Utils.castView(view, R.id.videoDetailsLook, "field 'videoDetailsLook'", ImageView.class);
    viewLook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.videoDetailsLikeImg = Utils.findRequiredViewAsType(source, R.id.videoDetailsLikeImg, "field 'videoDetailsLikeImg'", ImageView.class);
    target.videoDetailsMore = Utils.findRequiredViewAsType(source, R.id.videoDetailsMore, "field 'videoDetailsMore'", ImageView.class);
    target.videoDetailsNumber = Utils.findRequiredViewAsType(source, R.id.videoDetailsNumber, "field 'videoDetailsNumber'", TextView.class);
    target.videoDetailsCommentNumber = Utils.findRequiredViewAsType(source, R.id.videoDetailsCommentNumber, "field 'videoDetailsCommentNumber'", TextView.class);
    target.videoDetailsJumpTypeContent = Utils.findRequiredViewAsType(source, R.id.videoDetailsJumpTypeContent, "field 'videoDetailsJumpTypeContent'", TextView.class);
    target.videoDetailsDes = Utils.findRequiredViewAsType(source, R.id.videoDetailsDes, "field 'videoDetailsDes'", TextView.class);
    target.videoPushTime = Utils.findRequiredViewAsType(source, R.id.videoPushTime, "field 'videoPushTime'", TextView.class);
    target.videoDetailsPushUser = Utils.findRequiredViewAsType(source, R.id.videoDetailsPushUser, "field 'videoDetailsPushUser'", TextView.class);
    target.videoDetailsJumpType = Utils.findRequiredViewAsType(source, R.id.videoDetailsJumpType, "field 'videoDetailsJumpType'", TextView.class);
    // Click-only binding: the activity gets no field for this view, just the onViewClicked calls.
    view = Utils.findRequiredView(source, R.id.videoDetailsLike, "method 'onViewClicked'");
    viewLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.videoDetailsComment, "method 'onViewClicked'");
    viewComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.videoDetailsShare, "method 'onViewClicked'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    VideoItemDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field set in the constructor, so the activity no longer holds these views after
    // unbinding.
    target.videoplayer = null;
    target.videoDetailsBack = null;
    target.ll_back = null;
    target.distance = null;
    target.ll2 = null;
    target.ll1 = null;
    target.videoDetailsAvatar = null;
    target.videoDetailsLook = null;
    target.videoDetailsLikeImg = null;
    target.videoDetailsMore = null;
    target.videoDetailsNumber = null;
    target.videoDetailsCommentNumber = null;
    target.videoDetailsJumpTypeContent = null;
    target.videoDetailsDes = null;
    target.videoPushTime = null;
    target.videoDetailsPushUser = null;
    target.videoDetailsJumpType = null;

    // Listeners are removed before the references are dropped. Each anonymous listener holds the
    // activity and would otherwise keep it reachable from the view tree.
    viewAvatar.setOnClickListener(null);
    viewAvatar = null;
    viewLook.setOnClickListener(null);
    viewLook = null;
    viewLike.setOnClickListener(null);
    viewLike = null;
    viewComment.setOnClickListener(null);
    viewComment = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
  }
}
