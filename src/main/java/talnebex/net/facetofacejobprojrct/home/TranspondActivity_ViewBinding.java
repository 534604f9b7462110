/*
 * Binds TranspondActivity's close icon, search field, list and send text to views found by id,
 * using the window's decor view as the search root by default. No click handlers are attached, so
 * unbind only nulls the four fields and rejects a second call.
 */
package talnebex.net.facetofacejobprojrct.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvinix.baselibs.view.ClearEditText;

import talnebex.net.facetofacejobprojrct.R;

public class TranspondActivity_ViewBinding implements Unbinder {
  private TranspondActivity target;

  @UiThread
  public TranspondActivity_ViewBinding(TranspondActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TranspondActivity_ViewBinding(TranspondActivity target, View source) {
    this.target = target;

    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
    target.selectFl = Utils.findRequiredViewAsType(source, R.id.select_fl, "field 'selectFl'", RecyclerView.class);
    target.send = Utils.findRequiredViewAsType(source, R.id.send, "field 'send'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TranspondActivity target = this.target;
    // target is nulled right after this check, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.etSearch = null;
    target.selectFl = null;
    target.send = null;
  }
}
