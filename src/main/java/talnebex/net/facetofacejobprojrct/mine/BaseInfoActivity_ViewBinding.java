/*
 * Binds BaseInfoActivity's five view fields to its layout and sends their clicks to onViewClicked.
 * Each view is looked up by id under the source view, cast to the field's declared type,
 * remembered, and given a debouncing click listener. unbind nulls the activity's fields and
 * removes the listeners, and it refuses to run twice.
 */
package talnebex.net.facetofacejobprojrct.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvinix.baselibs.widget.RadiusTextView;

import talnebex.net.facetofacejobprojrct.R;

public class BaseInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is the guard against unbinding twice.
   */
  private BaseInfoActivity target;

  /**
   * Held only so that unbind can detach the listeners.
   */
  private View boundNameView;
  private View boundSexView;
  private View boundTimeView;
  private View boundStartTimeView;
  private View boundEndTimeView;

  public BaseInfoActivity_ViewBinding(BaseInfoActivity target) {
    // Uses the window's decor view as the root for all id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public BaseInfoActivity_ViewBinding(final BaseInfoActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type raises an exception here, and the quoted
    // description names the field and handler involved.
    view = Utils.findRequiredView(source, R.id.baseInfoName, "field 'baseInfoName' and method 'onViewClicked'");
    target.baseInfoName = Utils.castView(view, R.id.baseInfoName, "field 'baseInfoName'", TextView.class);
    boundNameView = view;
    // Every listener forwards to the same onViewClicked, which tells the views apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.baseInfoSex, "field 'baseInfoSex' and method 'onViewClicked'");
    target.baseInfoSex = Utils.castView(view, R.id.baseInfoSex, "field 'baseInfoSex'", TextView.class);
    boundSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.baseInfoTime, "field 'baseInfoTime' and method 'onViewClicked'");
    target.baseInfoTime = Utils.castView(view, R.id.baseInfoTime, "field 'baseInfoTime'", TextView.class);
    boundTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.baseInfoStartTime, "field 'baseInfoStartTime' and method 'onViewClicked'");
    target.baseInfoStartTime = Utils.castView(view, R.id.baseInfoStartTime, "field 'baseInfoStartTime'", RadiusTextView.class);
    boundStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.baseInfoEndTime, "field 'baseInfoEndTime' and method 'onViewClicked'");
    target.baseInfoEndTime = Utils.castView(view, R.id.baseInfoEndTime, "field 'baseInfoEndTime'", RadiusTextView.class);
    boundEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BaseInfoActivity target = this.target;
    // Clearing the field before anything else makes a second call fail at the check instead of
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseInfoName = null;
    target.baseInfoSex = null;
    target.baseInfoTime = null;
    target.baseInfoStartTime = null;
    target.baseInfoEndTime = null;

    // Dropping the listeners removes the views' references to the activity, which the anonymous
    // listeners capture.
    boundNameView.setOnClickListener(null);
    boundNameView = null;
    boundSexView.setOnClickListener(null);
    boundSexView = null;
    boundTimeView.setOnClickListener(null);
    boundTimeView = null;
    boundStartTimeView.setOnClickListener(null);
    boundStartTimeView = null;
    boundEndTimeView.setOnClickListener(null);
    boundEndTimeView = null;
  }
}
