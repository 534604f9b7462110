/*
 * Gives typed entry points for inflating or binding the item_wallet_cash_money layout. Every
 * overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.item_wallet_cash_money, and the shorter forms fill in DataBindingUtil's default
 * component. The layout exposes no views as fields, so callers reach it through getRoot().
 */
package talnebex.net.facetofacejobprojrct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import talnebex.net.facetofacejobprojrct.R;

/**
 * Typed holder for item_wallet_cash_money (no views). Parameters follow alphabetical field order.
 */
public abstract class ItemWalletCashMoneyBinding extends ViewDataBinding {
  protected ItemWalletCashMoneyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemWalletCashMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout parameters, and a null root supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWalletCashMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWalletCashMoneyBinding>inflateInternal(inflater, R.layout.item_wallet_cash_money, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWalletCashMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root gets no layout parameters from a container until it is added
    // somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWalletCashMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemWalletCashMoneyBinding>inflateInternal(inflater, R.layout.item_wallet_cash_money, null, false, component);
  }

  public static ItemWalletCashMoneyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWalletCashMoneyBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of an inflated item_wallet_cash_money, because the result of the
    // static bind is cast to this type.
    return (ItemWalletCashMoneyBinding)bind(component, view, R.layout.item_wallet_cash_money);
  }
}
