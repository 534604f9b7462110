/*
 * Shows the user found by a scanned invitation code and lets the viewer open that user's profile
 * or follow them. The code arrives as an intent extra. main() sends it to the server, and the
 * result fills the avatar, name and description. It also sets up a tap target that depends on the
 * user's identity type, and a follow button that is shown only when the user is not yet followed.
 */
package talnebex.net.facetofacejobprojrct.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.melvinix.baselibs.http.ApiResponse;
import com.melvinix.baselibs.http.HttpCallBack;
import com.melvinix.baselibs.mcl.BindButterKnife;
import com.melvinix.baselibs.mcl.BindLayout;
import com.melvinix.baselibs.mcl.ImgLoader;
import com.melvinix.baselibs.widget.RadiusTextView;
import com.makeramen.roundedimageview.RoundedImageView;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.home.FirmDetailActivity;
import talnebex.net.facetofacejobprojrct.home.TalentsDetailActivity;
import talnebex.net.facetofacejobprojrct.video.utils.AppConfig;
import talnebex.net.facetofacejobprojrct.http.HttpUtils;
import talnebex.net.facetofacejobprojrct.http.bean.ScanUserInfoBean;
import talnebex.net.facetofacejobprojrct.pagebase.BaseActivity;

/**
 * The layout id given here must contain every view id bound below.
 */
@BindLayout(layoutId = R.layout.activity_scan_result)
@BindButterKnife
public class ScanResultActivity extends BaseActivity {

    /**
     * Starts this screen with the scanned text stored under the extra key "code", which main()
     * reads back.
     */
    public static void froward(Context mContext, String content) {
        Intent intent = new Intent(mContext, ScanResultActivity.class);
        intent.putExtra("code", content);
        mContext.startActivity(intent);
    }

    /**
     * Replaced in main() by the intent extra, which is null when the screen was started without
     * the "code" extra.
     */
    private String code = "";

    @Override
    protected void main() {
        code = getIntent().getStringExtra("code");
        // The loading indicator is dismissed as soon as any response arrives, before the result is
        // checked.
        showLoading();
        // The observer is tied to this activity's lifecycle, so a response that arrives after the
        // screen is destroyed is not delivered.
        HttpUtils.getQueryInvitationCode(code).observe(this, (Observer<ApiResponse<ScanUserInfoBean>>) response -> {
            dissLoading();
            checkApi(response, new HttpCallBack<ScanUserInfoBean>() {
                @Override
                public void onSuccess(ScanUserInfoBean response, String message) {
                    // A successful call with an empty body is treated as a failure, and the card
                    // stays hidden.
                    if (response == null) {
                        showToast("信息获取失败");
                        return;
                    }
                    ImgLoader.display(response.getHeadImg(), itemInfoAvatar);
                    itemInfoName.setText(response.getName());
                    itemInfoContent.setText(response.getDescription());

                    // The card becomes visible only once data has arrived.
                    constraint.setVisibility(View.VISIBLE);
                    constraint.setOnClickListener(v -> {
                        // Worker identities open the talent detail screen and recruiter identities
                        // open the firm detail screen. Any other identity value makes the tap do
                        // nothing.
                        if (response.getUserIdentity() == AppConfig.USER_TYPE_WORKER) {
                            TalentsDetailActivity.froward(mContext, String.valueOf(response.getPersonalId()), 0);

                        } else if (response.getUserIdentity() == AppConfig.USER_TYPE_RECRUITER) {
                            FirmDetailActivity.froward(mContext, String.valueOf(response.getPersonalId()), 0);
                        }
                    });

                    // The follow button is only offered while the user is not followed yet
                    if (response.getIsFollow() == 1) {
                        itemInfoLook.setVisibility(View.GONE);
                    } else {
                        itemInfoLook.setVisibility(View.VISIBLE);
                        // The id and identity are turned into strings once, and the click listener
                        // captures those values.
                        String personalId = response.getPersonalId() + "";
                        String userIdentity = response.getUserIdentity() + "";
                        itemInfoLook.setOnClickListener(v -> {
                            // ScanResultActivity.this is needed because, inside the anonymous
                            // HttpCallBack, a plain this would refer to the callback rather than
                            // the lifecycle owner.
                            HttpUtils.postFollow(personalId, userIdentity).observe(ScanResultActivity.this, response1 -> {
                                checkApi(response1, new HttpCallBack<Object>() {
                                    @Override
                                    public void onSuccess(Object response, String message) {
                                        // The button is hidden only on the success path; otherwise
                                        // it stays visible and can be tapped again.
                                        itemInfoLook.setVisibility(View.GONE);
                                    }
                                });
                            });
                        });
                    }


                }
            });
        });

    }

    /**
     * The title shown by the base activity for this screen.
     */
    @Override
    public String setTitleText() {
        return "扫码";
    }

    /**
     * These fields are filled by ScanResultActivity_ViewBinding and are null before binding and
     * after unbinding.
     */
    @BindView(R.id.item_info_avatar)
    RoundedImageView itemInfoAvatar;
    @BindView(R.id.item_info_name)
    TextView itemInfoName;
    @BindView(R.id.item_info_content)
    TextView itemInfoContent;
    @BindView(R.id.item_info_look)
    RadiusTextView itemInfoLook;
    @BindView(R.id.constraint)
    ConstraintLayout constraint;
}
