/*
 * Fills each job-post grid cell from a WorkInfoBean.ListBean. Each cell shows post type, salary,
 * address, issuer name and position, and avatar, plus a fixed label on the interview view.
 */
package talnebex.net.facetofacejobprojrct.home;

import com.melvinix.baselibs.mcl.AbsAdapter;
import com.melvinix.baselibs.mcl.ImgLoader;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.databinding.AdapterFirmPostBinding;
import talnebex.net.facetofacejobprojrct.http.bean.WorkInfoBean;

public class FirmPostAdapter extends AbsAdapter<WorkInfoBean.ListBean,AdapterFirmPostBinding> {
    @Override
    protected void onBindItem(AdapterFirmPostBinding binding, WorkInfoBean.ListBean bean, int position) {
        // split takes a regex, so the dot is escaped to split on a literal dot, and the name must
        // not be null. For Sales.Manager the cell shows Manager. For Sales, or for Sales.
        // (trailing empty pieces are dropped), it shows the whole name.
        String[] s = bean.getPositionName().split("\\.");
        if(s.length>1){
            binding.postType.setText(s[1]+"");
        }else {
            binding.postType.setText(bean.getPositionName());
        }
        binding.interview.setText("面试交流");
        binding.postPay.setText(bean.getSalary());
        binding.issuerInfo.setText(bean.getInterviewerName()+"·"+bean.getInterviewerPosition());
        binding.firmAddress.setText(bean.getAddress());
        ImgLoader.display(bean.getHeadImg(),binding.issuerHread,R.mipmap.icon_mine_avatarr);
    }



    @Override
    protected int getLayoutId() {
        return R.layout.adapter_firm_post;
    }
}
