/*
 * Binds the item_dialog_list_select layout to a typed object holding its CheckBox, content
 * TextView, ImageView and a plain View as final fields. The plain inflate and bind overloads add
 * DataBindingUtil.getDefaultComponent() and forward to the variants that take a component. Those
 * variants name R.layout.item_dialog_list_select, so the returned object always belongs to that
 * layout. The concrete subclass extracts the four views from the tree and passes them up through
 * the protected constructor.
 */
package talnebex.net.facetofacejobprojrct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import talnebex.net.facetofacejobprojrct.R;

/**
 * Typed holder for item_dialog_list_select (itemDialogListSelectCheck, itemDialogListSelectContent,
 * itemDialogListSelectImg, itemDialogListSelectLine). Parameters follow alphabetical field order.
 */
public abstract class ItemDialogListSelectBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox itemDialogListSelectCheck;

  @NonNull
  public final TextView itemDialogListSelectContent;

  @NonNull
  public final ImageView itemDialogListSelectImg;

  @NonNull
  public final View itemDialogListSelectLine;

  /**
   * Each view is stored once, here, in a final field. Callers read the fields directly, for
   * example to toggle itemDialogListSelectCheck or set the text of itemDialogListSelectContent.
   */
  protected ItemDialogListSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox itemDialogListSelectCheck, TextView itemDialogListSelectContent,
      ImageView itemDialogListSelectImg, View itemDialogListSelectLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemDialogListSelectCheck = itemDialogListSelectCheck;
    this.itemDialogListSelectContent = itemDialogListSelectContent;
    this.itemDialogListSelectImg = itemDialogListSelectImg;
    this.itemDialogListSelectLine = itemDialogListSelectLine;
  }

  @NonNull
  public static ItemDialogListSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This is the usual entry point for a list row: pass the parent and false, and the adapter
    // attaches the returned getRoot().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDialogListSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching it only if attachToRoot is true,
    // and wraps the result in the binding for this layout id.
    return ViewDataBinding.<ItemDialogListSelectBinding>inflateInternal(inflater, R.layout.item_dialog_list_select, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDialogListSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDialogListSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Here the root is null and attachToRoot is false, so layout params from a parent are not
    // applied and the view stays detached.
    return ViewDataBinding.<ItemDialogListSelectBinding>inflateInternal(inflater, R.layout.item_dialog_list_select, null, false, component);
  }

  public static ItemDialogListSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDialogListSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding for the given layout id. The cast holds only when
    // view really came from item_dialog_list_select.
    return (ItemDialogListSelectBinding)bind(component, view, R.layout.item_dialog_list_select);
  }
}
