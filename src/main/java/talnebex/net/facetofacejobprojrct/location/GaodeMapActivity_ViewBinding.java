/*
 * Binds the location_search and big_down fields of GaodeMapActivity to their layout views and
 * clears them again on unbind. The one-argument constructor searches the window's decor view.
 * findRequiredViewAsType throws if a view is missing or has the wrong type.
 */
package talnebex.net.facetofacejobprojrct.location;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvinix.baselibs.view.ClearEditText;

import talnebex.net.facetofacejobprojrct.R;

public class GaodeMapActivity_ViewBinding implements Unbinder {
    private GaodeMapActivity target;

    public GaodeMapActivity_ViewBinding(GaodeMapActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GaodeMapActivity_ViewBinding(GaodeMapActivity target, View source) {
        this.target = target;

        target.location_search = Utils.findRequiredViewAsType(source, R.id.location_search, "field 'location_search'", ClearEditText.class);
        target.big_down = Utils.findRequiredViewAsType(source, R.id.big_down, "field 'big_down'", ImageView.class);
    }

    @Override
    public void unbind() {
        GaodeMapActivity target = this.target;
        // A second unbind is rejected because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.location_search = null;
        target.big_down = null;
    }
}
