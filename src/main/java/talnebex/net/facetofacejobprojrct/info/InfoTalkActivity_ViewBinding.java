/*
 * Binds InfoTalkActivity to its layout. The constructor looks up each annotated view by id under
 * the source view and assigns it to the matching target field. It also attaches debounced click
 * listeners to relLeft and relRight that forward to target.onViewClicked. unbind reverses all of
 * this by nulling the fields and listeners, and it can succeed only once.
 */
package talnebex.net.facetofacejobprojrct.info;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talnebex.net.facetofacejobprojrct.R;

public class InfoTalkActivity_ViewBinding implements Unbinder {
  private InfoTalkActivity target;

  private View relLeftView;
  private View relRightView;

  public InfoTalkActivity_ViewBinding(InfoTalkActivity target) {
    // When only the activity is given, lookups start from its window's decor view, so the
    // activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public InfoTalkActivity_ViewBinding(final InfoTalkActivity target, View source) {
    this.target = target;

    // findRequiredView and findRequiredViewAsType throw when no view has the id, and the quoted
    // string names the field in that error. The AsType variant also casts the view to the given
    // class.
    target.infoMyLike = Utils.findRequiredViewAsType(source, R.id.infoMyLike, "field 'infoMyLike'", TextView.class);
    target.infoMyLikeNumber = Utils.findRequiredViewAsType(source, R.id.infoMyLikeNumber, "field 'infoMyLikeNumber'", TextView.class);
    target.infoLeftView = Utils.findRequiredView(source, R.id.infoLeftView, "field 'infoLeftView'");
    target.infoLikeMy = Utils.findRequiredViewAsType(source, R.id.infoLikeMy, "field 'infoLikeMy'", TextView.class);
    target.infoLikeMyNumber = Utils.findRequiredViewAsType(source, R.id.infoLikeMyNumber, "field 'infoLikeMyNumber'", TextView.class);
    target.infoRightView = Utils.findRequiredView(source, R.id.infoRightView, "field 'infoRightView'");
    target.infoLikePage = Utils.findRequiredViewAsType(source, R.id.infoLikePage, "field 'infoLikePage'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.relLeft, "method 'onViewClicked'");
    // The click views are kept so unbind can remove their listeners later.
    relLeftView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relRight, "method 'onViewClicked'");
    relRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InfoTalkActivity target = this.target;
    // A second unbind fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.infoMyLike = null;
    target.infoMyLikeNumber = null;
    target.infoLeftView = null;
    target.infoLikeMy = null;
    target.infoLikeMyNumber = null;
    target.infoRightView = null;
    target.infoLikePage = null;

    relLeftView.setOnClickListener(null);
    relLeftView = null;
    relRightView.setOnClickListener(null);
    relRightView = null;
  }
}
