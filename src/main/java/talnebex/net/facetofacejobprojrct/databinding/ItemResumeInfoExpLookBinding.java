/*
 * Gives typed access to the three TextViews of the item_resume_info_exp_look layout, which has the
 * same field names as item_resume_info_exp but is a separate layout and class. The inflate
 * overloads inflate that layout, and the bind overloads wrap an existing view; all of them route
 * through ViewDataBinding helpers with R.layout.item_resume_info_exp_look. Where no component is
 * given, DataBindingUtil.getDefaultComponent() is used. ItemResumeInfoExpLookBindingImpl fills the
 * fields through the protected constructor.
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
 * Typed holder for item_resume_info_exp_look (itemResumeExpCompay, itemResumeExpContent,
 * itemResumeExpWork). Parameters follow alphabetical field order.
 */
public abstract class ItemResumeInfoExpLookBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemResumeExpCompay;

  @NonNull
  public final TextView itemResumeExpContent;

  @NonNull
  public final TextView itemResumeExpWork;

  /**
   * The views arrive in alphabetical field order. Because all three share one type, only the
   * subclass's slot indices decide which TextView lands in which field.
   */
  protected ItemResumeInfoExpLookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemResumeExpCompay, TextView itemResumeExpContent, TextView itemResumeExpWork) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemResumeExpCompay = itemResumeExpCompay;
    this.itemResumeExpContent = itemResumeExpContent;
    this.itemResumeExpWork = itemResumeExpWork;
  }

  @NonNull
  public static ItemResumeInfoExpLookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemResumeInfoExpLookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemResumeInfoExpLookBinding>inflateInternal(inflater, R.layout.item_resume_info_exp_look, root, attachToRoot, component);
  }

  @NonNull
  public static ItemResumeInfoExpLookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemResumeInfoExpLookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the root gets no parent layout params until
    // the caller adds it somewhere.
    return ViewDataBinding.<ItemResumeInfoExpLookBinding>inflateInternal(inflater, R.layout.item_resume_info_exp_look, null, false, component);
  }

  public static ItemResumeInfoExpLookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemResumeInfoExpLookBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chosen here decides which binding class the helper builds, so the cast only
    // holds for a view inflated from item_resume_info_exp_look.
    return (ItemResumeInfoExpLookBinding)bind(component, view, R.layout.item_resume_info_exp_look);
  }
}
