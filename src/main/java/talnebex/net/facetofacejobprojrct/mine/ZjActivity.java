/*
 * Shows three fixed images. Tapping one opens PhotoBrowse in single-resource mode with the
 * matching drawable. froward starts the activity without extras, and main() does nothing.
 */
package talnebex.net.facetofacejobprojrct.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvinix.baselibs.mcl.BindButterKnife;
import com.melvinix.baselibs.mcl.BindLayout;
import com.kevin.photo_browse.PhotoBrowse;
import com.kevin.photo_browse.ShowType;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.pagebase.BaseActivity;

@BindButterKnife
@BindLayout(layoutId = R.layout.activity_zj)
public class ZjActivity extends BaseActivity {


    public static void froward(Context context) {
        Intent intent = new Intent(context, ZjActivity.class);
        context.startActivity(intent);
    }

    @Override
    public String setTitleText() {
        // Before returning the title, this hides the title bar's right-hand text and sets its
        // colour.
        mTitleBar.getTvTitleRight().setVisibility(View.GONE);
        mTitleBar.getTvTitleRight().setTextColor(getResources().getColor(R.color.white_60));
        return "人力资源证件";
    }

    @Override
    protected void main() {

    }


    @OnClick({R.id.lwpq, R.id.rlzy, R.id.yyzz})
    public void onViewClicked(View view) {
        // Each view id opens the drawable of the same name.
        switch (view.getId()) {
            case R.id.lwpq:
                PhotoBrowse.with(this)
                        .showType(ShowType.SINGLE_RES)
                        .res(R.drawable.lwpq)
                        .show();
                break;
            case R.id.rlzy:
                PhotoBrowse.with(this)
                        .showType(ShowType.SINGLE_RES)
                        .res(R.drawable.rlzy)
                        .show();
                break;
            case R.id.yyzz:
                PhotoBrowse.with(this)
                        .showType(ShowType.SINGLE_RES)
                        .res(R.drawable.yyzz)
                        .show();
                break;
        }
    }

    @BindView(R.id.lwpq)
    ImageView lwpq;
    @BindView(R.id.rlzy)
    ImageView rlzy;
    @BindView(R.id.yyzz)
    ImageView yyzz;
}
