/*
 * Shows the user's wallet balance and a list of consumption records. main() builds the adapter and
 * attaches it to the RecyclerView with a vertical LinearLayoutManager. onResume() fetches the
 * wallet each time the screen comes to the foreground and hands the records to that adapter's
 * addData. A click on the cash button opens WalletCashActivity.
 */
package talnebex.net.facetofacejobprojrct.mine;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvinix.baselibs.http.HttpCallBack;
import com.melvinix.baselibs.mcl.AbsAdapter;
import com.melvinix.baselibs.mcl.BindButterKnife;
import com.melvinix.baselibs.mcl.BindLayout;
import com.melvinix.baselibs.mcl.ImgLoader;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.databinding.ItemWalletHistoryBinding;
import talnebex.net.facetofacejobprojrct.http.HttpUtils;
import talnebex.net.facetofacejobprojrct.http.bean.UserWalletBean;
import talnebex.net.facetofacejobprojrct.pagebase.BaseActivity;

/**
 * 我的钱包
 */
@BindButterKnife
@BindLayout(layoutId = R.layout.activity_mine_wallet)
public class MineWalletActivity extends BaseActivity {

    @BindView(R.id.walletMoney)
    TextView walletMoney;

    @BindView(R.id.walletRecycler)
    RecyclerView walletRecycler;

    /**
     * Created in getAdapter() before main() attaches it, and fed by onResume().
     */
    AbsAdapter<UserWalletBean.ConsumeRecordsBean, ItemWalletHistoryBinding> mAdapter;


    public static void froward(Context mContext) {
        mContext.startActivity(new Intent(mContext, MineWalletActivity.class));
    }

    @Override
    protected void main() {


        // Must run before setAdapter, otherwise mAdapter would still be null when it is attached.
        getAdapter();

        walletRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        walletRecycler.setAdapter(mAdapter);

    }

    @OnClick(R.id.walletCash)
    public void onViewClicked() {
        WalletCashActivity.froward(mContext);
    }

    @Override
    public String setTitleText() {
        return "钱包";
    }


    /**
     * 钱包记录
     */
    public void getAdapter() {

        mAdapter = new AbsAdapter<UserWalletBean.ConsumeRecordsBean, ItemWalletHistoryBinding>() {

            @Override
            protected void onBindItem(ItemWalletHistoryBinding binding, UserWalletBean.ConsumeRecordsBean item, int position) {
                //  category	是	    int		 分类:1.充值，2.购买 3.钱包充值
                ImgLoader.display(item.getUserImg(), binding.itemWalletAvatar);
                // Categories 1 and 2 have their own titles; any other value, such as 3, gets the
                // wallet top-up title.
                binding.itemWalletTitle.setText(item.getCategory() == 1 ? "充值面币" : (item.getCategory() == 2 ? "购买播放量" : "钱包充值"));
                binding.itemWalletTime.setText(item.getCreateDate());
                binding.itemWalletNumber.setText("订单编号：" + item.getSn());
                // Mode 1 shows a plus sign and any other mode a minus. For example, mode 1 with 50
                // coins reads "+50" followed by the coin unit.
                binding.itemWalletStatus.setText((item.getMode() == 1 ? "+" : "-") + item.getFaceCoin() + "面币");

            }

            @Override
            protected int getLayoutId() {
                return R.layout.item_wallet_history;
            }


        };
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so coming back from WalletCashActivity requests the wallet again.
        showLoading();
        //请求接口
        HttpUtils.getWallet().observe(this, userWalletBeanApiResponse -> {
            // Loading is dismissed before checkApi, so the indicator closes whether the call
            // succeeds or fails.
            dissLoading();
            checkApi(userWalletBeanApiResponse, new HttpCallBack<UserWalletBean>() {
                @Override
                public void onSuccess(UserWalletBean result, String message) {
                    // The balance from the response is shown as-is, with no formatting.
                    walletMoney.setText(result.getBalance());
                    //添加数据
                    mAdapter.addData(result.getConsumeRecords());
                }
            });
        });


    }

}
