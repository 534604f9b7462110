/*
 * Presents the adapter_search_post layout as a typed binding holding one text view. Callers either
 * inflate a fresh tree or bind an existing one. Each overload ends in the ViewDataBinding base
 * keyed by this layout's id, using DataBindingUtil's default component unless one is passed.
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
 * Typed holder for adapter_search_post (name). Parameters follow alphabetical field order.
 */
public abstract class AdapterSearchPostBinding extends ViewDataBinding {
  @NonNull
  public final TextView name;

  /**
   * Stores the text view that the subclass pulls from binding slot 1.
   */
  protected AdapterSearchPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
  }

  @NonNull
  public static AdapterSearchPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterSearchPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterSearchPostBinding>inflateInternal(inflater, R.layout.adapter_search_post, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterSearchPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterSearchPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed and nothing is attached, so the returned root stays outside any view
    // group until the caller adds it.
    return ViewDataBinding.<AdapterSearchPostBinding>inflateInternal(inflater, R.layout.adapter_search_post, null, false, component);
  }

  public static AdapterSearchPostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterSearchPostBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned binding is cast to this type, so the view should come from adapter_search_post.
    return (AdapterSearchPostBinding)bind(component, view, R.layout.adapter_search_post);
  }
}
