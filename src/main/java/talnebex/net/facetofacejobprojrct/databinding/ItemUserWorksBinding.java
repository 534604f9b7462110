/*
 * Exposes the cover image and number text of item_user_works and provides static inflate and bind
 * entry points for the layout. Overloads without a component use DataBindingUtil's default
 * component and defer to deprecated versions that pass R.layout.item_user_works to inflateInternal
 * or bind. A subclass locates the two views and hands them to the protected constructor, which
 * assigns them once.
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
 * Typed holder for item_user_works (itemUserWorksCover, itemUserWorksNumber). Parameters follow
 * alphabetical field order.
 */
public abstract class ItemUserWorksBinding extends ViewDataBinding {
  /**
   * Typed as a RoundedImageView so callers can reach its own methods without a cast.
   */
  @NonNull
  public final RoundedImageView itemUserWorksCover;

  @NonNull
  public final TextView itemUserWorksNumber;

  protected ItemUserWorksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView itemUserWorksCover, TextView itemUserWorksNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemUserWorksCover = itemUserWorksCover;
    this.itemUserWorksNumber = itemUserWorksNumber;
  }

  @NonNull
  public static ItemUserWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which stays null unless set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUserWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUserWorksBinding>inflateInternal(inflater, R.layout.item_user_works, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUserWorksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUserWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false give a detached view whose root layout_ attributes are
    // not applied.
    return ViewDataBinding.<ItemUserWorksBinding>inflateInternal(inflater, R.layout.item_user_works, null, false, component);
  }

  public static ItemUserWorksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUserWorksBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view came from item_user_works.
    return (ItemUserWorksBinding)bind(component, view, R.layout.item_user_works);
  }
}
