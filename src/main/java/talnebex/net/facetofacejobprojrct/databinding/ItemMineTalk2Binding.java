/*
 * Gives typed access to the five views of item_mine_talk_2 and provides the inflate and bind entry
 * points for it. Inflate overloads end in inflateInternal with R.layout.item_mine_talk_2, and bind
 * overloads end in the base bind with that id. The shorter forms supply
 * DataBindingUtil.getDefaultComponent(). Each field is final and assigned once in the constructor.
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
 * Typed holder for item_mine_talk_2 (content, itemMineTalkAvatar, itemMineTalkCompany,
 * itemMineTalkName, itemMineTalkTime). Parameters follow alphabetical field order.
 */
public abstract class ItemMineTalk2Binding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  @NonNull
  public final CircleImageView itemMineTalkAvatar;

  @NonNull
  public final TextView itemMineTalkCompany;

  @NonNull
  public final TextView itemMineTalkName;

  @NonNull
  public final TextView itemMineTalkTime;

  /**
   * The views arrive already cast. content comes first, before the itemMineTalk fields, so the
   * subclass must pass them in this order.
   */
  protected ItemMineTalk2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content, CircleImageView itemMineTalkAvatar, TextView itemMineTalkCompany,
      TextView itemMineTalkName, TextView itemMineTalkTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.itemMineTalkAvatar = itemMineTalkAvatar;
    this.itemMineTalkCompany = itemMineTalkCompany;
    this.itemMineTalkName = itemMineTalkName;
    this.itemMineTalkTime = itemMineTalkTime;
  }

  @NonNull
  public static ItemMineTalk2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root is the parent for layout params, and attachToRoot true also adds the inflated view to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMineTalk2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMineTalk2Binding>inflateInternal(inflater, R.layout.item_mine_talk_2, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMineTalk2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMineTalk2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned root is detached.
    return ViewDataBinding.<ItemMineTalk2Binding>inflateInternal(inflater, R.layout.item_mine_talk_2, null, false, component);
  }

  public static ItemMineTalk2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMineTalk2Binding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result, which is valid only for a view inflated from item_mine_talk_2.
    return (ItemMineTalk2Binding)bind(component, view, R.layout.item_mine_talk_2);
  }
}
