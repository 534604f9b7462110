/*
 * Connects BaseEducationExpActivity's view fields to the inflated layout and routes their clicks.
 * The constructor looks up each of the six views by id under the source view, casts it to the
 * field's type, keeps a reference to it, and attaches a listener that forwards to onViewClicked.
 * unbind reverses this: it clears the activity's fields and detaches every listener, and it can
 * run only once per binding.
 */
package talnebex.net.facetofacejobprojrct.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvinix.baselibs.widget.RadiusTextView;

import talnebex.net.facetofacejobprojrct.R;

public class BaseEducationExpActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private BaseEducationExpActivity target;

  /**
   * These references are kept only so that unbind can remove the click listeners attached here.
   */
  private View boundSchoolView;
  private View boundEducationView;
  private View boundStartTimeView;
  private View boundEndTimeView;
  private View boundMajorView;
  private View boundDelateView;

  public BaseEducationExpActivity_ViewBinding(BaseEducationExpActivity target) {
    // Binding directly to an activity searches its whole window, starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BaseEducationExpActivity_ViewBinding(final BaseEducationExpActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method if the id is absent from
    // the layout. castView throws if the view is not of the declared type.
    view = Utils.findRequiredView(source, R.id.baseEducationExpSchool, "field 'baseEducationExpSchool' and method 'onViewClicked'");
    target.baseEducationExpSchool = Utils.castView(view, R.id.baseEducationExpSchool, "field 'baseEducationExpSchool'", TextView.class);
    boundSchoolView = view;
    // The debouncing listener drops rapid repeat clicks before calling the activity's single
    // handler, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.baseEducationExpEducation, "field 'baseEducationExpEducation' and method 'onViewClicked'");
    target.baseEducationExpEducation = Utils.castView(view, R.id.baseEducationExpEducation, "field 'baseEducationExpEducation'", TextView.class);
    boundEducationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.baseEducationExpStartTime, "field 'baseEducationExpStartTime' and method 'onViewClicked'");
    target.baseEducationExpStartTime = Utils.castView(view, R.id.baseEducationExpStartTime, "field 'baseEducationExpStartTime'", RadiusTextView.class);
    boundStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.baseEducationExpEndTime, "field 'baseEducationExpEndTime' and method 'onViewClicked'");
    target.baseEducationExpEndTime = Utils.castView(view, R.id.baseEducationExpEndTime, "field 'baseEducationExpEndTime'", RadiusTextView.class);
    boundEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.baseEducationExpMajor, "field 'baseEducationExpMajor' and method 'onViewClicked'");
    target.baseEducationExpMajor = Utils.castView(view, R.id.baseEducationExpMajor, "field 'baseEducationExpMajor'", TextView.class);
    boundMajorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The delete view gets the same click forwarding as the other five views.
    view = Utils.findRequiredView(source, R.id.delate, "field 'delate' and method 'onViewClicked'");
    target.delate = Utils.castView(view, R.id.delate, "field 'delate'", TextView.class);
    boundDelateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BaseEducationExpActivity target = this.target;
    // Clearing target first makes any later call fail here instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseEducationExpSchool = null;
    target.baseEducationExpEducation = null;
    target.baseEducationExpStartTime = null;
    target.baseEducationExpEndTime = null;
    target.baseEducationExpMajor = null;
    target.delate = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // the activity.
    boundSchoolView.setOnClickListener(null);
    boundSchoolView = null;
    boundEducationView.setOnClickListener(null);
    boundEducationView = null;
    boundStartTimeView.setOnClickListener(null);
    boundStartTimeView = null;
    boundEndTimeView.setOnClickListener(null);
    boundEndTimeView = null;
    boundMajorView.setOnClickListener(null);
    boundMajorView = null;
    boundDelateView.setOnClickListener(null);
    boundDelateView = null;
  }
}
