/*
 * Gives typed access to the four views of the item_mine_talk layout: a LinearLayout, a
 * CircleImageView and two TextViews. Each inflate and bind overload ends in a ViewDataBinding
 * helper called with R.layout.item_mine_talk. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(), and inflate(inflater) also passes a null parent with
 * attachToRoot false. ItemMineTalkBindingImpl finds the views in the inflated tree and passes them
 * to the protected constructor, which stores them once in the final fields.
 */
package talnebex.net.facetofacejobprojrct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import talnebex.net.facetofacejobprojrct.R;

/**
 * Typed holder for item_mine_talk (con, itemMineTalkAvatar, itemMineTalkCompany, itemMineTalkName).
 * Parameters follow alphabetical field order.
 */
public abstract class ItemMineTalkBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout con;

  @NonNull
  public final CircleImageView itemMineTalkAvatar;

  @NonNull
  public final TextView itemMineTalkCompany;

  @NonNull
  public final TextView itemMineTalkName;

  /**
   * Called only from a subclass with views already looked up. _localFieldCount is the number of
   * observed fields, and ItemMineTalkBindingImpl passes 0 because the layout observes nothing.
   */
  protected ItemMineTalkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout con, CircleImageView itemMineTalkAvatar, TextView itemMineTalkCompany,
      TextView itemMineTalkName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.con = con;
    this.itemMineTalkAvatar = itemMineTalkAvatar;
    this.itemMineTalkCompany = itemMineTalkCompany;
    this.itemMineTalkName = itemMineTalkName;
  }

  @NonNull
  public static ItemMineTalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, LayoutInflater uses root only to build layout
    // params and returns the new tree unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMineTalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMineTalkBinding>inflateInternal(inflater, R.layout.item_mine_talk, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMineTalkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMineTalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMineTalkBinding>inflateInternal(inflater, R.layout.item_mine_talk, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from item_mine_talk instead of inflating a new tree.
   */
  public static ItemMineTalkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMineTalkBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMineTalkBinding)bind(component, view, R.layout.item_mine_talk);
  }
}
