/*
 * Supplies the adapter_firm_works layout for each BaseEntity row of the works grid. onBindItem
 * leaves the inflated binding as it is.
 */
package talnebex.net.facetofacejobprojrct.home;

import com.melvinix.baselibs.entity.BaseEntity;
import com.melvinix.baselibs.mcl.AbsAdapter;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.databinding.AdapterFirmWorksBinding;

public class FirmWorksAdapter extends AbsAdapter< BaseEntity,AdapterFirmWorksBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_firm_works;
    }

    @Override
    protected void onBindItem(AdapterFirmWorksBinding binding, BaseEntity bean, int position) {

    }
}
