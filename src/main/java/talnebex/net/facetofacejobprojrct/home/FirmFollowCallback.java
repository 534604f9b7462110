/*
 * Handles a successful follow request for one firm row: flips that row's isLike flag and redraws
 * the fragment's adapter.
 */
package talnebex.net.facetofacejobprojrct.home;

import com.melvinix.baselibs.http.HttpCallBack;

class FirmFollowCallback  extends  HttpCallBack<Object>  {
    final SearchResultFirmFragment fragment;
    final int index;

    FirmFollowCallback(SearchResultFirmFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onSuccess(Object r, String msg) {
        // Only 1 becomes 2; any other value, such as 0 or 2, becomes 1.
        if (fragment.adapter.getList().get(index).getIsLike()==1){
            fragment.adapter.getList().get(index).setIsLike(2);
        }else {
            fragment.adapter.getList().get(index).setIsLike(1);
        }
        fragment.adapter.notifyDataSetChanged();
    }
}
