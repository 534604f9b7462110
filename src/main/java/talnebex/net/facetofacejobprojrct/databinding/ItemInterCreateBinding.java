/*
 * Gives typed access to the three views of the item_inter_create layout and provides the ways to
 * obtain that binding. Each inflate overload ends in inflateInternal with
 * R.layout.item_inter_create, and each bind overload ends in the base bind with the same id. The
 * shorter forms fill in DataBindingUtil.getDefaultComponent(). The fields are final and set once
 * in the constructor.
 */
package talnebex.net.facetofacejobprojrct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import talnebex.net.facetofacejobprojrct.R;

/**
 * Typed holder for item_inter_create (itemInterCreateAvatar, itemInterCreateCheck,
 * itemInterCreateName). Parameters follow alphabetical field order.
 */
public abstract class ItemInterCreateBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView itemInterCreateAvatar;

  @NonNull
  public final CheckBox itemInterCreateCheck;

  @NonNull
  public final TextView itemInterCreateName;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The view arguments must already be cast and
   * arrive in avatar, check, name order.
   */
  protected ItemInterCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView itemInterCreateAvatar, CheckBox itemInterCreateCheck,
      TextView itemInterCreateName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemInterCreateAvatar = itemInterCreateAvatar;
    this.itemInterCreateCheck = itemInterCreateCheck;
    this.itemInterCreateName = itemInterCreateName;
  }

  @NonNull
  public static ItemInterCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root becomes the parent for layout params, and attachToRoot decides whether the new view is
    // also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInterCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemInterCreateBinding>inflateInternal(inflater, R.layout.item_inter_create, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInterCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInterCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned root is detached and has
    // no parent layout params.
    return ViewDataBinding.<ItemInterCreateBinding>inflateInternal(inflater, R.layout.item_inter_create, null, false, component);
  }

  public static ItemInterCreateBinding bind(@NonNull View view) {
    // The view must be the root of an already inflated item_inter_create layout, because the cast
    // on the base result relies on that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInterCreateBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemInterCreateBinding)bind(component, view, R.layout.item_inter_create);
  }
}
