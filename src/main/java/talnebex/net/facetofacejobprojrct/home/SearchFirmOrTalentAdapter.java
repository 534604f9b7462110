/*
 * Binds one ranking row on the search screen: its 1-based rank, a name and an avatar. The name
 * field is chosen by the type string that SearchActivity sets before adding data.
 */
package talnebex.net.facetofacejobprojrct.home;

import com.melvinix.baselibs.mcl.AbsAdapter;
import com.melvinix.baselibs.mcl.ImgLoader;
import com.melvinix.baselibs.utils.StringCheckUtils;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.databinding.AdapterSearchFirmortalentBinding;
import talnebex.net.facetofacejobprojrct.http.bean.StarExampleBean;

public class SearchFirmOrTalentAdapter extends AbsAdapter<StarExampleBean, AdapterSearchFirmortalentBinding> {
    private String type;

    public void setType(String type) {
        this.type = type;
    }

    @Override
    protected void onBindItem(AdapterSearchFirmortalentBinding binding, StarExampleBean item, int position) {
        // The rank is position plus one, so the first row reads "1".
        binding.position.setText(String.valueOf(position+1));
        // Type "1", in any letter case, shows the enterprise name, and any other value shows the
        // person's name; type must be set before rows bind.
        if (type.equalsIgnoreCase("1")){
            binding.name.setText(StringCheckUtils.checkString(item.getEnterpriseName()));
        }else {
            binding.name.setText(StringCheckUtils.checkString(item.getName()));
        }

        ImgLoader.display(item.getHeadImg(),binding.headimg, R.mipmap.icon_mine_avatarr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_search_firmortalent;
    }
}
