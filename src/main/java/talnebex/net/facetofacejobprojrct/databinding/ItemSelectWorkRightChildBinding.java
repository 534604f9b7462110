/*
 * Exposes the title TextView of item_select_work_right_child and offers static entry points to
 * inflate the layout or wrap an existing view. Each overload without a component argument fetches
 * DataBindingUtil's default component and forwards to its deprecated twin, which calls
 * inflateInternal or bind with this layout's id. A subclass supplies the view through the
 * protected constructor.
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

import talnebex.net.facetofacejobprojrct.R;

/**
 * Typed holder for item_select_work_right_child (tvTitle). Parameters follow alphabetical field
 * order.
 */
public abstract class ItemSelectWorkRightChildBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track; the implementation
   * in this package passes 0.
   */
  protected ItemSelectWorkRightChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  /**
   * root supplies the parent whose LayoutParams the inflated view takes; with attachToRoot true
   * the view is also added to root.
   */
  @NonNull
  public static ItemSelectWorkRightChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSelectWorkRightChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSelectWorkRightChildBinding>inflateInternal(inflater, R.layout.item_select_work_right_child, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectWorkRightChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSelectWorkRightChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the view comes back detached, and the layout_
    // attributes on its root element are not turned into LayoutParams.
    return ViewDataBinding.<ItemSelectWorkRightChildBinding>inflateInternal(inflater, R.layout.item_select_work_right_child, null, false, component);
  }

  public static ItemSelectWorkRightChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelectWorkRightChildBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSelectWorkRightChildBinding)bind(component, view, R.layout.item_select_work_right_child);
  }
}
