/*
 * Declares the typed view references for the adapter_firm_interviewer layout and the static
 * factories that create them. Every inflate and bind overload leads into ViewDataBinding with that
 * layout id. The generated subclass created there fills the three final fields from the inflated
 * view tree.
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

import com.melvinix.baselibs.widget.RadiusTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import talnebex.net.facetofacejobprojrct.R;

/**
 * Typed holder for adapter_firm_interviewer (hread, namePost, type). Parameters follow alphabetical
 * field order.
 */
public abstract class AdapterFirmInterviewerBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView hread;

  @NonNull
  public final TextView namePost;

  @NonNull
  public final RadiusTextView type;

  /**
   * Called only by the generated subclass, which passes views already located in the layout;
   * _localFieldCount is the number of observable fields the layout watches.
   */
  protected AdapterFirmInterviewerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView hread, TextView namePost, RadiusTextView type) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hread = hread;
    this.namePost = namePost;
    this.type = type;
  }

  @NonNull
  public static AdapterFirmInterviewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterFirmInterviewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout params, which suits an adapter row.
    return ViewDataBinding.<AdapterFirmInterviewerBinding>inflateInternal(inflater, R.layout.adapter_firm_interviewer, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterFirmInterviewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterFirmInterviewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout_* attributes are not applied.
    return ViewDataBinding.<AdapterFirmInterviewerBinding>inflateInternal(inflater, R.layout.adapter_firm_interviewer, null, false, component);
  }

  public static AdapterFirmInterviewerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterFirmInterviewerBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree that was already inflated from adapter_firm_interviewer and casts the
    // result to this type.
    return (AdapterFirmInterviewerBinding)bind(component, view, R.layout.adapter_firm_interviewer);
  }
}
