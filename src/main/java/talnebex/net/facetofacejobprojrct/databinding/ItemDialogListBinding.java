/*
 * Binds the item_dialog_list layout to a typed object that exposes its TextView and a plain View
 * as final fields. Every inflate and bind overload ends in one call that takes an explicit
 * component, and the short forms pass DataBindingUtil.getDefaultComponent(). The concrete subclass
 * fills the fields from the inflated or existing view tree.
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
 * Typed holder for item_dialog_list (itemDialogListText, itemDialogListView). Parameters follow
 * alphabetical field order.
 */
public abstract class ItemDialogListBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemDialogListText;

  @NonNull
  public final View itemDialogListView;

  /**
   * The view fields are final and assigned only here, so a binding keeps pointing at the views it
   * was built with; _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ItemDialogListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemDialogListText, View itemDialogListView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemDialogListText = itemDialogListText;
    this.itemDialogListView = itemDialogListView;
  }

  @NonNull
  public static ItemDialogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDialogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_dialog_list under root and attaches it only when
    // attachToRoot is true, then returns the binding for the new view.
    return ViewDataBinding.<ItemDialogListBinding>inflateInternal(inflater, R.layout.item_dialog_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDialogListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDialogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the layout is inflated with a null root and is never attached, so the caller
    // must add getRoot() to a container itself.
    return ViewDataBinding.<ItemDialogListBinding>inflateInternal(inflater, R.layout.item_dialog_list, null, false, component);
  }

  public static ItemDialogListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDialogListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from item_dialog_list, the layout id handed to
    // ViewDataBinding.bind here.
    return (ItemDialogListBinding)bind(component, view, R.layout.item_dialog_list);
  }
}
