/*
 * Binds each TranspondEntity to one row of the adapter_transpond layout: it logs the head-image
 * URL, loads that URL into the headimg view through the shared ImageLoader, and sets the name
 * text. AbsAdapter supplies the binding and the position.
 */
package talnebex.net.facetofacejobprojrct.home;

import android.util.Log;

import com.melvinix.baselibs.mcl.AbsAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.databinding.AdapterTranspondBinding;

public class TranspondAdapter extends AbsAdapter<TranspondEntity, AdapterTranspondBinding> {


    @Override
    protected void onBindItem(AdapterTranspondBinding binding, TranspondEntity item, int position) {
        Log.e("TranspondAdapter",item.getHeadimg());
        ImageLoader.getInstance().displayImage(item.getHeadimg(),binding.headimg);
        binding.name.setText(item.getName());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_transpond;
    }


}
