/*
 * Gives typed access to the eight views of the item_list_child layout, including a RecyclerView
 * and a plain View, plus the inflate and bind entry points for it. Inflate overloads end in
 * inflateInternal with R.layout.item_list_child, and bind overloads end in the base bind with that
 * id. The shorter forms supply DataBindingUtil.getDefaultComponent(). Every field is final and set
 * in the constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import talnebex.net.facetofacejobprojrct.R;

/**
 * Typed holder for item_list_child (comment, delete, head, moreBtn, name, placeholder, replyBtn,
 * replyRv). Parameters follow alphabetical field order.
 */
public abstract class ItemListChildBinding extends ViewDataBinding {
  @NonNull
  public final TextView comment;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final CircleImageView head;

  @NonNull
  public final TextView moreBtn;

  @NonNull
  public final TextView name;

  @NonNull
  public final View placeholder;

  @NonNull
  public final TextView replyBtn;

  /**
   * Only the RecyclerView itself is held here; no adapter or layout manager is set on it.
   */
  @NonNull
  public final RecyclerView replyRv;

  /**
   * The arguments arrive already cast, in the same order as the fields, and are stored unchanged.
   */
  protected ItemListChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView comment, ImageView delete, CircleImageView head, TextView moreBtn, TextView name,
      View placeholder, TextView replyBtn, RecyclerView replyRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.comment = comment;
    this.delete = delete;
    this.head = head;
    this.moreBtn = moreBtn;
    this.name = name;
    this.placeholder = placeholder;
    this.replyBtn = replyBtn;
    this.replyRv = replyRv;
  }

  @NonNull
  public static ItemListChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemListChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemListChildBinding>inflateInternal(inflater, R.layout.item_list_child, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemListChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the returned root is detached.
    return ViewDataBinding.<ItemListChildBinding>inflateInternal(inflater, R.layout.item_list_child, null, false, component);
  }

  public static ItemListChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListChildBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_list_child; a view from another
    // layout does not match this type.
    return (ItemListChildBinding)bind(component, view, R.layout.item_list_child);
  }
}
