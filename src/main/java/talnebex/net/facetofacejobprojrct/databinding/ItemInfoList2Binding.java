/*
 * Wraps the item_info_list2 layout in a binding that exposes no child views, only what
 * ViewDataBinding itself offers such as getRoot(). The inflate and bind overloads without a
 * component supply DataBindingUtil.getDefaultComponent() and forward to the ones that take it.
 */
package talnebex.net.facetofacejobprojrct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import talnebex.net.facetofacejobprojrct.R;

/**
 * Typed holder for item_info_list2 (no views). Parameters follow alphabetical field order.
 */
public abstract class ItemInfoList2Binding extends ViewDataBinding {
  /**
   * Apart from the base state there is nothing to set, because the layout has no views with ids to
   * expose.
   */
  protected ItemInfoList2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemInfoList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInfoList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_info_list2 into root when attachToRoot is true and
    // otherwise leaves the view detached.
    return ViewDataBinding.<ItemInfoList2Binding>inflateInternal(inflater, R.layout.item_info_list2, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInfoList2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInfoList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This variant inflates with a null parent and no attaching, so the root is returned on its
    // own.
    return ViewDataBinding.<ItemInfoList2Binding>inflateInternal(inflater, R.layout.item_info_list2, null, false, component);
  }

  public static ItemInfoList2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInfoList2Binding bind(@NonNull View view, @Nullable Object component) {
    // This succeeds only for a view inflated from item_info_list2, the layout id passed to
    // ViewDataBinding.bind.
    return (ItemInfoList2Binding)bind(component, view, R.layout.item_info_list2);
  }
}
