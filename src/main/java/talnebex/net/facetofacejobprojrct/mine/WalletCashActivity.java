/*
 * Recharge screen. The user enters an amount, either typed or copied from a preset radio button's
 * tag, and picks a payment method from a list dialog. Submit then sends the amount to the Alipay
 * or WeChat recharge endpoint, chosen by the type. The fields money and type are shared between
 * the click handlers and postRecharge. Alipay results come back through mHandler, which closes the
 * screen after a success.
 */
package talnebex.net.facetofacejobprojrct.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.melvinix.baselibs.http.HttpCallBack;
import com.melvinix.baselibs.mcl.BindButterKnife;
import com.melvinix.baselibs.mcl.BindLayout;
import com.melvinix.baselibs.mcl.LiveDataBus;
import com.melvinix.baselibs.mcl.pay.PayUtil;
import com.melvinix.baselibs.mcl.pay.WXResultBean;
import com.melvinix.baselibs.mcl.pay.WXUtil;
import com.melvinix.baselibs.view.ClearEditText;

import java.util.Arrays;
import java.util.Map;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.dialog.ListDialogFragment;
import talnebex.net.facetofacejobprojrct.http.HttpUtils;
import talnebex.net.facetofacejobprojrct.http.bean.RechargeResultBean;
import talnebex.net.facetofacejobprojrct.pagebase.BaseActivity;

@BindButterKnife
@BindLayout(layoutId = R.layout.activity_wallet_cash)
public class WalletCashActivity extends BaseActivity {


    public static void froward(Context mContext) {
        Intent intent = new Intent(mContext, WalletCashActivity.class);
        mContext.startActivity(intent);
    }

    @BindView(R.id.walletCashType)
    TextView walletCashType;
    @BindView(R.id.walletCashEdit)
    ClearEditText walletCashEdit;
    @BindView(R.id.walletCashGroup)
    RadioGroup walletCashGroup;

    /**
     * Holds the edit box text from the last submit. The initial "0.0" is treated by postRecharge
     * as no amount.
     */
    private String money = "0.0";
    /**
     * Stays "0" until a payment method is picked, then holds the list position plus one.
     */
    String type = "0";


    @OnClick({R.id.walletCashSubmit, R.id.walletCashType})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.walletCashSubmit:
                postRecharge();
                break;
            case R.id.walletCashType:
                ListDialogFragment fragment = new ListDialogFragment();
                fragment.setList(Arrays.asList(getResources().getStringArray(R.array.payType)))
                        .setClikItem((f, item, position) -> {
                            walletCashType.setText(item);
                            // Position 0 gives "1", which takes the Alipay branch, and position 1
                            // gives "2", which takes the WeChat branch. Any higher position passes
                            // validation but matches neither branch, so submit sends nothing.
                            type = String.valueOf(position + 1);
                            f.dismiss();
                        }).show(getSupportFragmentManager());
                break;
        }
    }

    @Override
    public String setTitleText() {
        return "充值";
    }

    @Override
    protected void main() {
        // Each preset radio button carries its amount as its view tag. Checking one copies that
        // tag into the edit box, where postRecharge reads it.
        walletCashGroup.setOnCheckedChangeListener((group, checkedId) -> {
            RadioButton button = findViewById(checkedId);
            String tag = button.getTag().toString();
            button.setTextColor(mContext.getResources().getColor(R.color.color_333));
            walletCashEdit.setText(tag);
        });


        LiveDataBus.getInstance().with("wxPaySuccess", String.class).observe(this, s -> {
        });

    }



    private void postRecharge() {
        money = walletCashEdit.getText().toString();
        // The amount is checked before the method. Only an empty text or exactly "0.0" is
        // rejected, so text such as "0" or "0.00" passes.
        if (money.equals("0.0") || money.isEmpty()) {
            showToast("请输入支付金额");
            return;
        }

        if (type.equals("0")) {
            showToast("请选择支付方式");
            return;
        }


        if (type.equals("1")) {
            HttpUtils.postRechargeZFB(money).observe(this, apiResponse -> {
                checkApi(apiResponse, new HttpCallBack<RechargeResultBean>() {
                    @Override
                    public void onSuccess(RechargeResultBean data, String msg) {
                        // type is a field, so it is read again when the response arrives. If the
                        // user switched method in the meantime, the Alipay launch is skipped.
                        if (type.equals("1")) {
                            // The payment result is delivered later to mHandler.
                            PayUtil.instance().AliPayUtil(mActivity, data.getRequest(), mHandler);
                        }
                    }
                });
            });
        } else if (type.equals("2")) {
            HttpUtils.postRechargeWX(money).observe(this, apiResponse -> {
                checkApi(apiResponse, new HttpCallBack<WXResultBean>() {
                    @Override
                    public void onSuccess(WXResultBean data, String msg) {
                        if (data != null) {
                            // The response bean is turned back into a JSON string because payWX
                            // takes the order as text.
                            WXUtil.getInstance().payWX(JSON.toJSONString(data));
                        } else {
                            showToast("支付信息为空");
                        }
                    }
                });
            });
        }

    }

    //支付返回的结果code
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Alipay results arrive here with msg.obj as a string map. Only status "9000" counts as
            // success, and other statuses get no feedback.
            PayUtil.PayResult payResult = new PayUtil.PayResult((Map<String, String>) msg.obj);
            String resultStatus = payResult.getResultStatus();
            // For example, a status of "6001" shows nothing and leaves the screen open.
            if (resultStatus.equals("9000")) {
                showToast("支付成功");
                // The 1500 ms delay lets the success toast show before the screen closes.
                new Handler().postDelayed(() -> {
                    onBackPressed();
                }, 1500);
            }
        }
    };


}
