/*
 * Collects the options for a paid request: how many people and how many companies, each taken from
 * a preset radio button or a typed custom number, plus a distance from a seek bar. Each change to
 * a count sends the combined total to the server for conversion, shows the returned price and
 * stores it. The four count strings and the shared BigFacePay object carry state between the
 * listeners. The pay button validates the BigFacePay and opens BigFaceStatusActivity for a result.
 * If that screen reports "pay", this activity closes.
 */
package talnebex.net.facetofacejobprojrct.mine;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvinix.baselibs.http.HttpCallBack;
import com.melvinix.baselibs.mcl.BindButterKnife;
import com.melvinix.baselibs.mcl.BindLayout;
import com.melvinix.baselibs.utils.DMUtils;
import com.melvinix.baselibs.utils.LogUtil;
import com.melvinix.baselibs.view.ClearEditText;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.http.HttpUtils;
import talnebex.net.facetofacejobprojrct.http.bean.BigFacePay;
import talnebex.net.facetofacejobprojrct.pagebase.BaseActivity;
import talnebex.net.facetofacejobprojrct.video.utils.AppConfig;

@BindLayout(layoutId = R.layout.activity_big_face)
@BindButterKnife
public class BigFaceActivity extends BaseActivity {
    @BindView(R.id.bigFacePeople)
    RadioGroup bigFacePeople;
    @BindView(R.id.bigFacePeopleEdit)
    ClearEditText bigFacePeopleEdit;
    @BindView(R.id.bigFaceCompany)
    RadioGroup bigFaceCompany;
    @BindView(R.id.bigFaceCompanyEdit)
    ClearEditText bigFaceCompanyEdit;
    @BindView(R.id.bigFaceSeekBar)
    SeekBar bigFaceSeekBar;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.bigFaceMoney)
    TextView bigFaceMoney;
    /**
     * Pixels per seek bar step, used to place the distance label under the thumb.
     */
    double fDensity;
    double with;
    // 屏幕显示参数
    DisplayMetrics displayMetrics;
    String numbers;
    /**
     * Preset counts come from radio button tags and custom counts from the edit boxes. When a
     * custom value is non-empty, getNumber uses it in place of the preset.
     */
    private String peopleNumer = "";
    private String customPeopleNumer = "";
    private String companyNumer = "";
    private String customCompanyNumer = "";

    /**
     * Built up across the listeners and handed whole to the status screen.
     */
    BigFacePay pay = new BigFacePay();
    private String videoId = "";

    public static void froward(Context context, String videoId) {
        Intent intent = new Intent(context, BigFaceActivity.class);
        intent.putExtra("videoId", videoId);

        context.startActivity(intent);
    }

    @Override
    public String setTitleText() {
        return "大脸操作";
    }

    @Override
    protected void main() {
        // Null if the starter did not supply the extra.
        videoId = getIntent().getStringExtra("videoId");
        pay.setVideoId(videoId);

        bigFacePeople.setOnCheckedChangeListener((radioGroup, id) -> {
            RadioButton checkedRadioButton = findViewById(id);
            peopleNumer = checkedRadioButton.getTag().toString();
            LogUtil.d(peopleNumer);
            if (!customPeopleNumer.isEmpty()) {
                bigFacePeopleEdit.setText("");
                customPeopleNumer = "";
            }
            getMoney();


        });
        bigFaceCompany.setOnCheckedChangeListener((radioGroup, i) -> {
            RadioButton checkedRadioButton = findViewById(i);
            companyNumer = checkedRadioButton.getTag().toString();
            LogUtil.d(companyNumer);

            if (!customCompanyNumer.isEmpty()) {
                bigFaceCompanyEdit.setText("");
                customCompanyNumer = "";
            }
            getMoney();
        });
        initSeekBar();

        // onTextChanged records the typed text and afterTextChanged recomputes the price. The text
        // must parse as an int when getNumber runs.
        bigFacePeopleEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                customPeopleNumer = charSequence.toString();

            }

            @Override
            public void afterTextChanged(Editable editable) {
                getMoney();

            }
        });
        bigFaceCompanyEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                customCompanyNumer = charSequence.toString();

            }

            @Override
            public void afterTextChanged(Editable editable) {
                getMoney();

            }
        });
    }

    protected void initSeekBar() {

//获取当前手机屏幕的参数
        displayMetrics = getResources().getDisplayMetrics();

        with = displayMetrics.widthPixels;

        float padding = getResources().getDimensionPixelSize(R.dimen.x32);
        fDensity = (with - DMUtils.px2dip(mContext, padding)) / 100d;
        // Spreads the usable width, screen width minus padding in pixels, over 100 steps. For
        // example, (1080 − 64) / 100 gives 10.16 px per step.
        fDensity = (with - padding) / 100d;


        initSeekBarProgress();

    }

    private void initSeekBarProgress() {
        // Starts at 50 and sets the distance to match, so the distance check in onViewClicked
        // passes even if the bar is never touched.
        bigFaceSeekBar.setProgress(50);
        pay.setDistance("50");
        bigFaceSeekBar.setOnSeekBarChangeListener(mSeekChange);
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // 当前进度offset乘以每一格的密度
        numbers = "50" + "km";
        // At 10.16 px per step, the label starts 508 px from the left.
        linearParams.leftMargin = (int) ((50) * fDensity);
        tvNum.setLayoutParams(linearParams);
        tvNum.setText(numbers);
    }

    /**
     * The label follows every progress change, but the stored distance changes only when a touch
     * drag ends.
     */
    private SeekBar.OnSeekBarChangeListener mSeekChange = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress,
                                      boolean fromUser) {
            numbers = progress + "";
// 当前进度offset乘以每一格的密度
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            linearParams.leftMargin = (int) (progress * fDensity);

            tvNum.setLayoutParams(linearParams);
            tvNum.setText(numbers + "km");
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Fires only after a user drag, so a setProgress made in code does not update pay.
            pay.setDistance(seekBar.getProgress() + "");
        }
    };

    @OnClick(R.id.bigFacePay)
    public void onViewClicked() {
        // User id and identity are read from AppConfig at tap time, not when the screen opens.
        pay.setUserId(AppConfig.getUserInfo().getId());
        pay.setUserIdentity(String.valueOf(AppConfig.USER_TYPE));
        // The first empty field, checked in the order distance, enterprises, people, stops the
        // flow with a toast. The two counts are filled only by getNumber.
        if (pay.getDistance().isEmpty()) {
            showToast("请选择推荐范围");
            return;
        }
        if (pay.getEnterpriseNum().isEmpty()) {
            showToast("请选择推荐企业数量");
            return;
        }

        if (pay.getPersonNum().isEmpty()) {
            showToast("请选择推荐人数数量");
            return;
        }
        // Its froward starts the screen with request code 101, which onActivityResult below
        // checks.
        BigFaceStatusActivity.froward(this,pay);
    }

    /**
     * Chooses the custom value over the preset for each side, writes both counts into pay and
     * returns their sum. For example, preset people "10" and custom companies "5" store "10" and
     * "5" and return "15".
     */
    private String getNumber() {
        int peopleValue = 0;
        int companyValue = 0;
        if (!customPeopleNumer.isEmpty()) {
            peopleValue = Integer.parseInt(customPeopleNumer);
        } else {
            peopleValue = Integer.parseInt(peopleNumer);
        }

        if (!customCompanyNumer.isEmpty()) {
            companyValue = Integer.parseInt(customCompanyNumer);
        } else {
            companyValue = Integer.parseInt(companyNumer);
        }

        pay.setPersonNum(String.valueOf(peopleValue));
        pay.setEnterpriseNum(String.valueOf(companyValue));

        return String.valueOf(peopleValue + companyValue);
    }

    /*
     * 计算面币
     * */
    private void getMoney() {
        // Both sides need some value before the request is made, so getNumber never parses an
        // empty string.
        if (customPeopleNumer.isEmpty() && peopleNumer.isEmpty()) {
            return;
        }
        if (customCompanyNumer.isEmpty() && companyNumer.isEmpty()) {
            return;
        }
        // The response is observed against this activity's lifecycle, and checkApi calls onSuccess
        // only for a successful result.
        HttpUtils.postBigFaceConversion(getNumber()).observe(this, result -> {
            checkApi(result, new HttpCallBack<String>() {
                @Override
                public void onSuccess(String data, String msg) {
                    bigFaceMoney.setText(data);
                    // Keeps the integer part of the price: "12.50" splits on the literal dot into
                    // "12". A value with no dot is kept whole.
                    pay.setFaceMoney(data.split("[.]")[0]);
                }
            });
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the status screen is left with Back, it sets a result with no intent, so data is
        // null here.
        if (data == null) return;
        // Only the request code and the "pay" status are checked; the result code is not examined.
        if (requestCode == 101) {
            String status = data.getStringExtra("status");
            if (TextUtils.equals(status, "pay")) {
                finish();
            }
        }
    }
}
