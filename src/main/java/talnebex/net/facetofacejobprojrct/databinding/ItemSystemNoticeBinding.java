/*
 * Exposes the content, time and title TextViews of item_system_notice and supplies static routes
 * to inflate the layout or bind a view already inflated from it. Each non-deprecated overload
 * looks up DataBindingUtil's default component and delegates to a deprecated overload taking that
 * component, which calls inflateInternal or bind with the layout id. The protected constructor
 * stores the three views once; a subclass finds them and calls it.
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
 * Typed holder for item_system_notice (itemSystemNoticeContent, itemSystemNoticeTime,
 * itemSystemNoticeTitle). Parameters follow alphabetical field order.
 */
public abstract class ItemSystemNoticeBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemSystemNoticeContent;

  @NonNull
  public final TextView itemSystemNoticeTime;

  @NonNull
  public final TextView itemSystemNoticeTitle;

  /**
   * The order here is content, time, title, which differs from the slot order the subclass uses.
   */
  protected ItemSystemNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemSystemNoticeContent, TextView itemSystemNoticeTime,
      TextView itemSystemNoticeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemSystemNoticeContent = itemSystemNoticeContent;
    this.itemSystemNoticeTime = itemSystemNoticeTime;
    this.itemSystemNoticeTitle = itemSystemNoticeTitle;
  }

  @NonNull
  public static ItemSystemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies LayoutParams and the caller must add the view
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSystemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSystemNoticeBinding>inflateInternal(inflater, R.layout.item_system_notice, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSystemNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSystemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSystemNoticeBinding>inflateInternal(inflater, R.layout.item_system_notice, null, false, component);
  }

  public static ItemSystemNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSystemNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind; view must be the root of an item_system_notice
    // inflation.
    return (ItemSystemNoticeBinding)bind(component, view, R.layout.item_system_notice);
  }
}
