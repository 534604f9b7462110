/*
 * Lists the users this account has blacklisted and lets each one be removed. The base recycler
 * activity calls sendHttpRequest to fetch a page and getAdapter to build the list. Each row's
 * button first removes the user from the Tencent IM blacklist, then deletes the server record, and
 * only then drops the row.
 */
package talnebex.net.facetofacejobprojrct.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.melvinix.baselibs.http.HttpCallBack;
import com.melvinix.baselibs.mcl.AbsAdapter;
import com.melvinix.baselibs.mcl.ImgLoader;
import com.melvinix.baselibs.utils.LogUtil;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.databinding.ItemInfoListBinding;
import talnebex.net.facetofacejobprojrct.http.HttpUtils;
import talnebex.net.facetofacejobprojrct.http.bean.BlackInfoBean;
import talnebex.net.facetofacejobprojrct.http.bean.BlackListBean;
import talnebex.net.facetofacejobprojrct.pagebase.BaseRecyclerActivity;

public class SetBackListActivity extends BaseRecyclerActivity<BlackInfoBean> {

    /**
     * Starts this screen from any Context. No extras are passed, so the list is always built from
     * the server request.
     */
    public static void froward(Context mContext) {
        Intent intent = new Intent(mContext, SetBackListActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void sendHttpRequest() {
        // Sends page and limit to the server as strings. checkApi only reaches onSuccess for a
        // successful response, and that response's list is handed to the base class's load.
        HttpUtils.postBlacklist(page + "", limit + "").observe(this, httpResponse -> checkApi(httpResponse, new HttpCallBack<BlackListBean>() {
            @Override
            public void onSuccess(BlackListBean data, String message) {
                limit = 0;
                load(data.getList());
            }
        }));
    }


    /**
     * Holds the adapter that getAdapter creates and returns to the base class.
     */
    private AbsAdapter<BlackInfoBean, ItemInfoListBinding> mAdapter;

    @Override
    protected RecyclerView.Adapter getAdapter() {
        return mAdapter = new AbsAdapter<BlackInfoBean, ItemInfoListBinding>() {
            @Override
            protected void onBindItem(ItemInfoListBinding holder, BlackInfoBean item, int position) {
                // Falls back to the default mine avatar when the head image cannot be shown.
                ImgLoader.display(item.getHeadImg(), holder.itemInfoAvatar, R.mipmap.icon_mine_avatarr);
                holder.itemInfoName.setText(item.getName());
                holder.itemInfoContent.setText(item.getIntroduce());
                holder.itemInfoTime.setVisibility(View.GONE);
                holder.itemInfoLook.setText("移除");
                holder.itemInfoLook.setTextColor(mContext.getResources().getColor(R.color.color_333));
                holder.itemInfoLook.setVisibility(View.VISIBLE);
                // Removal is two chained async calls. The server call runs only inside the IM
                // onSuccess, so an IM failure leaves both the server record and the row untouched.
                holder.itemInfoLook.setOnClickListener(view -> {
                    List<String> imuserids = new ArrayList<>();
                    // The IM user id is the blacklisted id and identity joined by a dash. For
                    // example, id 42 with identity 1 gives "42-1".
                    imuserids.add(item.getBlacklistId() + "-" + item.getBlacklistIdentity());
                    LogUtil.d("移除的对象=" + JSON.toJSON(imuserids));
                    V2TIMManager.getFriendshipManager().deleteFromBlackList(imuserids, new V2TIMValueCallback<List<V2TIMFriendOperationResult>>() {
                        @Override
                        public void onSuccess(List<V2TIMFriendOperationResult> v2TIMFriendOperationResults) {
                            // The server delete is keyed by the entry's own id, not by the IM user
                            // id built above. Observing with the activity ties the response to its
                            // lifecycle.
                            HttpUtils.getRemoveBlacklist(item.getId()).observe(SetBackListActivity.this, httpResponse -> checkApi(httpResponse, new HttpCallBack<Object>() {
                                @Override
                                public void onSuccess(Object data, String message) {
                                    showToast("移除成功");
                                    // position is the index captured when the row was bound, and
                                    // it is used to remove that row from the list.
                                    removeItem(position);
                                }
                            }));
                        }

                        @Override
                        public void onError(int code, String desc) {
                            showToast(desc);
                        }
                    });
                });


            }

            @Override
            protected int getLayoutId() {
                return R.layout.item_info_list;
            }
        };
    }

    @Override
    public String setRecyclerTitle() {
        return "黑名单";
    }


}
