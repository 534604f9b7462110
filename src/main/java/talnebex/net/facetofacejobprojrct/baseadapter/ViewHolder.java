package talnebex.net.facetofacejobprojrct.baseadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * The row holder handed to this package's click listeners: the base library's ViewHolder under
 * the name the listeners use.
 */
public class ViewHolder extends com.melvinix.baselibs.adapter.ViewHolder {
    public ViewHolder(Context context, View itemView, ViewGroup parent, int layoutId, int position) {
        super(context, itemView, parent, layoutId, position);
    }
}
