/*
 * Exposes the five views of item_wallet_history as final fields, filled once by the constructor.
 * The static inflate and bind overloads all end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.item_wallet_history, and the shorter ones supply
 * DataBindingUtil's default component. After inflating, callers set the avatar, texts and status
 * directly on these fields.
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

/**
 * Typed holder for item_wallet_history (itemWalletAvatar, itemWalletNumber, itemWalletStatus,
 * itemWalletTime, itemWalletTitle). Parameters follow alphabetical field order.
 */
public abstract class ItemWalletHistoryBinding extends ViewDataBinding {
  /**
   * The avatar is a RoundedImageView, so it takes any ImageView image call; the other four fields
   * are plain TextViews.
   */
  @NonNull
  public final RoundedImageView itemWalletAvatar;

  @NonNull
  public final TextView itemWalletNumber;

  @NonNull
  public final TextView itemWalletStatus;

  @NonNull
  public final TextView itemWalletTime;

  @NonNull
  public final TextView itemWalletTitle;

  /**
   * A subclass must pass the mapped views in parameter order; swapping two TextView arguments
   * still compiles but puts text in the wrong place.
   */
  protected ItemWalletHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView itemWalletAvatar, TextView itemWalletNumber, TextView itemWalletStatus,
      TextView itemWalletTime, TextView itemWalletTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemWalletAvatar = itemWalletAvatar;
    this.itemWalletNumber = itemWalletNumber;
    this.itemWalletStatus = itemWalletStatus;
    this.itemWalletTime = itemWalletTime;
    this.itemWalletTitle = itemWalletTitle;
  }

  /**
   * Pass false when a container such as a RecyclerView attaches the row itself; root then only
   * supplies layout parameters.
   */
  @NonNull
  public static ItemWalletHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWalletHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWalletHistoryBinding>inflateInternal(inflater, R.layout.item_wallet_history, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWalletHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWalletHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemWalletHistoryBinding>inflateInternal(inflater, R.layout.item_wallet_history, null, false, component);
  }

  /**
   * view should be an inflated item_wallet_history root, because the result is cast to this type.
   */
  public static ItemWalletHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWalletHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemWalletHistoryBinding)bind(component, view, R.layout.item_wallet_history);
  }
}
