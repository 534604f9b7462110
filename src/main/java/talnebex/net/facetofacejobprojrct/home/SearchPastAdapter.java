/*
 * Shows each saved search string in the history list by writing it into the row's name view, using
 * the adapter_search_post layout.
 */
package talnebex.net.facetofacejobprojrct.home;

import com.melvinix.baselibs.mcl.AbsAdapter;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.databinding.AdapterSearchPostBinding;

public class SearchPastAdapter extends AbsAdapter<String, AdapterSearchPostBinding> {
    @Override
    protected void onBindItem(AdapterSearchPostBinding binding, String item, int position) {
        binding.name.setText(item.toString());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_search_post;
    }
}
