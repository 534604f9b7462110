/*
 * Exposes the four views of item_sub_account_manage, an avatar image and three text views, and
 * provides static inflate and bind entry points. Overloads lacking a component argument pass
 * DataBindingUtil's default component to their deprecated counterparts, which call inflateInternal
 * or bind with this layout's resource id. The fields are final and are filled once by the
 * protected constructor, which a subclass calls with the views already located.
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

import de.hdodenhof.circleimageview.CircleImageView;

import talnebex.net.facetofacejobprojrct.R;

/**
 * Typed holder for item_sub_account_manage (subAccountAvatar, subAccountEdit, subAccountName,
 * subAccountPhone). Parameters follow alphabetical field order.
 */
public abstract class ItemSubAccountManageBinding extends ViewDataBinding {
  /**
   * Kept as its concrete CircleImageView type so callers can use it without a cast.
   */
  @NonNull
  public final CircleImageView subAccountAvatar;

  @NonNull
  public final TextView subAccountEdit;

  @NonNull
  public final TextView subAccountName;

  @NonNull
  public final TextView subAccountPhone;

  /**
   * Parameters come in field-name order (avatar, edit, name, phone), which differs from the
   * subclass's slot order, so the caller must map slots to these positions.
   */
  protected ItemSubAccountManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView subAccountAvatar, TextView subAccountEdit, TextView subAccountName,
      TextView subAccountPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subAccountAvatar = subAccountAvatar;
    this.subAccountEdit = subAccountEdit;
    this.subAccountName = subAccountName;
    this.subAccountPhone = subAccountPhone;
  }

  @NonNull
  public static ItemSubAccountManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil holds, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSubAccountManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSubAccountManageBinding>inflateInternal(inflater, R.layout.item_sub_account_manage, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSubAccountManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSubAccountManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null for root and false for attachToRoot, so the view comes back detached from any
    // parent.
    return ViewDataBinding.<ItemSubAccountManageBinding>inflateInternal(inflater, R.layout.item_sub_account_manage, null, false, component);
  }

  public static ItemSubAccountManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSubAccountManageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an item_sub_account_manage inflation.
    return (ItemSubAccountManageBinding)bind(component, view, R.layout.item_sub_account_manage);
  }
}
