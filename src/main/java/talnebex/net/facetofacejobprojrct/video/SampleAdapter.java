/*
 * Shows a list of bitmaps in a ViewPager, one image page per bitmap. Each page is inflated and
 * added to the container when the pager asks for it, and removed when the pager lets it go.
 * setList swaps in new bitmaps and tells the pager. Because getItemPosition always answers
 * POSITION_NONE, every refresh makes the pager drop and rebuild its pages instead of keeping the
 * old ones.
 */
package talnebex.net.facetofacejobprojrct.video;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

import talnebex.net.facetofacejobprojrct.R;

public class SampleAdapter extends PagerAdapter {


    private List<Bitmap> mList = new ArrayList<>();

    @Override
    public int getCount() {
        return mList.size();
    }

    public void setList(List<Bitmap> list) {
        mList.clear();
        // Copies the caller's references into mList, so later changes to the passed list only show
        // after another setList call.
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = View.inflate(container.getContext(), R.layout.adapter_sample, null);
        ImageView iv = view.findViewById(R.id.iv);
        iv.setImageBitmap(mList.get(position));
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (object != null && object instanceof View) {
            View view = (View) object;
            container.removeView(view);
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

}
