/*
 * Wraps the custom_message_video layout and exposes its five views: the RoundedImageViews
 * itemInfoTalkListAvatar and itemInfoTalkListCover, and the TextViews itemInfoTalkListContent,
 * itemInfoTalkListLook and itemInfoTalkListName. The inflate overloads create the view tree,
 * either attached to a parent or detached, and bind adopts an existing tree. Every overload that
 * omits the component supplies DataBindingUtil.getDefaultComponent() and delegates to its
 * deprecated counterpart, which makes the single library call.
 */
package talnebex.net.facetofacejobprojrct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import talnebex.net.facetofacejobprojrct.R;

public abstract class CustomMessageVideoBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView itemInfoTalkListAvatar;

  @NonNull
  public final TextView itemInfoTalkListContent;

  @NonNull
  public final RoundedImageView itemInfoTalkListCover;

  @NonNull
  public final TextView itemInfoTalkListLook;

  @NonNull
  public final TextView itemInfoTalkListName;

  /**
   * The five views are passed by position in the alphabetical order of their field names: avatar,
   * content, cover, look, name. Two of them share RoundedImageView and three share TextView, so
   * swapping arguments of the same type compiles but misroutes the views.
   */
  protected CustomMessageVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView itemInfoTalkListAvatar, TextView itemInfoTalkListContent,
      RoundedImageView itemInfoTalkListCover, TextView itemInfoTalkListLook,
      TextView itemInfoTalkListName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemInfoTalkListAvatar = itemInfoTalkListAvatar;
    this.itemInfoTalkListContent = itemInfoTalkListContent;
    this.itemInfoTalkListCover = itemInfoTalkListCover;
    this.itemInfoTalkListLook = itemInfoTalkListLook;
    this.itemInfoTalkListName = itemInfoTalkListName;
  }

  @NonNull
  public static CustomMessageVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomMessageVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the root is added to the parent; when it is false, the parent
    // only supplies layout params.
    return ViewDataBinding.<CustomMessageVideoBinding>inflateInternal(inflater, R.layout.custom_message_video, root, attachToRoot, component);
  }

  @NonNull
  public static CustomMessageVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomMessageVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomMessageVideoBinding>inflateInternal(inflater, R.layout.custom_message_video, null, false, component);
  }

  public static CustomMessageVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomMessageVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from custom_message_video for the library to return a binding of this
    // type.
    return (CustomMessageVideoBinding)bind(component, view, R.layout.custom_message_video);
  }
}
