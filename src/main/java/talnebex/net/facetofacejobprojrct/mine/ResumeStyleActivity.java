/*
 * Lets the user choose one of three resume templates from a swipeable image banner and hands the
 * choice on to ResumeStyleLookActivity. froward puts the resume data into the intent under "info",
 * and main reads it back and builds the banner. The page listener records the current position in
 * resumeStyle, and the confirm click stores that position on the resume data with setMould before
 * moving on.
 */
package talnebex.net.facetofacejobprojrct.mine;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.melvinix.baselibs.mcl.BindButterKnife;
import com.melvinix.baselibs.mcl.BindLayout;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.Arrays;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.http.bean.UserResumeInfoEnter;
import talnebex.net.facetofacejobprojrct.pagebase.AbsActivity;
import talnebex.net.facetofacejobprojrct.pagebase.BaseActivity;

@BindButterKnife
@BindLayout(layoutId = R.layout.activity_resume_style)
public class ResumeStyleActivity extends BaseActivity {
    @BindView(R.id.styleSure)
    TextView styleSure;
    @BindView(R.id.styleBanner)
    Banner styleBanner;

    /**
     * Position last reported by the banner's page listener. It stays 0, the first image, if the
     * user confirms without swiping.
     */
    private int resumeStyle = 0;
    private UserResumeInfoEnter resumeInfoEnter;

    /**
     * Stores the resume data under the key "info", which main reads back. Starting this activity
     * in any other way leaves that extra missing.
     */
    public static void froward(AbsActivity context, UserResumeInfoEnter info) {
        Intent intent = new Intent(context, ResumeStyleActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("info", info);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void main() {
        // If no extras were supplied, getExtras returns null and this line throws. If the "info"
        // entry alone is missing, resumeInfoEnter stays null until the confirm click uses it.
        resumeInfoEnter = (UserResumeInfoEnter) getIntent().getExtras().getSerializable("info");
        //轮播
        initBanner();
    }

    //轮播
    private Integer[] imgs = {R.mipmap.img_resume_1, R.mipmap.img_resume_2, R.mipmap.img_resume_3};

    /**
     * The lifecycle observer ties the banner to this activity's lifecycle. Auto-looping is turned
     * off, so the page changes only when the user swipes.
     */
    private void initBanner() {
        styleBanner
                .addBannerLifecycleObserver(this)//添加生命周期观察者
                .setAdapter(new BannerImageAdapter<Integer>(Arrays.asList(imgs)) {
                    @Override
                    public void onBindView(BannerImageHolder holder, Integer data, int position, int size) {
                        // CENTER shows the image without scaling it to the view, and Glide then
                        // rounds its corners with a 30-pixel radius.
                        holder.imageView.setScaleType(ImageView.ScaleType.CENTER);
                        Glide.with(holder.itemView)
                                .load(data)
                                .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                                .into(holder.imageView);
                    }
                })
                .addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float offset, int extra) {
                        resumeStyle = position;
                    }

                    @Override
                    public void onPageSelected(int position) {

                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                })
                .setBannerGalleryEffect(50, 50, 20)
                .isAutoLoop(false);
    }

    @Override
    public String setTitleText() {
        return "选择模板";
    }

    /**
     * Writes the recorded position into the resume data with setMould and forwards that same
     * object to the next screen.
     */
    @OnClick(R.id.styleSure)
    public void onViewClicked() {
        resumeInfoEnter.setMould(resumeStyle);
        ResumeStyleLookActivity.froward(mContext, resumeInfoEnter, 1);
    }
}
