/*
 * Binds firm search results to rows showing the name, description, head image and a follow button
 * whose text, color and background depend on isLike. Tapping the button does not change state
 * here. It passes the row position to the FollowListener, which the owning fragment sets so that
 * it sends the follow request.
 */
package talnebex.net.facetofacejobprojrct.home;

import com.melvinix.baselibs.mcl.AbsAdapter;
import com.melvinix.baselibs.mcl.ImgLoader;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.databinding.AdapterSearchResultFirmBinding;
import talnebex.net.facetofacejobprojrct.http.bean.SearchResultFirm;

public class SearchResultFirmAdapter extends AbsAdapter<SearchResultFirm.ListBean, AdapterSearchResultFirmBinding> {



    @Override
    protected void onBindItem(AdapterSearchResultFirmBinding mView, SearchResultFirm.ListBean s, final int position) {
        mView.title.setText(s.getName());
        mView.des.setText(s.getDescription());
        ImgLoader.display(s.getHedaImg(), mView.ivImg);
        // isLike 1 selects the home_isattention text in white_80 on bg_login. Any other value
        // selects home_attention in color_333 on bg_theme_green_bg_19.
        if (s.getIsLike()==1){
            mView.isattention.setText(mContext.getResources().getString(R.string.home_isattention));
            mView.isattention.setTextColor(mContext.getResources().getColor(R.color.white_80));
            mView.isattention.setBackground(mContext.getDrawable(R.drawable.bg_login));

        }else {
            mView.isattention.setText(mContext.getResources().getString(R.string.home_attention));
            mView.isattention.setTextColor(mContext.getResources().getColor(R.color.color_333));
            mView.isattention.setBackground(mContext.getDrawable(R.drawable.bg_theme_green_bg_19));
        }
        // The lambda keeps the position given at bind time, and a null listener makes the tap do
        // nothing.
        mView.isattention.setOnClickListener(v -> {
            if (followListener!=null){
                followListener.followAction(position);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_search_result_firm;
    }



    FollowListener followListener;

    public void setFollowListener(FollowListener followListener) {
        this.followListener = followListener;
    }

    public interface FollowListener{
        void followAction(int position);
    }
}
