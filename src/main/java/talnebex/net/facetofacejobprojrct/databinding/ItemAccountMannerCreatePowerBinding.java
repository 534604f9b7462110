/*
 * Wraps the item_account_manner_create_power layout in a typed binding whose only field is the
 * title text view. Each static factory resolves to ViewDataBinding.inflateInternal or bind with
 * this layout's id and casts the result back to this type. It supplies DataBindingUtil's default
 * component when none is passed.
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
 * Typed holder for item_account_manner_create_power (title). Parameters follow alphabetical field
 * order.
 */
public abstract class ItemAccountMannerCreatePowerBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  /**
   * The title view arrives already cast from slot 1 by the subclass; it is final, so it cannot
   * change after construction.
   */
  protected ItemAccountMannerCreatePowerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  @NonNull
  public static ItemAccountMannerCreatePowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAccountMannerCreatePowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true makes root the parent of the new tree; false only borrows root's layout
    // parameters.
    return ViewDataBinding.<ItemAccountMannerCreatePowerBinding>inflateInternal(inflater, R.layout.item_account_manner_create_power, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAccountMannerCreatePowerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAccountMannerCreatePowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, leaving the returned root unattached.
    return ViewDataBinding.<ItemAccountMannerCreatePowerBinding>inflateInternal(inflater, R.layout.item_account_manner_create_power, null, false, component);
  }

  public static ItemAccountMannerCreatePowerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAccountMannerCreatePowerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is only valid when the view belongs to this layout.
    return (ItemAccountMannerCreatePowerBinding)bind(component, view, R.layout.item_account_manner_create_power);
  }
}
