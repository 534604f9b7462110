/*
 * Binds the item_info_list layout to a typed object with five views: a RoundedImageView avatar, a
 * RadiusTextView from the baselibs widget package, and three TextViews for name, content and time.
 * Static inflate and bind overloads resolve R.layout.item_info_list through ViewDataBinding, and
 * the forms without a component use DataBindingUtil.getDefaultComponent(). The concrete subclass
 * locates the views and passes them in field order.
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

import com.melvinix.baselibs.widget.RadiusTextView;

import talnebex.net.facetofacejobprojrct.R;

/**
 * Typed holder for item_info_list (itemInfoAvatar, itemInfoContent, itemInfoLook, itemInfoName,
 * itemInfoTime). Parameters follow alphabetical field order.
 */
public abstract class ItemInfoListBinding extends ViewDataBinding {
  /**
   * This comes from the makeramen RoundedImageView library, so the avatar supports whatever that
   * class offers in addition to ImageView.
   */
  @NonNull
  public final RoundedImageView itemInfoAvatar;

  @NonNull
  public final TextView itemInfoContent;

  /**
   * Unlike the other fields this is a RadiusTextView, so code that treats it as a plain TextView
   * still works, while its own features need this type.
   */
  @NonNull
  public final RadiusTextView itemInfoLook;

  @NonNull
  public final TextView itemInfoName;

  @NonNull
  public final TextView itemInfoTime;

  /**
   * The five final fields are assigned once here. The order is the alphabetical field order, which
   * the subclass's casts must follow.
   */
  protected ItemInfoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView itemInfoAvatar, TextView itemInfoContent, RadiusTextView itemInfoLook,
      TextView itemInfoName, TextView itemInfoTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemInfoAvatar = itemInfoAvatar;
    this.itemInfoContent = itemInfoContent;
    this.itemInfoLook = itemInfoLook;
    this.itemInfoName = itemInfoName;
    this.itemInfoTime = itemInfoTime;
  }

  @NonNull
  public static ItemInfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This is the typical adapter call: inflate under the parent without attaching, then return
    // the binding for the row.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_info_list and attaches it to root only if
    // attachToRoot is true.
    return ViewDataBinding.<ItemInfoListBinding>inflateInternal(inflater, R.layout.item_info_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInfoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root means no parent layout params are applied and the view is not attached
    // anywhere.
    return ViewDataBinding.<ItemInfoListBinding>inflateInternal(inflater, R.layout.item_info_list, null, false, component);
  }

  public static ItemInfoListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInfoListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from item_info_list, or the cast from ViewDataBinding.bind
    // fails.
    return (ItemInfoListBinding)bind(component, view, R.layout.item_info_list);
  }
}
