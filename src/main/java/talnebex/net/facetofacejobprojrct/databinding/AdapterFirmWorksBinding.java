/*
 * Gives callers a typed handle on the adapter_firm_works layout, which exposes no child views.
 * Every inflate and bind overload ends in the ViewDataBinding base with this layout's resource id.
 * The overloads that take no component argument first fetch DataBindingUtil's default one.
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
 * Typed holder for adapter_firm_works (no views). Parameters follow alphabetical field order.
 */
public abstract class AdapterFirmWorksBinding extends ViewDataBinding {
  /**
   * The count of watched fields goes to the base unchanged; the implementation subclass passes
   * zero.
   */
  protected AdapterFirmWorksBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AdapterFirmWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterFirmWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, the parent only supplies layout parameters and
    // the returned view stays detached, as LayoutInflater does.
    return ViewDataBinding.<AdapterFirmWorksBinding>inflateInternal(inflater, R.layout.adapter_firm_works, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterFirmWorksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterFirmWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given here, so the root view gets no layout parameters from a container.
    return ViewDataBinding.<AdapterFirmWorksBinding>inflateInternal(inflater, R.layout.adapter_firm_works, null, false, component);
  }

  public static AdapterFirmWorksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterFirmWorksBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterFirmWorksBinding)bind(component, view, R.layout.adapter_firm_works);
  }
}
