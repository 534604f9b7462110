/*
 * Declares the typed view references for adapter_firm_post and the static factories that produce
 * them. Each inflate and bind overload reaches ViewDataBinding with that layout id. The generated
 * subclass created there supplies the six final fields from the inflated tree.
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
 * Typed holder for adapter_firm_post (firmAddress, interview, issuerHread, issuerInfo, postPay,
 * postType). Parameters follow alphabetical field order.
 */
public abstract class AdapterFirmPostBinding extends ViewDataBinding {
  @NonNull
  public final TextView firmAddress;

  @NonNull
  public final TextView interview;

  @NonNull
  public final CircleImageView issuerHread;

  @NonNull
  public final TextView issuerInfo;

  @NonNull
  public final TextView postPay;

  @NonNull
  public final TextView postType;

  /**
   * Invoked only by the generated subclass. Swapping two TextView arguments would still compile
   * but would bind the wrong views.
   */
  protected AdapterFirmPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firmAddress, TextView interview, CircleImageView issuerHread, TextView issuerInfo,
      TextView postPay, TextView postType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firmAddress = firmAddress;
    this.interview = interview;
    this.issuerHread = issuerHread;
    this.issuerInfo = issuerInfo;
    this.postPay = postPay;
    this.postType = postType;
  }

  @NonNull
  public static AdapterFirmPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterFirmPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the parent lets the row's layout_* attributes apply even when attachToRoot is false.
    return ViewDataBinding.<AdapterFirmPostBinding>inflateInternal(inflater, R.layout.adapter_firm_post, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterFirmPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterFirmPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the root's layout params are dropped.
    return ViewDataBinding.<AdapterFirmPostBinding>inflateInternal(inflater, R.layout.adapter_firm_post, null, false, component);
  }

  public static AdapterFirmPostBinding bind(@NonNull View view) {
    // Binds an already inflated adapter_firm_post tree with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterFirmPostBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterFirmPostBinding)bind(component, view, R.layout.adapter_firm_post);
  }
}
