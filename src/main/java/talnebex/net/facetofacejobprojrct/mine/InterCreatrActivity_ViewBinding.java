/*
 * Connects InterCreatrActivity to its layout. The recycler view is looked up into the activity
 * field, and the submit view gets a debouncing click listener that calls onViewClicked. unbind
 * undoes both: it clears the field, removes the listener and drops the held view. It can run only
 * once per binding.
 */
package talnebex.net.facetofacejobprojrct.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talnebex.net.facetofacejobprojrct.R;

public class InterCreatrActivity_ViewBinding implements Unbinder {
  private InterCreatrActivity target;

  /**
   * Kept only so that unbind can detach the click listener.
   */
  private View interCreateSubmitView;

  public InterCreatrActivity_ViewBinding(InterCreatrActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InterCreatrActivity_ViewBinding(final InterCreatrActivity target, View source) {
    this.target = target;

    View view;
    target.interCreateRecycler = Utils.findRequiredViewAsType(source, R.id.interCreateRecycler, "field 'interCreateRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.interCreateSubmit, "method 'onViewClicked'");
    interCreateSubmitView = view;
    // DebouncingOnClickListener ignores rapid repeated taps, so one burst of taps triggers
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    InterCreatrActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.interCreateRecycler = null;

    interCreateSubmitView.setOnClickListener(null);
    interCreateSubmitView = null;
  }
}
