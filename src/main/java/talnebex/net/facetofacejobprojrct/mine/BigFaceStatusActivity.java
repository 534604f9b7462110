/*
 * Shows the price carried in a BigFacePay from BigFaceActivity, loads the user's wallet balance,
 * and pays when the balance covers the price. The wallet string loaded in main is what the pay
 * handler checks. A successful purchase returns status "pay" to the caller after a short delay.
 * Pressing Back returns result code 100 with no data.
 */
package talnebex.net.facetofacejobprojrct.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvinix.baselibs.http.HttpCallBack;
import com.melvinix.baselibs.mcl.BindButterKnife;
import com.melvinix.baselibs.mcl.BindLayout;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.http.HttpUtils;
import talnebex.net.facetofacejobprojrct.http.bean.BigFacePay;
import talnebex.net.facetofacejobprojrct.http.bean.UserWalletBean;
import talnebex.net.facetofacejobprojrct.pagebase.AbsActivity;
import talnebex.net.facetofacejobprojrct.pagebase.BaseActivity;

@BindLayout(layoutId = R.layout.activity_big_face_status)
@BindButterKnife
public class BigFaceStatusActivity extends BaseActivity {
    @BindView(R.id.bigFaceBanlanceMoney)
    TextView bigFaceBanlanceMoney;
    @BindView(R.id.bigFaceMB)
    TextView bigFaceMB;
    /**
     * Deserialized from the intent extras in main; it is assumed to be present.
     */
    BigFacePay payInfo;
    /**
     * Stays empty until the wallet request succeeds, which blocks payment until then.
     */
    String wallet="";

    /**
     * The caller must be an AbsActivity because the result comes back to it under request code
     * 101.
     */
    public static void froward(AbsActivity mContext, BigFacePay pay) {
        Intent intent = new Intent(mContext, BigFaceStatusActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("pay", pay);

        intent.putExtras(bundle);
        mContext.startActivityForResult(intent, 101);
    }

    @Override
    protected void main() {

        Bundle bundle = getIntent().getExtras();
        payInfo = (BigFacePay) bundle.getSerializable("pay");
        bigFaceMB.setText(payInfo.getFaceMoney() + "面币");

        /*加载用户钱包*/

        HttpUtils.getWallet().observe(this, res -> {
            checkApi(res, new HttpCallBack<UserWalletBean>() {
                @Override
                public void onSuccess(UserWalletBean data, String msg) {
                    // Kept as a string and parsed only at pay time.
                    wallet = data.getBalance();

                    bigFaceBanlanceMoney.setText(data.getBalance());


                }
            });
        });
    }

    @Override
    public String setTitleText() {
        return "支付状态";
    }

    @OnClick(R.id.bigFacePay)
    public void onViewClicked(){
        // Blocks payment when the balance is not yet loaded or is below the price. For example, a
        // wallet of "8.5" against a face money of "10" shows the toast.
        if (TextUtils.isEmpty(wallet) || Double.parseDouble(wallet)<Double.parseDouble(payInfo.getFaceMoney())){
            showToast("当前暂无余额，请前往充值");
            return;
        }
        // Sends the whole BigFacePay, including counts, distance, user and price.
        HttpUtils.postBigFaceBuy(payInfo).observe(this,bigFaceBuyResponse -> {
            checkApi(bigFaceBuyResponse, new HttpCallBack<Object>() {
                @Override
                public void onSuccess(Object data, String msg) {

                    showToast("支付成功");
                    // The result is set and the screen closes 1500 ms after the success toast.
                    new Handler().postDelayed(() -> {
                        Intent intent = new Intent();
                        intent.putExtra("status", "pay");
                        // Result code 101 with status "pay" is what makes BigFaceActivity finish
                        // too.
                        setResult(101, intent);
                        finish();
                    }, 1500L);
                }
            });
        });

    }

    @Override
    public void onBackPressed() {

        // No intent is attached, so the caller receives null data and does nothing.
        setResult(100);
        super.onBackPressed();

    }
}
