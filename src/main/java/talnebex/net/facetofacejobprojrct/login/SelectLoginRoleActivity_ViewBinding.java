/*
 * Wires SelectLoginRoleActivity's views to its fields and click handler. The constructor finds
 * both role buttons and the back button in the given root, assigns the two role buttons to the
 * activity's fields, and routes all three clicks to onViewClicked through a debouncing listener.
 * Each view is also kept here so unbind can detach its listener; unbind clears the fields and
 * listeners and may run only once.
 */
package talnebex.net.facetofacejobprojrct.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvinix.baselibs.widget.RadiusTextView;

import talnebex.net.facetofacejobprojrct.R;

public class SelectLoginRoleActivity_ViewBinding implements Unbinder {
  private SelectLoginRoleActivity target;

  private View view7f09039b;

  private View view7f09039c;

  private View view7f090399;

  public SelectLoginRoleActivity_ViewBinding(SelectLoginRoleActivity target) {
    // Without an explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SelectLoginRoleActivity_ViewBinding(SelectLoginRoleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is absent from the source view.
    view = Utils.findRequiredView(source, R.id.loginRoleYP, "field 'loginRoleYP' and method 'onViewClicked'");
    target.loginRoleYP = Utils.castView(view, R.id.loginRoleYP, "field 'loginRoleYP'", RadiusTextView.class);
    view7f09039b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loginRoleZP, "field 'loginRoleZP' and method 'onViewClicked'");
    target.loginRoleZP = Utils.castView(view, R.id.loginRoleZP, "field 'loginRoleZP'", RadiusTextView.class);
    view7f09039c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loginRoleBack, "method 'onViewClicked'");
    view7f090399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectLoginRoleActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginRoleYP = null;
    target.loginRoleZP = null;

    view7f09039b.setOnClickListener(null);
    view7f09039b = null;
    view7f09039c.setOnClickListener(null);
    view7f09039c = null;
    view7f090399.setOnClickListener(null);
    view7f090399 = null;
  }
}
