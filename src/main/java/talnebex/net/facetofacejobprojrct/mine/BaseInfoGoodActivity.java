/*
 * Edits the personal-advantage text of a resume object passed in by the caller and returns it as
 * an activity result. froward puts the object under "info" and starts this screen for request 102.
 * main reads the object back, copies every edit into it through a text watcher, then fills the
 * field. Saving returns result 102 with the updated object; pressing back returns result 100 with
 * no data.
 */
package talnebex.net.facetofacejobprojrct.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.melvinix.baselibs.mcl.BindButterKnife;
import com.melvinix.baselibs.mcl.BindLayout;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.http.bean.UserResumeInfoEnter;
import talnebex.net.facetofacejobprojrct.pagebase.AbsActivity;
import talnebex.net.facetofacejobprojrct.pagebase.BaseActivity;

@BindLayout(layoutId = R.layout.activity_base_info_good)
@BindButterKnife
public class BaseInfoGoodActivity extends BaseActivity {
    @BindView(R.id.baseInfoGoodsContent)
    EditText baseInfoGoodsContent;

    private UserResumeInfoEnter resumeInfoEnter;

    /**
     * Callers must handle request 102 in onActivityResult; the resume object travels as a
     * Serializable extra under the key "info", which main reads back with the same key.
     */
    public static void froward(AbsActivity mContext,UserResumeInfoEnter resumeInfoEnter){
        Intent intent =new Intent(mContext, BaseInfoGoodActivity.class);
        Bundle bundle =new Bundle();
        bundle.putSerializable("info",resumeInfoEnter);
        intent.putExtras(bundle);
        mContext.startActivityForResult(intent,102);
    }
    @Override
    public String setTitleText() {
        // Turns the right title-bar text into the save button; a tap on it runs checkInfo.
        mTitleBar.getTvTitleRight().setVisibility(View.VISIBLE);
        mTitleBar.getTvTitleRight().setText("保存");
        mTitleBar.getTvTitleRight().setTextColor(getResources().getColor(R.color.theme_green_bg));
        mTitleBar.getTvTitleRight().setOnClickListener(v -> {
            checkInfo();
        });
        return "个人优势";
    }

    @Override
    protected void main() {
        resumeInfoEnter= (UserResumeInfoEnter) getIntent().getExtras().getSerializable("info");

        // Each keystroke writes the whole current text into the bean, so checkInfo and the
        // returned object see what is on screen without reading the EditText again.
        baseInfoGoodsContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                resumeInfoEnter.setPersonalAdvantage(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Runs after the watcher is attached, so the setText in initData also fires onTextChanged
        // and writes the same value back into the bean.
        initData();
    }
    private void initData(){
        if(!resumeInfoEnter.getPersonalAdvantage().isEmpty()){
            baseInfoGoodsContent.setText(resumeInfoEnter.getPersonalAdvantage());
        }
    }

    private void checkInfo(){
        // Example: if the user clears the field, the watcher stores "", so saving shows a toast
        // and the screen stays open.
        if(resumeInfoEnter.getPersonalAdvantage().isEmpty()){
            showToast("请输入个人优势");
            return;
        }
        Bundle bundle =new Bundle();
        bundle.putSerializable("info",resumeInfoEnter);
        // Result code 102 matches the request code used in froward, and the caller can tell it
        // apart from the 100 sent on back.
        setResult(102,new Intent().putExtras(bundle));
        finish();
    }

    @Override
    public void onBackPressed() {
        // Set before super.onBackPressed so the code is in place before the activity closes; no
        // intent is attached, so the caller receives null data.
        setResult(100);
        super.onBackPressed();
    }
}
