package talnebex.net.facetofacejobprojrct.video;

import android.content.Context;
import android.content.Intent;

import com.melvinix.baselibs.mcl.BindButterKnife;
import com.melvinix.baselibs.mcl.BindLayout;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.pagebase.BaseActivity;

/**
 * 视频录制
 */
@BindButterKnife
@BindLayout(layoutId = R.layout.activity_take_video)
public class TakeVideoActivity extends BaseActivity {

    /**
     * 带参跳转
     *
     * @param Context
     */
    public static void froward(Context Context) {
        // Started without a request code, so no result comes back to the caller.
        Context.startActivity(new Intent(Context, TakeVideoActivity.class));
    }

    private boolean isCompress = false;


    @Override
    protected void main() {

    }

}
