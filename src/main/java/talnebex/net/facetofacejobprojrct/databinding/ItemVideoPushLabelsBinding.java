/*
 * Exposes the title TextView and the LabelsView of item_video_push_labels, together with static
 * entry points that inflate the layout or bind an existing view. The component-free overloads take
 * DataBindingUtil's default component and forward to deprecated overloads that call
 * inflateInternal or bind with this layout's id. The protected constructor stores both views once,
 * after a subclass has located them in the inflated tree.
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

import com.melvinix.baselibs.view.LabelsView;

import talnebex.net.facetofacejobprojrct.R;

/**
 * Typed holder for item_video_push_labels (itemVideoPushLabelsLabels, itemVideoPushLabelsTitle).
 * Parameters follow alphabetical field order.
 */
public abstract class ItemVideoPushLabelsBinding extends ViewDataBinding {
  /**
   * Held as its concrete LabelsView type so callers reach its methods without a cast.
   */
  @NonNull
  public final LabelsView itemVideoPushLabelsLabels;

  @NonNull
  public final TextView itemVideoPushLabelsTitle;

  protected ItemVideoPushLabelsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LabelsView itemVideoPushLabelsLabels, TextView itemVideoPushLabelsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemVideoPushLabelsLabels = itemVideoPushLabelsLabels;
    this.itemVideoPushLabelsTitle = itemVideoPushLabelsTitle;
  }

  @NonNull
  public static ItemVideoPushLabelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, which is null unless one was registered with
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVideoPushLabelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVideoPushLabelsBinding>inflateInternal(inflater, R.layout.item_video_push_labels, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVideoPushLabelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVideoPushLabelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view returned has no parent; the caller must add it to a container.
    return ViewDataBinding.<ItemVideoPushLabelsBinding>inflateInternal(inflater, R.layout.item_video_push_labels, null, false, component);
  }

  public static ItemVideoPushLabelsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVideoPushLabelsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from item_video_push_labels.
    return (ItemVideoPushLabelsBinding)bind(component, view, R.layout.item_video_push_labels);
  }
}
