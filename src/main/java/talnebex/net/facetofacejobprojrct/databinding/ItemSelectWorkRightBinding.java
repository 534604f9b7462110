/*
 * Binds the item_select_work_right layout without exposing any child views, so callers reach its
 * content only through getRoot(). Each inflate overload calls ViewDataBinding.inflateInternal with
 * R.layout.item_select_work_right, and each bind overload calls the ViewDataBinding bind helper
 * with that id. Overloads without a component pass DataBindingUtil.getDefaultComponent(), and
 * inflate(inflater) also passes a null parent with attachToRoot false.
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
 * Typed holder for item_select_work_right (no views). Parameters follow alphabetical field order.
 */
public abstract class ItemSelectWorkRightBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding, since the layout has no views to store.
   */
  protected ItemSelectWorkRightBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemSelectWorkRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSelectWorkRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the root supplies layout params only, and the caller must add the
    // returned root itself.
    return ViewDataBinding.<ItemSelectWorkRightBinding>inflateInternal(inflater, R.layout.item_select_work_right, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectWorkRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSelectWorkRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSelectWorkRightBinding>inflateInternal(inflater, R.layout.item_select_work_right, null, false, component);
  }

  public static ItemSelectWorkRightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelectWorkRightBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when the view was inflated from item_select_work_right, because the
    // layout id selects the binding class built.
    return (ItemSelectWorkRightBinding)bind(component, view, R.layout.item_select_work_right);
  }
}
