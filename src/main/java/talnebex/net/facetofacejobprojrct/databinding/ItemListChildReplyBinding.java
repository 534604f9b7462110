/*
 * Gives typed access to the five views of item_list_child_reply and provides the inflate and bind
 * entry points for that layout. Inflate overloads end in inflateInternal with
 * R.layout.item_list_child_reply, and bind overloads end in the base bind with that id. The
 * shorter forms supply DataBindingUtil.getDefaultComponent(). Its fields match
 * ItemListChildBinding's, minus moreBtn, placeholder and replyRv.
 */
package talnebex.net.facetofacejobprojrct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import talnebex.net.facetofacejobprojrct.R;

/**
 * Typed holder for item_list_child_reply (comment, delete, head, name, replyBtn). Parameters follow
 * alphabetical field order.
 */
public abstract class ItemListChildReplyBinding extends ViewDataBinding {
  @NonNull
  public final TextView comment;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final CircleImageView head;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView replyBtn;

  /**
   * Stores each already cast view as given; the argument order must match the subclass's casts.
   */
  protected ItemListChildReplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView comment, ImageView delete, CircleImageView head, TextView name, TextView replyBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.comment = comment;
    this.delete = delete;
    this.head = head;
    this.name = name;
    this.replyBtn = replyBtn;
  }

  @NonNull
  public static ItemListChildReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root is the parent for layout params, and attachToRoot true also adds the new view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemListChildReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemListChildReplyBinding>inflateInternal(inflater, R.layout.item_list_child_reply, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListChildReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemListChildReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the returned root is detached and has no parent layout params.
    return ViewDataBinding.<ItemListChildReplyBinding>inflateInternal(inflater, R.layout.item_list_child_reply, null, false, component);
  }

  public static ItemListChildReplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListChildReplyBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result, which is correct only for a view inflated from item_list_child_reply.
    return (ItemListChildReplyBinding)bind(component, view, R.layout.item_list_child_reply);
  }
}
