/*
 * Exposes the four TextViews of item_resume_info_item_look, whose field names match
 * item_resume_info_item but which is its own layout and binding class. The inflate overloads
 * inflate R.layout.item_resume_info_item_look through ViewDataBinding.inflateInternal, and the
 * bind overloads wrap an existing view through the ViewDataBinding bind helper. Overloads without
 * a component use DataBindingUtil.getDefaultComponent(). ItemResumeInfoItemLookBindingImpl locates
 * the views and passes them to the protected constructor, which assigns the final fields once.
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
 * Typed holder for item_resume_info_item_look (itemResumeItemDepart, itemResumeItemDes,
 * itemResumeItemEdit, itemResumeItemName). Parameters follow alphabetical field order.
 */
public abstract class ItemResumeInfoItemLookBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemResumeItemDepart;

  @NonNull
  public final TextView itemResumeItemDes;

  @NonNull
  public final TextView itemResumeItemEdit;

  @NonNull
  public final TextView itemResumeItemName;

  /**
   * Views come in alphabetical field order. Since all four are TextViews, a mismatch with the
   * subclass's slot indices would compile and show text in the wrong place.
   */
  protected ItemResumeInfoItemLookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemResumeItemDepart, TextView itemResumeItemDes, TextView itemResumeItemEdit,
      TextView itemResumeItemName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemResumeItemDepart = itemResumeItemDepart;
    this.itemResumeItemDes = itemResumeItemDes;
    this.itemResumeItemEdit = itemResumeItemEdit;
    this.itemResumeItemName = itemResumeItemName;
  }

  @NonNull
  public static ItemResumeInfoItemLookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemResumeInfoItemLookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the root only for layout params when attachToRoot is false; the returned binding's root
    // then still needs adding by the caller.
    return ViewDataBinding.<ItemResumeInfoItemLookBinding>inflateInternal(inflater, R.layout.item_resume_info_item_look, root, attachToRoot, component);
  }

  @NonNull
  public static ItemResumeInfoItemLookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemResumeInfoItemLookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemResumeInfoItemLookBinding>inflateInternal(inflater, R.layout.item_resume_info_item_look, null, false, component);
  }

  public static ItemResumeInfoItemLookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemResumeInfoItemLookBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id given here picks which binding class is built, so the cast holds only for a
    // view inflated from item_resume_info_item_look.
    return (ItemResumeInfoItemLookBinding)bind(component, view, R.layout.item_resume_info_item_look);
  }
}
