/*
 * Wires WorkerCreateActivity to its layout. For each of the seven rows it finds the view under the
 * given root, casts it to TextView into the matching activity field, and installs a click listener
 * that forwards to onViewClicked. The same view objects are kept in private fields so that unbind
 * can detach the listeners. unbind clears the activity fields and listeners, and it may run only
 * once per instance.
 */
package talnebex.net.facetofacejobprojrct.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talnebex.net.facetofacejobprojrct.R;

public class WorkerCreateActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It becomes null after unbind, which is how a second unbind is detected.
   */
  private WorkerCreateActivity target;

  /**
   * These references exist only so that unbind can remove each row's click listener.
   */
  private View postClickView;
  private View postMoneyClickView;
  private View yearClickView;
  private View studyClickView;
  private View desClickView;
  private View addressClickView;
  private View faceClickView;

  public WorkerCreateActivity_ViewBinding(WorkerCreateActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public WorkerCreateActivity_ViewBinding(final WorkerCreateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming this field and method if the id is absent under
    // source, and castView throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.workCreatePost, "field 'workCreatePost' and method 'onViewClicked'");
    target.workCreatePost = Utils.castView(view, R.id.workCreatePost, "field 'workCreatePost'", TextView.class);
    postClickView = view;
    // DebouncingOnClickListener ignores a repeat click that arrives right after one it has just
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same lookup, cast and listener steps repeat for each remaining row.
    view = Utils.findRequiredView(source, R.id.workCreatePostMoney, "field 'workCreatePostMoney' and method 'onViewClicked'");
    target.workCreatePostMoney = Utils.castView(view, R.id.workCreatePostMoney, "field 'workCreatePostMoney'", TextView.class);
    postMoneyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.workCreateYear, "field 'workCreateYear' and method 'onViewClicked'");
    target.workCreateYear = Utils.castView(view, R.id.workCreateYear, "field 'workCreateYear'", TextView.class);
    yearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.workCreateStudy, "field 'workCreateStudy' and method 'onViewClicked'");
    target.workCreateStudy = Utils.castView(view, R.id.workCreateStudy, "field 'workCreateStudy'", TextView.class);
    studyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.workCreateDes, "field 'workCreateDes' and method 'onViewClicked'");
    target.workCreateDes = Utils.castView(view, R.id.workCreateDes, "field 'workCreateDes'", TextView.class);
    desClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.workCreateAddress, "field 'workCreateAddress' and method 'onViewClicked'");
    target.workCreateAddress = Utils.castView(view, R.id.workCreateAddress, "field 'workCreateAddress'", TextView.class);
    addressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.workCreateFace, "field 'workCreateFace' and method 'onViewClicked'");
    target.workCreateFace = Utils.castView(view, R.id.workCreateFace, "field 'workCreateFace'", TextView.class);
    faceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WorkerCreateActivity target = this.target;
    // A second call throws IllegalStateException because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.workCreatePost = null;
    target.workCreatePostMoney = null;
    target.workCreateYear = null;
    target.workCreateStudy = null;
    target.workCreateDes = null;
    target.workCreateAddress = null;
    target.workCreateFace = null;

    // Listeners are detached so the views no longer hold the anonymous listeners, which capture
    // target.
    postClickView.setOnClickListener(null);
    postClickView = null;
    postMoneyClickView.setOnClickListener(null);
    postMoneyClickView = null;
    yearClickView.setOnClickListener(null);
    yearClickView = null;
    studyClickView.setOnClickListener(null);
    studyClickView = null;
    desClickView.setOnClickListener(null);
    desClickView = null;
    addressClickView.setOnClickListener(null);
    addressClickView = null;
    faceClickView.setOnClickListener(null);
    faceClickView = null;
  }
}
