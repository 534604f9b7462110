/*
 * Exposes the four views of adapter_search_result_video as final fields: the RoundedImageView
 * bgImg, the CircleImageView indexIv, and the text views name and des. Callers either inflate the
 * layout afresh or bind a view that already exists. The short overloads supply the default binding
 * component and delegate to the deprecated overloads that accept one, and those call the data
 * binding library with R.layout.adapter_search_result_video.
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

import de.hdodenhof.circleimageview.CircleImageView;

import talnebex.net.facetofacejobprojrct.R;

public abstract class AdapterSearchResultVideoBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView bgImg;

  @NonNull
  public final TextView des;

  @NonNull
  public final CircleImageView indexIv;

  @NonNull
  public final TextView name;

  /**
   * The parameters follow the alphabetical field order (bgImg, des, indexIv, name), which is not
   * the order of the views in the layout. Subclasses therefore have to reorder their lookups to
   * match.
   */
  protected AdapterSearchResultVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundedImageView bgImg, TextView des, CircleImageView indexIv,
      TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgImg = bgImg;
    this.des = des;
    this.indexIv = indexIv;
    this.name = name;
  }

  @NonNull
  public static AdapterSearchResultVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The view is attached to root only when attachToRoot is true. Otherwise root is used for
    // layout params alone, or not at all when it is null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterSearchResultVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterSearchResultVideoBinding>inflateInternal(inflater, R.layout.adapter_search_result_video, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterSearchResultVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterSearchResultVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent. A caller that later adds the view to a container has to provide
    // layout params itself.
    return ViewDataBinding.<AdapterSearchResultVideoBinding>inflateInternal(inflater, R.layout.adapter_search_result_video, null, false, component);
  }

  public static AdapterSearchResultVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterSearchResultVideoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library resolving this layout id to a subclass of this type.
    return (AdapterSearchResultVideoBinding)bind(component, view, R.layout.adapter_search_result_video);
  }
}
