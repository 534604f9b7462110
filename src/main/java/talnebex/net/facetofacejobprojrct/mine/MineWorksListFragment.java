/*
 * Lists a person's or an enterprise's works in a three-column grid, paged through
 * BaseRecyclerFragment's page and limit. Each request re-reads type, allowLook and the owner id
 * from the arguments set by newInstance, then either loads data or shows a privacy placeholder
 * layout. allowLook 1 and 2 pass; 3 passes only for workers and 4 only for non-workers. A value of
 * 2 also requires the owner id to match the current user's id (type 1) or enterprise id (type 2).
 * Enterprise requests also send the device location and post the total count to the LiveDataBus
 * "WorkNumber" channel. Tapping a cover opens VideoItemDetailActivity.
 */
package talnebex.net.facetofacejobprojrct.mine;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvinix.baselibs.application.AppContext;
import com.melvinix.baselibs.http.HttpCallBack;
import com.melvinix.baselibs.mcl.AbsAdapter;
import com.melvinix.baselibs.mcl.ImgLoader;
import com.melvinix.baselibs.mcl.LiveDataBus;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.databinding.ItemUserWorksBinding;
import talnebex.net.facetofacejobprojrct.home.VideoItemDetailActivity;
import talnebex.net.facetofacejobprojrct.http.HttpUtils;
import talnebex.net.facetofacejobprojrct.http.bean.PersonalWorkBean;
import talnebex.net.facetofacejobprojrct.http.bean.VideoListBean;
import talnebex.net.facetofacejobprojrct.pagebase.BaseRecyclerFragment;
import talnebex.net.facetofacejobprojrct.video.utils.AppConfig;

/**
 * 作品列表
 * <p>
 * type 1 个人作品 2企业作品
 * allowLook 1、2 可查看（2 仅限本人/本企业）；3 工作人员可查看；4 非工作人员可查看
 */
public class MineWorksListFragment extends BaseRecyclerFragment<VideoListBean> {


    private AbsAdapter<VideoListBean, ItemUserWorksBinding> mAdapter;


    /**
     * The owner id is stored under the key enterpriseId for both types; for type 1 it holds a user
     * id.
     */
    public static MineWorksListFragment newInstance(int type, String mine, int isShow) {

        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("allowLook", isShow);
        args.putString("enterpriseId",  mine);
        MineWorksListFragment fragment = new MineWorksListFragment();
        fragment.setArguments(args);
        return fragment;

    }


    private int type;


    /**
     * -1 until the first request reads the argument.
     */
    private int allowLook=-1;//是否能查看

    private String enterpriseId;

    /**
     * 请求数据
     */
    @Override
    protected void sendHttpRequest() {

        // Read on every request, so type is set before the adapter's click listener passes it on.
        type = getArguments().getInt("type");
        allowLook=getArguments().getInt("allowLook");

        enterpriseId = getArguments().getString("enterpriseId");

        if (type == 1) {

            // For a worker the third check compares against 3, so allowLook 3 passes and 4 falls
            // to the placeholder; for a non-worker it is the reverse.
            if (allowLook == 1 ||
                    allowLook == 2 ||
                    allowLook == (AppConfig.isWorker() ? 3 : 4)) {


                if (allowLook == 2) {//如果查看个人仅限自己 判断是否自己

                    // The user id is turned into a string to match the argument; for example, id
                    // 15 becomes "15".
                    if (!TextUtils.equals(enterpriseId, AppConfig.getUserInfo().getId() + "")) {
                        // Shows the privacy layout, and the return skips the request entirely.
                        setOtherView(R.layout.layout_private_look);
                        return;
                    }

                }

                //请求接口
                HttpUtils.postPersonalWork(String.valueOf(page), String.valueOf(limit), enterpriseId)
                        .observe(this, result -> checkApi(result, new HttpCallBack<PersonalWorkBean>() {
                            @Override
                            public void onSuccess(PersonalWorkBean result, String message) {
                                // Passes this page's list to the base class's load.
                                load(result.getList());

                            }
                        }));

            } else {
                // allowLook value not permitted for this viewer.
                setOtherView(R.layout.layout_private_look);
            }


        } else if (type == 2) {

            if (allowLook == 1 ||
                    allowLook == 2 ||
                    allowLook == (AppConfig.isWorker() ? 3 : 4)) {


                if (allowLook == 2) {//如果仅限本企业查看 判断是否本企业

                    // Same ownership rule as for type 1, but compared against the logged-in user's
                    // enterprise id.
                    if (!TextUtils.equals(enterpriseId, AppConfig.getUserInfo().getEnterpriseId() + "")) {
                        setOtherView(R.layout.layout_private_look);
                        return;
                    }

                }

                // Latitude and longitude come from the shared app context and are sent as strings,
                // next to page and limit.
                HttpUtils.postEnterpriseWork(
                        String.valueOf(page),
                        String.valueOf(limit),
                        enterpriseId,
                        String.valueOf(AppContext.getMainAppContext().getLatitude()),
                        String.valueOf(AppContext.getMainAppContext().getLongitude())

                ).observe(this, result -> {

                    checkApi(result, new HttpCallBack<PersonalWorkBean>() {
                        @Override
                        public void onSuccess(PersonalWorkBean result, String message) {
                            //获取作品数
                            LiveDataBus.getInstance().with("WorkNumber", String.class)
                                    .postValue(String.valueOf(result.getTotal()));
                            // The total is posted on every page, before that page's list is
                            // loaded.
                            load(result.getList());

                        }
                    });
                });

            } else {
                // allowLook value not permitted for this viewer.
                setOtherView(R.layout.layout_private_look);
            }


        }


    }

    @Override
    public RecyclerView.LayoutManager setLayoutManager() {
        // Three covers per row.
        return new GridLayoutManager(mContext, 3);
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {

        (mAdapter = new AbsAdapter<VideoListBean, ItemUserWorksBinding>() {
            @Override
            protected void onBindItem(ItemUserWorksBinding binding, VideoListBean item, int position) {
                binding.itemUserWorksNumber.setText(String.valueOf(item.getLikeNum()));
                ImgLoader.display(item.getVideoCover(), binding.itemUserWorksCover);
            }

            @Override
            protected int getLayoutId() {
                return R.layout.item_user_works;
            }
        }).setOnItemClickListener((item, position) -> {
            // Uses the type read by the latest sendHttpRequest, so the detail screen gets the
            // personal or enterprise type.
            VideoItemDetailActivity.froward(getActivity(), item.getId(), type);
        });

        return mAdapter;
    }


}
