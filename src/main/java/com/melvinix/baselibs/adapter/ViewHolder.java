/*
 * Caches the child views of one inflated list-item layout so that repeated lookups by id skip
 * findViewById. The holder is stored as the root view's tag, which lets get recover it when an
 * adapter passes back a recycled convertView. An adapter calls get each time a row is bound, then
 * fills children through getView or setTextView, and the stored position is refreshed on every
 * reuse.
 */
package com.melvinix.baselibs.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ViewHolder {
    private SparseArray<View> mViews;
    private int mPosition;
    private View mConvertView;

    public ViewHolder(Context context, View itemView, ViewGroup parent,
                      int layoutId, int position) {
        this.mPosition = position;
        this.mViews = new SparseArray<View>();
        // Inflating with attachToRoot false applies the parent's layout params without adding the
        // view to the parent; the adapter attaches the returned row itself.
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent,
                false);
        // setTag
        mConvertView.setTag(this);
    }

    /**
     * 拿到一个ViewHolder对象
     * 
     * @param context
     * @param convertView
     * @param parent
     * @param layoutId
     * @param position
     * @return
     */
    public static ViewHolder get(Context context, View convertView,
                                 ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            return new ViewHolder(context, convertView, parent, layoutId,
                    position);
        }
        // Precondition: a non-null convertView must have been created by this class, because its
        // holder is read back from the tag set in the constructor.
        ViewHolder vh = (ViewHolder) convertView.getTag();
        vh.mPosition = position;
        return vh;
    }

    /***
     * 通过控件的Id获取对于的控件，如果没有则加入views
     * 
     * @param viewId
     * @return
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        // Only the first lookup for an id walks the view tree; later calls for that id are
        // answered from mViews.
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public void setItemHeight(int height) {
        // Keeps the existing params type; when none are set yet, LinearLayout params with MATCH_PARENT width are used.
        ViewGroup.LayoutParams lp = this.mConvertView
                .getLayoutParams();
        if (lp == null) {
            lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        } else {
            lp.height = height;
        }
        mConvertView.setLayoutParams(lp);
    }

    // *******************View赋值方法***********************************

    public ImageView getImageView(int viewId) {
        return getView(viewId);
    }

    public View getConvertView() {
        return mConvertView;
    }

    public int getPosition() {
        return mPosition;
    }

    // ****************给view赋值的方法***************************

    public ViewHolder setTextView(int textViewId, CharSequence text) {
        // Returns this so several setters can be chained on one row.
        TextView tv = getView(textViewId);
        tv.setText(text);
        return this;
    }
}
