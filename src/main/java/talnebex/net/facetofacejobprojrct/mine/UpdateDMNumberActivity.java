/*
 * Collects a replacement number typed by the user and hands it back to the activity that opened
 * this screen. The caller's request code doubles as the result code: it travels in the "code"
 * extra, is read in main, and is used by submit when returning the text under "number". Backing
 * out instead returns result code 100 with no data.
 */
package talnebex.net.facetofacejobprojrct.mine;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import com.melvinix.baselibs.mcl.BindButterKnife;
import com.melvinix.baselibs.mcl.BindLayout;
import com.melvinix.baselibs.view.ClearEditText;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.pagebase.AbsActivity;
import talnebex.net.facetofacejobprojrct.pagebase.BaseActivity;

@BindButterKnife
@BindLayout(layoutId = R.layout.activity_set_face_account)
public class UpdateDMNumberActivity extends BaseActivity {

    /**
     * Takes an AbsActivity rather than a Context because the screen is started for a result.
     */
    public static void froward(AbsActivity absActivity, int code_type) {
        Intent intent = new Intent(absActivity, UpdateDMNumberActivity.class);
        intent.putExtra("code", code_type);
        absActivity.startActivityForResult(intent, code_type);
    }

    @BindView(R.id.setFaceAccountEdit)
    ClearEditText setFaceAccountEdit;

    @Override
    public String setTitleText() {
        // Besides returning the title, this wires the right-hand title button as the save action.
        mTitleBar.getTvTitleRight().setVisibility(View.VISIBLE);
        mTitleBar.getTvTitleRight().setText("保存");
        mTitleBar.getTvTitleRight().setTextColor(getResources().getColor(R.color.theme_green_bg));
        mTitleBar.getTvTitleRight().setOnClickListener(v ->
                submit()
        );
        return "修改对面号";
    }

    private String oppositeNum = "";
    int code = -1;

    @Override
    protected void main() {
        // Defaults to 0 when the extra is missing, in which case submit returns result code 0.
        code = getIntent().getIntExtra("code", 0);
        // The field is mirrored into oppositeNum on each change, so submit reads that string
        // rather than the view.
        setFaceAccountEdit.setAddTextChange(text -> oppositeNum = text);
    }

    private void submit() {
        // Only an empty string is rejected; whitespace-only input is returned as is.
        if(oppositeNum.isEmpty()){
            showToast("请输入对面号");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("number", oppositeNum);
        setResult(code, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Set before super so the caller receives 100 rather than the default result.
        setResult(100);
        super.onBackPressed();
    }
}
