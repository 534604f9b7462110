/*
 * Connects the activity's annotated fields and click handler to views in its layout. The cover
 * image and the submit button both forward taps to onViewClicked, while the description field and
 * counter are looked up by id. unbind clears the fields and listeners and may run only once.
 */
package talnebex.net.facetofacejobprojrct.video;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import talnebex.net.facetofacejobprojrct.R;

public class VideoEditActivity_ViewBinding implements Unbinder {
  private VideoEditActivity target;

  private View videoEditCoverView;
  private View videoEditSubmitView;

  /**
   * Uses the window's decor view as the root, so the content view must already be set when this
   * runs.
   */
  public VideoEditActivity_ViewBinding(VideoEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoEditActivity_ViewBinding(final VideoEditActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.videoEditCover, "field 'videoEditCover' and method 'onViewClicked'");
    target.videoEditCover = Utils.castView(view, R.id.videoEditCover, "field 'videoEditCover'", RoundedImageView.class);
    videoEditCoverView = view;
    // Debouncing drops rapid repeat taps, so one press calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.videoEditContent = Utils.findRequiredViewAsType(source, R.id.videoEditContent, "field 'videoEditContent'", EditText.class);
    target.videoEditNumber = Utils.findRequiredViewAsType(source, R.id.videoEditNumber, "field 'videoEditNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.videoEditSubmit, "method 'onViewClicked'");
    videoEditSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VideoEditActivity target = this.target;
    // A second call throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoEditCover = null;
    target.videoEditContent = null;
    target.videoEditNumber = null;

    videoEditCoverView.setOnClickListener(null);
    videoEditCoverView = null;
    videoEditSubmitView.setOnClickListener(null);
    videoEditSubmitView = null;
  }
}
