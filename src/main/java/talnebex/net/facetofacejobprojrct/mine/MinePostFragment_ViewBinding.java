/*
 * Connects MinePostFragment's fields to views found under a root view. It fills the auth button,
 * the create button, the recycler and the view stub by id. Clicks on both buttons are routed to
 * onViewClicked through debouncing listeners. unbind undoes this exactly once, clearing the fields
 * and listeners; a second call throws.
 */
package talnebex.net.facetofacejobprojrct.mine;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvinix.baselibs.widget.RadiusTextView;

import talnebex.net.facetofacejobprojrct.R;

public class MinePostFragment_ViewBinding implements Unbinder {
  private MinePostFragment target;

  private View postBusinessAuthClickView;

  private View createWorkerClickView;

  public MinePostFragment_ViewBinding(final MinePostFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The quoted text names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.post_business_auth, "field 'postBusinessAuth' and method 'onViewClicked'");
    target.postBusinessAuth = Utils.castView(view, R.id.post_business_auth, "field 'postBusinessAuth'", RadiusTextView.class);
    // Kept so unbind can detach this listener later.
    postBusinessAuthClickView = view;
    // The debouncing listener ignores clicks that come too soon after a previous one, so a rapid
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.createWorker, "field 'createWorker' and method 'onViewClicked'");
    target.createWorker = Utils.castView(view, R.id.createWorker, "field 'createWorker'", TextView.class);
    createWorkerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.workerRecycler = Utils.findRequiredViewAsType(source, R.id.workerRecycler, "field 'workerRecycler'", RecyclerView.class);
    target.privateView = Utils.findRequiredViewAsType(source, R.id.privateView, "field 'privateView'", ViewStub.class);
  }

  @Override
  public void unbind() {
    MinePostFragment target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.postBusinessAuth = null;
    target.createWorker = null;
    target.workerRecycler = null;
    target.privateView = null;

    postBusinessAuthClickView.setOnClickListener(null);
    postBusinessAuthClickView = null;
    createWorkerClickView.setOnClickListener(null);
    createWorkerClickView = null;
  }
}
