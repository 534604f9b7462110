/*
 * Assigns EmptyActivity's two ButterKnife fields, location_search and big_down, by looking them up
 * in a view tree, and sets them back to null on unbind.
 */
package talnebex.net.facetofacejobprojrct.location;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvinix.baselibs.view.ClearEditText;

import talnebex.net.facetofacejobprojrct.R;

public class EmptyActivity_ViewBinding implements Unbinder {
    private EmptyActivity target;

    public EmptyActivity_ViewBinding(EmptyActivity target) {
        // Uses the activity's decor view as the lookup root, so the whole window layout is
        // searched.
        this(target, target.getWindow().getDecorView());
    }

    public EmptyActivity_ViewBinding(EmptyActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the quoted field description if the id is missing or
        // the view has another type.
        target.location_search = Utils.findRequiredViewAsType(source, R.id.location_search, "field 'location_search'", ClearEditText.class);
        target.big_down = Utils.findRequiredViewAsType(source, R.id.big_down, "field 'big_down'", ImageView.class);
    }

    @Override
    public void unbind() {
        EmptyActivity target = this.target;
        // target is nulled after the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.location_search = null;
        target.big_down = null;
    }
}
