/*
 * Gives typed access to the one TextView of the item_select_work_left layout. Each inflate
 * overload calls ViewDataBinding.inflateInternal with R.layout.item_select_work_left, and each
 * bind overload calls the ViewDataBinding bind helper with that id. Overloads lacking a component
 * use DataBindingUtil.getDefaultComponent(), and inflate(inflater) also passes a null parent with
 * no attach. ItemSelectWorkLeftBindingImpl finds the TextView and passes it to the protected
 * constructor.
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
 * Typed holder for item_select_work_left (itemSelectWorkLeftText). Parameters follow alphabetical
 * field order.
 */
public abstract class ItemSelectWorkLeftBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemSelectWorkLeftText;

  /**
   * Receives the TextView already found in the inflated tree. _localFieldCount is 0 from
   * ItemSelectWorkLeftBindingImpl, since nothing is observed.
   */
  protected ItemSelectWorkLeftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemSelectWorkLeftText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemSelectWorkLeftText = itemSelectWorkLeftText;
  }

  @NonNull
  public static ItemSelectWorkLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false gives the new tree layout params without adding it
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSelectWorkLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSelectWorkLeftBinding>inflateInternal(inflater, R.layout.item_select_work_left, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectWorkLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSelectWorkLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSelectWorkLeftBinding>inflateInternal(inflater, R.layout.item_select_work_left, null, false, component);
  }

  public static ItemSelectWorkLeftBinding bind(@NonNull View view) {
    // Wraps an existing item_select_work_left view rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelectWorkLeftBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSelectWorkLeftBinding)bind(component, view, R.layout.item_select_work_left);
  }
}
