/*
 * Binds SetNewPswActivity's two password fields and its completion button from the given root.
 * Clicks on the button go through a debouncing listener to Onclick. The button is kept here so
 * unbind can remove that listener and null the fields.
 */
package talnebex.net.facetofacejobprojrct.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvinix.baselibs.view.ClearEditText;

import talnebex.net.facetofacejobprojrct.R;

public class SetNewPswActivity_ViewBinding implements Unbinder {
  private SetNewPswActivity target;

  private View view7f09003f;

  public SetNewPswActivity_ViewBinding(SetNewPswActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetNewPswActivity_ViewBinding(SetNewPswActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up and casts in one step; the button uses findRequiredView and
    // then castView because its raw view is also kept for the listener.
    target.newPsw = Utils.findRequiredViewAsType(source, R.id.new_psw, "field 'newPsw'", ClearEditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.accomplish, "field 'accomplish' and method 'Onclick'");
    target.accomplish = Utils.castView(view, R.id.accomplish, "field 'accomplish'", TextView.class);
    view7f09003f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetNewPswActivity target = this.target;
    // Throws on a second call, because target is nulled after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newPsw = null;
    target.etPassword = null;
    target.accomplish = null;

    view7f09003f.setOnClickListener(null);
    view7f09003f = null;
  }
}
