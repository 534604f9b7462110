/*
 * Gathers the eighteen views of fragment_video_look_recycler into final fields. Besides text
 * views, image views and layout containers, it holds a CustomVideoPlayer from the app's video
 * package, a CircleImageView and a RadiusTextView from the baselibs widget package. The static
 * inflate methods create the layout and bind adopts an existing view. The short overloads supply
 * the default binding component and forward to the deprecated ones, which call the data binding
 * library with R.layout.fragment_video_look_recycler and return the subclass it chooses.
 */
package talnebex.net.facetofacejobprojrct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvinix.baselibs.widget.RadiusTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.video.CustomVideoPlayer;

public abstract class FragmentVideoLookRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final TextView des;

  /**
   * Declared as RadiusTextView, so the layout element with this id must be that widget, or the
   * subclass cast fails.
   */
  @NonNull
  public final RadiusTextView distance;

  @NonNull
  public final FrameLayout flIsattention;

  @NonNull
  public final ImageView guanzhuAdd;

  @NonNull
  public final CircleImageView head;

  @NonNull
  public final ImageView islike;

  @NonNull
  public final TextView islikeNumber;

  @NonNull
  public final ImageView ivTranspond;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView type1;

  @NonNull
  public final TextView typeDes;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final LinearLayout videoContainerLeft;

  /**
   * Typed as the app's own CustomVideoPlayer rather than a platform view, so callers can use its
   * methods without casting.
   */
  @NonNull
  public final CustomVideoPlayer videoPlayer;

  /**
   * All eighteen views are positional and follow the alphabetical order of the field names.
   * Several neighbouring parameters share a type (TextView, ImageView, LinearLayout, FrameLayout),
   * so a misordered call still compiles and binds the wrong views.
   */
  protected FragmentVideoLookRecyclerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView des, RadiusTextView distance, FrameLayout flIsattention,
      ImageView guanzhuAdd, CircleImageView head, ImageView islike, TextView islikeNumber,
      ImageView ivTranspond, LinearLayout llComment, LinearLayout llInfo, LinearLayout llLike,
      TextView name, TextView tvComment, TextView type1, TextView typeDes,
      FrameLayout videoContainer, LinearLayout videoContainerLeft, CustomVideoPlayer videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.des = des;
    this.distance = distance;
    this.flIsattention = flIsattention;
    this.guanzhuAdd = guanzhuAdd;
    this.head = head;
    this.islike = islike;
    this.islikeNumber = islikeNumber;
    this.ivTranspond = ivTranspond;
    this.llComment = llComment;
    this.llInfo = llInfo;
    this.llLike = llLike;
    this.name = name;
    this.tvComment = tvComment;
    this.type1 = type1;
    this.typeDes = typeDes;
    this.videoContainer = videoContainer;
    this.videoContainerLeft = videoContainerLeft;
    this.videoPlayer = videoPlayer;
  }

  @NonNull
  public static FragmentVideoLookRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVideoLookRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params. The returned binding's root is
    // then not yet a child of root.
    return ViewDataBinding.<FragmentVideoLookRecyclerBinding>inflateInternal(inflater, R.layout.fragment_video_look_recycler, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideoLookRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVideoLookRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVideoLookRecyclerBinding>inflateInternal(inflater, R.layout.fragment_video_look_recycler, null, false, component);
  }

  /**
   * Fills in the default component and lets the deprecated overload resolve the binding by layout
   * id and cast it to this type.
   */
  public static FragmentVideoLookRecyclerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoLookRecyclerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentVideoLookRecyclerBinding)bind(component, view, R.layout.fragment_video_look_recycler);
  }
}
