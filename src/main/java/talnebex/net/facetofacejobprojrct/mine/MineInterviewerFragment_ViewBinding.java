/*
 * Binds MineInterviewerFragment's three views and routes clicks on interCreatr to the no-argument
 * onViewClicked(). unbind() may run only once; it clears the fields and detaches the listener
 * through the saved view.
 */
package talnebex.net.facetofacejobprojrct.mine;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talnebex.net.facetofacejobprojrct.R;

public class MineInterviewerFragment_ViewBinding implements Unbinder {
  private MineInterviewerFragment target;

  private View interCreatrClick;

  public MineInterviewerFragment_ViewBinding(MineInterviewerFragment target, View source) {
    this.target = target;

    View view;
    // The view is also kept untyped in interCreatrClick, so unbind() can remove its listener after
    // the field is nulled. A missing id throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.interCreatr, "field 'interCreatr' and method 'onViewClicked'");
    target.interCreatr = Utils.castView(view, R.id.interCreatr, "field 'interCreatr'", TextView.class);
    interCreatrClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.interRecycler = Utils.findRequiredViewAsType(source, R.id.interRecycler, "field 'interRecycler'", RecyclerView.class);
    // privateView is bound as the ViewStub itself, and the fragment's later inflate() call goes
    // through this reference.
    target.privateView = Utils.findRequiredViewAsType(source, R.id.privateView, "field 'privateView'", ViewStub.class);
  }

  @Override
  public void unbind() {
    MineInterviewerFragment target = this.target;
    // A null target means unbind() already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.interCreatr = null;
    target.interRecycler = null;
    target.privateView = null;

    interCreatrClick.setOnClickListener(null);
    interCreatrClick = null;
  }
}
