/*
 * Shows a two-column grid of evaluations left for one user, or a privacy placeholder when the
 * viewer may not see them. The user id and visibility level arrive as fragment arguments set by
 * newInstance and are read again on each request. Visible lists are fetched through HttpUtils,
 * handed to the base class with load(), and their count is published under the "talkNumber" key on
 * LiveDataBus. Tapping any item opens the full evaluation list for the same profile user.
 */
package talnebex.net.facetofacejobprojrct.mine;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvinix.baselibs.http.HttpCallBack;
import com.melvinix.baselibs.mcl.AbsAdapter;
import com.melvinix.baselibs.mcl.ImgLoader;
import com.melvinix.baselibs.mcl.LiveDataBus;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.databinding.ItemMineTalkBinding;
import talnebex.net.facetofacejobprojrct.http.HttpUtils;
import talnebex.net.facetofacejobprojrct.http.bean.PersonalEvaluateBean;
import talnebex.net.facetofacejobprojrct.pagebase.BaseRecyclerFragment;
import talnebex.net.facetofacejobprojrct.video.utils.AppConfig;

public class MineTalkLisrFrament extends BaseRecyclerFragment<PersonalEvaluateBean.ListBean>
{

    /**
     * The argument keys "userId" and "allowLook" must match the ones read in sendHttpRequest().
     */
    public static MineTalkLisrFrament newInstance(String userId, int allowLook)
    {
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        bundle.putInt("allowLook", allowLook);
        MineTalkLisrFrament evaluateFrament = new MineTalkLisrFrament();
        evaluateFrament.setArguments(bundle);
        return evaluateFrament;
    }

    @Override
    protected void sendHttpRequest()
    {
        // Arguments exist only when the fragment was built through newInstance. Without them
        // getArguments() returns null and this line throws.
        userId = getArguments().getString("userId");
        allowLook = getArguments().getInt("allowLook");
        // Show the private placeholder unless the visibility setting lets the current user see the list
        if (allowLook != 1 && allowLook != 2 && allowLook != (AppConfig.isWorker() ? 3 : 4))
            setOtherView(R.layout.layout_private_look);
        else
        {
            // For example, allowLook 3 passes the first check for a worker but gives the
            // placeholder for a non-worker. allowLook 2 shows the list only when userId equals the
            // signed-in user's id.
            if (allowLook == 2 && !TextUtils.equals(userId, AppConfig.getUserInfo().getId()))
                setOtherView(R.layout.layout_private_look);
            else
                HttpUtils.postPersonalEvaluate(userId)
                        .observe(this, apiResponse -> checkApi(apiResponse, new HttpCallBack<PersonalEvaluateBean>()
                        {
                            @Override
                            public void onSuccess(PersonalEvaluateBean obj, String msg)
                            {
                                // The count is posted as a string, for example "5" for five items,
                                // so listeners on "talkNumber" must subscribe with String.class.
                                load(obj.getList());
                                LiveDataBus.getInstance().with("talkNumber", String.class)
                                        .postValue(String.valueOf(obj.getList().size()));
                            }
                        }));
        }
    }

    @Override
    public RecyclerView.LayoutManager setLayoutManager()
    {
        // Two columns, so items fill rows left to right in pairs.
        return new GridLayoutManager(mContext, 2);
    }

    /**
     * These defaults are overwritten on every request. The item click listener reads userId at
     * click time.
     */
    private String userId = "";
    private int allowLook = -1;
    private AbsAdapter<PersonalEvaluateBean.ListBean, ItemMineTalkBinding> mAdapter;

    @Override
    protected RecyclerView.Adapter getAdapter()
    {
        mAdapter = new AbsAdapter<PersonalEvaluateBean.ListBean, ItemMineTalkBinding>()
        {
            @Override
            protected void onBindItem(ItemMineTalkBinding binding, PersonalEvaluateBean.ListBean item, int pos)
            {
                ImgLoader.display(item.getHeadImg(), binding.itemMineTalkAvatar, R.mipmap.icon_mine_avatarr);
                // Name and position are joined with a dot, so name X and position Y display as
                // "X.Y".
                binding.itemMineTalkName.setText(item.getName() + "." + item.getPosition());
                binding.itemMineTalkCompany.setText(item.getEnterpriseName());
                // Opens the list for the profile's userId, not for the tapped evaluator. Every
                // item therefore goes to the same screen.
                binding.con.setOnClickListener(v -> {
                    UserTalkListActivity.froward(mContext, userId);
                });
            }

            @Override
            protected int getLayoutId()
            {
                return R.layout.item_mine_talk;
            }
        };
        return mAdapter;
    }
}
