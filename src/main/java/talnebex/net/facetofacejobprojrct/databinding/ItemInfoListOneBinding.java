/*
 * Binds the item_info_list_one layout to a typed object with a RoundedImageView avatar and
 * TextViews for content, name and time. The field set matches item_info_list without its
 * RadiusTextView. The inflate and bind overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the overloads that take one. Those overloads fix
 * R.layout.item_info_list_one as the layout.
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
 * Typed holder for item_info_list_one (itemInfoAvatar, itemInfoContent, itemInfoName,
 * itemInfoTime). Parameters follow alphabetical field order.
 */
public abstract class ItemInfoListOneBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView itemInfoAvatar;

  @NonNull
  public final TextView itemInfoContent;

  @NonNull
  public final TextView itemInfoName;

  @NonNull
  public final TextView itemInfoTime;

  /**
   * The four final fields are set only here, in alphabetical order, so the subclass must pass the
   * views in that order.
   */
  protected ItemInfoListOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView itemInfoAvatar, TextView itemInfoContent, TextView itemInfoName,
      TextView itemInfoTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemInfoAvatar = itemInfoAvatar;
    this.itemInfoContent = itemInfoContent;
    this.itemInfoName = itemInfoName;
    this.itemInfoTime = itemInfoTime;
  }

  @NonNull
  public static ItemInfoListOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Use this overload in an adapter with attachToRoot false; the caller attaches the returned
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInfoListOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_info_list_one and attaches it to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ItemInfoListOneBinding>inflateInternal(inflater, R.layout.item_info_list_one, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInfoListOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInfoListOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates without a parent, so the returned root carries no parent layout params and is
    // not attached.
    return ViewDataBinding.<ItemInfoListOneBinding>inflateInternal(inflater, R.layout.item_info_list_one, null, false, component);
  }

  public static ItemInfoListOneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInfoListOneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view that came from item_info_list_one.
    return (ItemInfoListOneBinding)bind(component, view, R.layout.item_info_list_one);
  }
}
