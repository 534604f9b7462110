/*
 * Binds MineTimeLockActivity's two TextViews from a root view and routes clicks on both to its
 * onViewClicked, each through a DebouncingOnClickListener. unbind() nulls the activity fields,
 * detaches both listeners and drops the held views. A second call to unbind() throws
 * IllegalStateException, because the target is already null.
 */
package talnebex.net.facetofacejobprojrct.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talnebex.net.facetofacejobprojrct.R;

public class MineTimeLockActivity_ViewBinding implements Unbinder {
  private MineTimeLockActivity target;

  private View timeLockOpenView;
  private View selectTimeView;

  public MineTimeLockActivity_ViewBinding(MineTimeLockActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public MineTimeLockActivity_ViewBinding(final MineTimeLockActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent; the message names the field and method that
    // need it.
    view = Utils.findRequiredView(source, R.id.timeLockOpen, "field 'timeLockOpen' and method 'onViewClicked'");
    target.timeLockOpen = Utils.castView(view, R.id.timeLockOpen, "field 'timeLockOpen'", TextView.class);
    // Kept so unbind() can remove the listener later.
    timeLockOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.selectTime, "field 'selectTime' and method 'onViewClicked'");
    target.selectTime = Utils.castView(view, R.id.selectTime, "field 'selectTime'", TextView.class);
    selectTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineTimeLockActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any repeated unbind() hit the exception above.
    this.target = null;

    target.timeLockOpen = null;
    target.selectTime = null;

    timeLockOpenView.setOnClickListener(null);
    timeLockOpenView = null;
    selectTimeView.setOnClickListener(null);
    selectTimeView = null;
  }
}
