/*
 * Exposes the adapter_search_firmortalent layout's circular image view and two text views as final
 * fields, fixed once the subclass passes them in. The inflate and bind overloads hand the layout
 * id to the ViewDataBinding base and cast the result to this type. When the caller passes no
 * component, DataBindingUtil's default one is filled in.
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

import de.hdodenhof.circleimageview.CircleImageView;

import talnebex.net.facetofacejobprojrct.R;

/**
 * Typed holder for adapter_search_firmortalent (headimg, name, position). Parameters follow
 * alphabetical field order.
 */
public abstract class AdapterSearchFirmortalentBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView headimg;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView position;

  /**
   * The three views arrive already cast by the subclass from its binding slots 1 to 3; this
   * constructor only stores them.
   */
  protected AdapterSearchFirmortalentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView headimg, TextView name, TextView position) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headimg = headimg;
    this.name = name;
    this.position = position;
  }

  @NonNull
  public static AdapterSearchFirmortalentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterSearchFirmortalentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<AdapterSearchFirmortalentBinding>inflateInternal(inflater, R.layout.adapter_search_firmortalent, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterSearchFirmortalentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterSearchFirmortalentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the layout parameters on the root element have no container to
    // resolve against.
    return ViewDataBinding.<AdapterSearchFirmortalentBinding>inflateInternal(inflater, R.layout.adapter_search_firmortalent, null, false, component);
  }

  public static AdapterSearchFirmortalentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterSearchFirmortalentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's binding belongs to adapter_search_firmortalent.
    return (AdapterSearchFirmortalentBinding)bind(component, view, R.layout.adapter_search_firmortalent);
  }
}
