/*
 * Requests one page of type-1 feed items, DEFAULT_PRELOAD_NUMBER per page, on the fragment's
 * lifecycle, and logs the page number and each item's video id. The reply is neither stored nor
 * displayed. initView runs initVideo and initListener, and requestNewData sets isLoadingData and
 * logs mLastProductIndex before calling loadData.
 */
package talnebex.net.facetofacejobprojrct.home;

import android.util.Log;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.melvinix.baselibs.http.ApiResponse;
import com.melvinix.baselibs.http.HttpCallBack;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.http.HttpUtils;
import talnebex.net.facetofacejobprojrct.pagebase.BaseFragment;

public class HomeThreeFragment extends BaseFragment {

    private static final int DEFAULT_PRELOAD_NUMBER = 5;
    private int mLastStopPosition;
    private int mLastProductIndex;
    private boolean isEnd;
    int page = 1;
    private boolean isLoadingData = false;
    private boolean isLoadMoreData = false;

    public static HomeThreeFragment newInstance() {

        return new HomeThreeFragment();
    }

    @Override
    protected int bindLayout() {
        // Uses the same layout as HomeFourFragment.
        return R.layout.fragment_home_two;
    }

    @Override
    protected void initView() {
        super.initView();
        initVideo();
        initListener();
    }


    private void requestNewData() {
        isLoadingData = true;

        Log.e("PageIndex", String.valueOf(mLastProductIndex));
        loadData();
    }

    private void loadData() {
        // Type 1 here, where HomeFourFragment asks for type 2; page starts at 1 and nothing in
        // this class changes it.
        HttpUtils.getPersonalInfo(1, page, DEFAULT_PRELOAD_NUMBER).observe(this, new Observer<ApiResponse>() {
            @Override
            public void onChanged(@Nullable ApiResponse apiResponse) {
                checkApi(apiResponse, new HttpCallBack<HomeRecommendBean>() {
                    @Override
                    public void onSuccess(HomeRecommendBean bean, String msg) {

                        Log.e("datae===", "page==" + page);
                        // Only logs each returned item's video id; the list is not kept in any
                        // field.
                        if (bean.getList().size() > 0) {

                            for (int i = 0; i < bean.getList().size(); i++) {
                                Log.e("datae===", "video  id==" + bean.getList().get(i).getVideoId());

                            }
                        }

                    }
                });

            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initListener() {
    }


    private void initVideo() {
    }

    private void stopPlay() {
    }


}
