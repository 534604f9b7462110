/*
 * Exposes the single TextView of item_video_push_labels_select and offers static entry points to
 * inflate the layout or attach a binding to a view inflated from it. Each overload lacking a
 * component gets DataBindingUtil's default component and passes it to a deprecated overload, which
 * calls inflateInternal or bind with R.layout.item_video_push_labels_select. A subclass passes the
 * located TextView to the protected constructor.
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
 * Typed holder for item_video_push_labels_select (itemVideoPushLabelsSelectTv). Parameters follow
 * alphabetical field order.
 */
public abstract class ItemVideoPushLabelsSelectBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and never reassigned.
   */
  @NonNull
  public final TextView itemVideoPushLabelsSelectTv;

  protected ItemVideoPushLabelsSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView itemVideoPushLabelsSelectTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemVideoPushLabelsSelectTv = itemVideoPushLabelsSelectTv;
  }

  @NonNull
  public static ItemVideoPushLabelsSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false only uses root for LayoutParams.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVideoPushLabelsSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVideoPushLabelsSelectBinding>inflateInternal(inflater, R.layout.item_video_push_labels_select, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVideoPushLabelsSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVideoPushLabelsSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the layout_ attributes on the root element are not turned
    // into LayoutParams.
    return ViewDataBinding.<ItemVideoPushLabelsSelectBinding>inflateInternal(inflater, R.layout.item_video_push_labels_select, null, false, component);
  }

  public static ItemVideoPushLabelsSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVideoPushLabelsSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of this layout.
    return (ItemVideoPushLabelsSelectBinding)bind(component, view, R.layout.item_video_push_labels_select);
  }
}
