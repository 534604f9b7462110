/*
 * Connects the activity's @BindView fields to views found in a source view and routes clicks on
 * the submit view to onViewClicked. The one-argument constructor uses the activity window's decor
 * view as that source, and unbind reverses every assignment and may be called only once.
 */
package talnebex.net.facetofacejobprojrct.video;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talnebex.net.facetofacejobprojrct.R;

public class VideoLables2Activity_ViewBinding implements Unbinder {
  private VideoLables2Activity target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View labelSubmitView;

  public VideoLables2Activity_ViewBinding(VideoLables2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoLables2Activity_ViewBinding(final VideoLables2Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when an id is absent or has the wrong type, naming the field in
    // its message.
    target.labelType = Utils.findRequiredViewAsType(source, R.id.labelType, "field 'labelType'", TextView.class);
    target.labelContent = Utils.findRequiredViewAsType(source, R.id.labelContent, "field 'labelContent'", TextView.class);
    target.labelLink = Utils.findRequiredViewAsType(source, R.id.labelLink, "field 'labelLink'", TextView.class);
    target.labelSelectRecycler = Utils.findRequiredViewAsType(source, R.id.labelSelectRecycler, "field 'labelSelectRecycler'", RecyclerView.class);
    target.labelRecyclerType = Utils.findRequiredViewAsType(source, R.id.labelRecyclerType, "field 'labelRecyclerType'", RecyclerView.class);
    target.labelRecyclerContent = Utils.findRequiredViewAsType(source, R.id.labelRecyclerContent, "field 'labelRecyclerContent'", RecyclerView.class);
    target.labelRecyclerLink = Utils.findRequiredViewAsType(source, R.id.labelRecyclerLink, "field 'labelRecyclerLink'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.labelSubmit, "method 'onViewClicked'");
    labelSubmitView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a quick double tap on submit
    // normally starts a single onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    VideoLables2Activity target = this.target;
    // A second unbind throws, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelType = null;
    target.labelContent = null;
    target.labelLink = null;
    target.labelSelectRecycler = null;
    target.labelRecyclerType = null;
    target.labelRecyclerContent = null;
    target.labelRecyclerLink = null;

    labelSubmitView.setOnClickListener(null);
    labelSubmitView = null;
  }
}
