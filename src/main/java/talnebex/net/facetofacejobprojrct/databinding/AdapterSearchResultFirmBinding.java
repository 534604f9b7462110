/*
 * Gives typed access to the four views of the adapter_search_result_firm layout: the text views
 * des, title and isattention, and the RoundedImageView ivImg. The inflate methods build the layout
 * through ViewDataBinding.inflateInternal, and bind wraps a view that is already inflated. Each
 * overload without a component argument fills in DataBindingUtil.getDefaultComponent() and
 * forwards to its deprecated twin, so every path ends in one library call keyed by the layout id.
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

import com.makeramen.roundedimageview.RoundedImageView;

import talnebex.net.facetofacejobprojrct.R;

public abstract class AdapterSearchResultFirmBinding extends ViewDataBinding {
  @NonNull
  public final TextView des;

  @NonNull
  public final TextView isattention;

  @NonNull
  public final RoundedImageView ivImg;

  @NonNull
  public final TextView title;

  /**
   * The views arrive by position, in the alphabetical order of the field names. A subclass must
   * keep that order, because swapping two TextView arguments would still compile while binding the
   * wrong view.
   */
  protected AdapterSearchResultFirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView des, TextView isattention, RoundedImageView ivImg, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.des = des;
    this.isattention = isattention;
    this.ivImg = ivImg;
    this.title = title;
  }

  @NonNull
  public static AdapterSearchResultFirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterSearchResultFirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterSearchResultFirmBinding>inflateInternal(inflater, R.layout.adapter_search_result_firm, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterSearchResultFirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterSearchResultFirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the root comes back detached, with no
    // layout params taken from any parent.
    return ViewDataBinding.<AdapterSearchResultFirmBinding>inflateInternal(inflater, R.layout.adapter_search_result_firm, null, false, component);
  }

  public static AdapterSearchResultFirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterSearchResultFirmBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AdapterSearchResultFirmBinding)bind(component, view, R.layout.adapter_search_result_firm);
  }
}
