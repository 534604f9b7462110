/*
 * Fills each interviewer grid cell with three things: a status badge whose background color and
 * text follow getInterviewerState, the avatar from getHeadImg, and a name·position caption.
 * AbsAdapter supplies mContext and calls onBindItem for the layout named by getLayoutId.
 */
package talnebex.net.facetofacejobprojrct.home;

import com.melvinix.baselibs.mcl.AbsAdapter;
import com.melvinix.baselibs.mcl.ImgLoader;
import com.melvinix.baselibs.widget.RadiusTextView;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.databinding.AdapterFirmInterviewerBinding;

public class FirmInterviewerAdapter extends AbsAdapter<FirmInterviewerEntity.ListBean,AdapterFirmInterviewerBinding> {
    @Override
    protected void onBindItem(AdapterFirmInterviewerBinding binding, FirmInterviewerEntity.ListBean bean, int position) {
            // Stays empty for a state outside 1 to 4. Then the badge shows no text and keeps
            // whatever background it last had, which in a recycled cell may be another row's
            // color.
            String s = "";
            RadiusTextView stateView = binding.type;
            // State codes are 1 online, 2 offline, 3 busy and 4 in interview, each with its own
            // color resource.
            if (bean.getInterviewerState() == 4) {
                stateView.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.firm_msz));
                s = "面试中";
            } else if (bean.getInterviewerState() == 2) {
                stateView.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.firm_ls));
                s = "离线";
            } else if (bean.getInterviewerState() == 1) {
                stateView.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.firm_zx));
                s = "在线";
            } else if (bean.getInterviewerState() == 3)  {
                stateView.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.firm_ml));
                s = "忙碌";
            }
            stateView.setText(s);
        ImgLoader.display(bean.getHeadImg(),binding.hread,R.mipmap.icon_mine_avatarr);
            // Joined with a middle dot, so name Chen and position HR give Chen·HR. A null part
            // shows as the text null.
            binding.namePost.setText(bean.getInterviewerName()+"·"+bean.getInterviewerPosition());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_firm_interviewer;
    }
}
