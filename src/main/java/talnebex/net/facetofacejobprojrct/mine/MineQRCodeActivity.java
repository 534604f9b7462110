/*
 * Shows the user's invitation code as a QR image and lets them save it. main requests the code,
 * encodes it into a 200 by 200 bitmap and displays it. The bitmap is kept in a field so the save
 * button can write it to local storage. Tapping save before a bitmap exists only shows a failure
 * toast.
 */
package talnebex.net.facetofacejobprojrct.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvinix.baselibrary.utils.ZXing.ZxingUtils;
import com.melvinix.baselibs.http.HttpCallBack;
import com.melvinix.baselibs.mcl.BindButterKnife;
import com.melvinix.baselibs.mcl.BindLayout;
import com.melvinix.baselibs.mcl.ZXing.ImageUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.http.HttpUtils;
import talnebex.net.facetofacejobprojrct.pagebase.BaseActivity;

@BindButterKnife
@BindLayout(layoutId = R.layout.activity_mine_q_r_code)
public class MineQRCodeActivity extends BaseActivity {
    /**
     * Null until a response is encoded successfully; onViewClicked reads it.
     */
    Bitmap bitmap;
    @BindView(R.id.qrImg)
    RoundedImageView qrImg;

    public static void froward(Context context) {
        Intent intent = new Intent(context, MineQRCodeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void main() {
        HttpUtils.getInvitationCode().observe(this, response -> {
            checkApi(response, new HttpCallBack<String>() {
                @Override
                public void onSuccess(String s, String msg) {
                    //s==> 生成二维码
                    bitmap = ZxingUtils.INSTANCE.createQRImage(s, 200, 200, null);
                    // A null result from the encoder means no image could be made from the code.
                    if (bitmap == null) {
                        showToast("生成二维码失败");
                        return;
                    }
                    qrImg.setImageBitmap(bitmap);
                }
            });
        });
    }

    @Override
    public String setTitleText() {
        return "我的二维码";
    }


    @OnClick({R.id.qrKeep})
    public void onViewClicked() {
        if (bitmap == null) {
            showToast("保存二维码失败");
            return;
        }
        // The toast shows whatever savePicToLocal returns after the success text.
        showToast("保存成功:" + ImageUtil.savePicToLocal(bitmap, this));
    }
}
