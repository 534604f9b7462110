/*
 * Holds the three views of adapter_transpond: a CircleImageView named headimg, a CheckBox named
 * ischeak and a TextView named name. The static inflate and bind methods are the only ways in.
 * Each returns the subclass that the data binding library associates with
 * R.layout.adapter_transpond, and the overloads without a component pass the library's default
 * component down to the deprecated variants.
 */
package talnebex.net.facetofacejobprojrct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import talnebex.net.facetofacejobprojrct.R;

public abstract class AdapterTranspondBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView headimg;

  @NonNull
  public final CheckBox ischeak;

  @NonNull
  public final TextView name;

  /**
   * Argument order is headimg, ischeak, name, which is alphabetical rather than the layout order.
   * The fields are final and are set only here.
   */
  protected AdapterTranspondBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView headimg, CheckBox ischeak, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headimg = headimg;
    this.ischeak = ischeak;
    this.name = name;
  }

  @NonNull
  public static AdapterTranspondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and leaves the attach decision to the caller through
    // attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterTranspondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterTranspondBinding>inflateInternal(inflater, R.layout.adapter_transpond, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterTranspondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterTranspondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns the root detached: with a null parent and false, nothing is attached.
    return ViewDataBinding.<AdapterTranspondBinding>inflateInternal(inflater, R.layout.adapter_transpond, null, false, component);
  }

  public static AdapterTranspondBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterTranspondBinding bind(@NonNull View view, @Nullable Object component) {
    // The library looks up the binding class by the layout id passed here, and the result is cast
    // back to this type.
    return (AdapterTranspondBinding)bind(component, view, R.layout.adapter_transpond);
  }
}
