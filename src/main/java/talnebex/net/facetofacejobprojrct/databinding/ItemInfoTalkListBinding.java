/*
 * Binds the item_info_talk_list layout to a typed object with five views. Two of them, the avatar
 * and the cover, are RoundedImageViews; content, look and name are TextViews. The static inflate
 * and bind overloads resolve R.layout.item_info_talk_list through ViewDataBinding, and the forms
 * without a component use DataBindingUtil.getDefaultComponent(). A concrete subclass extracts the
 * views and passes them to the protected constructor in field order.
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

/**
 * Typed holder for item_info_talk_list (itemInfoTalkListAvatar, itemInfoTalkListContent,
 * itemInfoTalkListCover, itemInfoTalkListLook, itemInfoTalkListName). Parameters follow
 * alphabetical field order.
 */
public abstract class ItemInfoTalkListBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView itemInfoTalkListAvatar;

  @NonNull
  public final TextView itemInfoTalkListContent;

  /**
   * This is a second RoundedImageView alongside the avatar, so code that sets images must pick the
   * right field by name.
   */
  @NonNull
  public final RoundedImageView itemInfoTalkListCover;

  @NonNull
  public final TextView itemInfoTalkListLook;

  @NonNull
  public final TextView itemInfoTalkListName;

  /**
   * The five final fields are set only here. The alphabetical order is the order a subclass must
   * pass its views in.
   */
  protected ItemInfoTalkListBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static ItemInfoTalkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The common adapter call inflates under the parent without attaching, leaving the attaching
    // to the adapter.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInfoTalkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_info_talk_list and attaches it to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ItemInfoTalkListBinding>inflateInternal(inflater, R.layout.item_info_talk_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInfoTalkListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInfoTalkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with a null root skips the parent's layout params, and the view is returned
    // detached.
    return ViewDataBinding.<ItemInfoTalkListBinding>inflateInternal(inflater, R.layout.item_info_talk_list, null, false, component);
  }

  public static ItemInfoTalkListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInfoTalkListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view was inflated from item_info_talk_list, the layout id passed to
    // ViewDataBinding.bind.
    return (ItemInfoTalkListBinding)bind(component, view, R.layout.item_info_talk_list);
  }
}
