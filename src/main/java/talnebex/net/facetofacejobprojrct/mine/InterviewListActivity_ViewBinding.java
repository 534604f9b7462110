/*
 * Finds the interviewer list's RecyclerView under a root view and stores it in the activity. It
 * routes clicks on the submit button to onViewClicked() with no argument. unbind() clears the
 * field and the listener and throws if it is called twice.
 */
package talnebex.net.facetofacejobprojrct.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talnebex.net.facetofacejobprojrct.R;

public class InterviewListActivity_ViewBinding implements Unbinder {
  private InterviewListActivity target;

  private View view7f0902c7;

  public InterviewListActivity_ViewBinding(InterviewListActivity target) {
    // The decor view is the root, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public InterviewListActivity_ViewBinding(final InterviewListActivity target, View source) {
    this.target = target;

    View view;
    target.interCreateRecycler = Utils.findRequiredViewAsType(source, R.id.interCreateRecycler, "field 'interCreateRecycler'", RecyclerView.class);
    // The submit view is kept so unbind() can remove its listener, which holds the activity.
    view = Utils.findRequiredView(source, R.id.interCreateSubmit, "method 'onViewClicked'");
    view7f0902c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    InterviewListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.interCreateRecycler = null;

    view7f0902c7.setOnClickListener(null);
    view7f0902c7 = null;
  }
}
