/*
 * Shows a read-only preview of a resume passed in through the intent, then lets the user save it
 * as an image. `main` reads the resume and an origin code from the extras. `initData` fills one of
 * three header templates chosen by the resume's mould value, plus the advantage, expectation,
 * work-list, project-list and education sections. The title bar's save button runs `pushInfo`,
 * which stores the resume as JSON and renders `resumeStyleLl` into a bitmap. It then writes that
 * bitmap as a JPEG into the cache directory, uploads the file, puts the returned URL on the resume
 * and submits the resume. After success it waits one second, optionally posts the image URL on the
 * bus and opens `MainActivity`.
 */
package talnebex.net.facetofacejobprojrct.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.melvinix.baselibs.http.HttpCallBack;
import com.melvinix.baselibs.mcl.AbsAdapter;
import com.melvinix.baselibs.mcl.BindButterKnife;
import com.melvinix.baselibs.mcl.BindLayout;
import com.melvinix.baselibs.mcl.LiveDataBus;
import com.melvinix.baselibs.view.DialogUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.databinding.ItemResumeInfoExpLookBinding;
import talnebex.net.facetofacejobprojrct.databinding.ItemResumeInfoItemLookBinding;
import talnebex.net.facetofacejobprojrct.http.HttpUtils;
import talnebex.net.facetofacejobprojrct.http.bean.UserResumeInfoEnter;
import talnebex.net.facetofacejobprojrct.main.MainActivity;
import talnebex.net.facetofacejobprojrct.pagebase.BaseActivity;
import talnebex.net.facetofacejobprojrct.video.utils.AppConfig;

@BindLayout(layoutId = R.layout.activity_resume_style_look)
@BindButterKnife
public class ResumeStyleLookActivity extends BaseActivity {

    /**
     * `getExtras()` returns null when the intent carries no extras, so this screen must be started
     * through `froward` or with the same two keys. A missing "info" leaves `enter` null and
     * `initData` then fails on its first line; a missing "from" reads as 0.
     */
    @Override
    protected void main() {
        enter = (UserResumeInfoEnter) getIntent().getExtras().getSerializable("info");
        from = getIntent().getExtras().getInt("from");
        initData();
    }

    /**
     * The "info" and "from" keys must match what `main` reads. Passing `from` as 2 makes a
     * successful save also post the image URL on the "pushResume" bus channel.
     */
    public static void froward(Context context, UserResumeInfoEnter userResumeInfoEnter, int from){
        Intent intent = new Intent(context,ResumeStyleLookActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("info",userResumeInfoEnter);
        bundle.putInt("from",from);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Besides returning the title, this turns the right-hand title text into a save button, and
     * each tap runs `pushInfo` again.
     */
    @Override
    public String setTitleText() {
        mTitleBar.getTvTitleRight().setVisibility(View.VISIBLE);
        mTitleBar.getTvTitleRight().setText("保存");
        mTitleBar.getTvTitleRight().setTextColor(getResources().getColor(R.color.theme_green_bg));
        mTitleBar.getTvTitleRight().setOnClickListener(v -> {
            pushInfo();
        });
        return "简历预览";
    }

    /**
     * 上传保存简历信息
     */
    private void pushInfo(){
        // The JSON copy is written before any upload and is cleared only after the resume is
        // submitted. If a step fails, the stored JSON stays in place.
        AppConfig.setResumeInfo(JSON.toJSONString(enter));
        loading = DialogUtil.loadingDialog(mContext,"简历上传中...");
        showLoading();
        // The bitmap is taken from the view at its current on-screen size, so the layout must
        // already be measured when the user taps save.
        Bitmap bitmap = getBitmapView(resumeStyleLl);
        if(bitmap == null){
            showToast("图片生成失败");
            dissLoading();
            return;
        }
        // `compressImage` recycles the bitmap whether or not writing succeeds, so `bitmap` must
        // not be used after this line.
        File file = compressImage(bitmap);
        if(file == null){
            showToast("文件生成失败");
            dissLoading();
            return;
        }
        // The requests are chained: the file upload must finish first, because its result (the
        // file URL) is stored on `enter` before the resume itself is submitted.
        HttpUtils.postUploadImgFikle(file).observe(this, response -> checkApi(response, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String fileUrl, String msg) {
                enter.setResumeImg(fileUrl);
                // The whole resume object, now carrying the uploaded image URL, is sent as the new
                // resume.
                HttpUtils.postInsertNewResume(enter).observe(ResumeStyleLookActivity.this, response1 -> checkApi(response1, new HttpCallBack<Object>() {
                    @Override
                    public void onSuccess(Object data, String msg) {
                        dissLoading();
                        showToast("简历上传成功");
                        // A no-argument `Handler` uses the current thread's looper. LiveData
                        // observers run on the main thread, so the navigation below runs there
                        // 1000 ms later.
                        new Handler().postDelayed(() -> {
                            // Only callers that passed `from` 2 get the refresh event. It carries
                            // the image URL just set on `enter`.
                            if(from == 2){
                                // 刷新简历展示
                                LiveDataBus.getInstance().with("pushResume",String.class).postValue(enter.getResumeImg());
                            }
                            AppConfig.setResumeInfo("");
                            // `MainActivity` is started without calling `finish()` on this screen.
                            Intent intent = new Intent(ResumeStyleLookActivity.this, MainActivity.class);
                            startActivity(intent);
                        },1000);
                    }
                }));
            }
        }));
    }

    /**
     * The bitmap takes the view's current width and height. A view that has not been laid out has
     * size 0, and `createBitmap` throws for a zero dimension. With ARGB_8888 each pixel takes 4
     * bytes, so a 1080×3000 view needs about 12.96 MB.
     */
    public Bitmap getBitmapView(View view) {
        int width = view.getWidth();
        int height = view.getHeight();

        Bitmap screenshot = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(screenshot);
        // JPEG has no alpha channel, so filling with white first keeps transparent parts of the
        // view from coming out dark in the saved image.
        canvas.drawColor(Color.WHITE); // 可选：添加背景颜色
        // Re-laying the view at its own size places it at the canvas origin, so `draw` renders it
        // from the top-left corner of the bitmap.
        view.layout(0, 0, width, height);
        view.draw(canvas);
        return screenshot;
    }


    /**
     * The bitmap is encoded into memory as JPEG at quality 50, and the bytes are then copied into
     * `temp.jpg` in the cache directory. Every call reuses that one file name, so each save
     * overwrites the previous file. Any exception makes the method return null, and the bitmap is
     * recycled before returning in both cases.
     */
    public File compressImage(Bitmap image) {
        // 使用ByteArrayOutputStream以便可以取得压缩后的字节数据
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        // 调整压缩比例，如果需要，可以改变quality值（0-100）
        int options = 50; // 质量设为50%
        image.compress(Bitmap.CompressFormat.JPEG, options, baos);

        // 准备输出流到一个临时文件
        File file = new File(getCacheDir() + "/temp.jpg");
        FileOutputStream fos = null;
        try {
            // `createNewFile` just returns false when the file already exists. The
            // `FileOutputStream` opened next truncates it either way.
            file.createNewFile();
            fos = new FileOutputStream(file);
            InputStream is = new ByteArrayInputStream(baos.toByteArray());
            // The buffer holds 102,400 bytes. A 250,000-byte JPEG is copied in three reads of
            // 102,400, 102,400 and 45,200 bytes.
            byte[] buffer = new byte[1024 * 100];
            int len;
            while ((len = is.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
            }
            // The stream is closed here and again in `finally`. Closing an already closed
            // `FileOutputStream` has no effect, so the second close only matters when an exception
            // skipped this line.
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
            // A null result is what `pushInfo` checks to show its file-failure toast and stop.
            file = null;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception ignored) {
                }
            }
        }
        recycleBitmap(image);
        return file;
    }

    /**
     * The method accepts any number of bitmaps. It skips null entries and ones already recycled,
     * and the array check covers an explicit null argument.
     */
    public static void recycleBitmap(Bitmap... bitmap){
        if(bitmap==null ){
            return;
        }
        for(Bitmap bmp: bitmap){
            if(bmp!=null&& !bmp.isRecycled()){
                bmp.recycle();
            }
        }
    }
    /**
     * The resume comes from the intent extras. `pushInfo` changes it by setting the uploaded image
     * URL before submitting it.
     */
    UserResumeInfoEnter enter;
    @BindView(R.id.baseInfoGood)
    TextView baseInfoGood;
    @BindView(R.id.baseInfoGoods)
    TextView baseInfoGoods;
    @BindView(R.id.baseWorkExp)
    TextView baseWorkExp;
    @BindView(R.id.baseWorkExpRecycler)
    RecyclerView baseWorkExpRecycler;

    @BindView(R.id.baseItemExp)
    TextView baseItemExp;
    @BindView(R.id.baseItemExpRecycler)
    RecyclerView baseItemExpRecycler;

    @BindView(R.id.baseEducationExp)
    ConstraintLayout baseEducationExp;
    @BindView(R.id.baseEducationExpCon)
    ConstraintLayout baseEducationExpCon;
    @BindView(R.id.baseEducationExpName)
    TextView baseEducationExpName;
    @BindView(R.id.baseEducationExpMajor)
    TextView baseEducationExpMajor;
    @BindView(R.id.baseEducationExpTime)
    TextView baseEducationExpTime;
    @BindView(R.id.baseEducationExpTitle)
    TextView baseEducationExpTitle;

    @BindView(R.id.baseWorkNeed)
    TextView baseWorkNeed;
    @BindView(R.id.baseWorkNeedSelectInfoWork)
    TextView baseWorkNeedSelectInfoWork;
    @BindView(R.id.baseWorkNeedSelectInfoMoney)
    TextView baseWorkNeedSelectInfoMoney;
    @BindView(R.id.baseWorkNeedSelectInfoCity)
    TextView baseWorkNeedSelectInfoCity;
    @BindView(R.id.baseWorkNeedSelectInfoHy)
    TextView baseWorkNeedSelectInfoHy;

    /**
     * This is the container that `getBitmapView` captures, so whatever it holds is what ends up in
     * the uploaded image.
     */
    @BindView(R.id.resumeStyleLl)
    LinearLayout resumeStyleLl;
    @BindView(R.id.resumeStyleModel1)
    LinearLayout resumeStyleModel1;
    @BindView(R.id.resumeStyleModel1Name)
    TextView resumeStyleModel1Name;
    @BindView(R.id.resumeStyleModel1Time)
    TextView resumeStyleModel1Time;
    @BindView(R.id.resumeStyleModel1Age)
    TextView resumeStyleModel1Age;
    @BindView(R.id.resumeStyleModel1Study)
    TextView resumeStyleModel1Study;
    @BindView(R.id.resumeStyleModel2)
    RelativeLayout resumeStyleModel2;
    @BindView(R.id.resumeStyleModel2Name)
    TextView resumeStyleModel2Name;
    @BindView(R.id.resumeStyleModel2Time)
    TextView resumeStyleModel2Time;
    @BindView(R.id.resumeStyleModel2Age)
    TextView resumeStyleModel2Age;
    @BindView(R.id.resumeStyleModel2Study)
    TextView resumeStyleModel2Study;
    @BindView(R.id.resumeStyleModel3)
    LinearLayout resumeStyleModel3;
    @BindView(R.id.resumeStyleModel3Name)
    TextView resumeStyleModel3Name;
    @BindView(R.id.resumeStyleModel3Time)
    TextView resumeStyleModel3Time;
    @BindView(R.id.resumeStyleModel3Age)
    TextView resumeStyleModel3Age;
    @BindView(R.id.resumeStyleModel3Study)
    TextView resumeStyleModel3Study;

    @BindView(R.id.baseWorkExpRelative)
    RelativeLayout baseWorkExpRelative;
    @BindView(R.id.baseItemExpRelative)
    RelativeLayout baseItemExpRelative;
    @BindView(R.id.baseWorkNeedSelectInfo)
    ConstraintLayout baseWorkNeedSelectInfo;

    /**
     * Templates 1 and 2 replace this container's background with their own image; template 0 keeps
     * the layout's background.
     */
    @BindView(R.id.resumeStyleLl2)
    LinearLayout resumeStyleLl2;

    @BindView(R.id.resumeStyleModelScroll)
    ScrollView resumeStyleModelScroll;
    /**
     * Both adapters are created in `initData` by `getExpAdapter` and `getItemAdapter` before they
     * are attached to their lists.
     */
    private AbsAdapter<UserResumeInfoEnter.WorkListBean, ItemResumeInfoExpLookBinding> expAdapter;
    private AbsAdapter<UserResumeInfoEnter.ProjectListBean, ItemResumeInfoItemLookBinding> itemAdapter;

    /**
     * Holds the caller's origin code from the extras. Only the value 2 changes behaviour, in the
     * save callback.
     */
    int    from = 0;
    /**
     * Mould values 0, 1 and 2 each make one header template visible. Any other value shows none of
     * them, but the sections below are still filled. Header text is built by concatenation: 3 work
     * years shows "3年" and an age of 25 shows "25岁". A null education entry or background leaves
     * the study text as in the layout.
     */
    private void initData(){
        switch (enter.getMould()){
            case 0:
                resumeStyleModel1.setVisibility(View.VISIBLE);
                resumeStyleModel1Name.setText(enter.getName());
                resumeStyleModel1Time.setText(enter.getWorkYears()+"年");
                resumeStyleModel1Age.setText(enter.getAge()+"岁");
                if(enter.getEducationList() != null) {
                    if(enter.getEducationList().getEducationBackground() != null){
                        resumeStyleModel1Study.setText(enter.getEducationList().getEducationBackground());
                    }
                }
                break;
            case 1:
                resumeStyleModel2.setVisibility(View.VISIBLE);
                resumeStyleLl2.setBackground(getResources().getDrawable(R.mipmap.img_resume_2));
                resumeStyleModel2Name.setText(enter.getName());
                resumeStyleModel2Time.setText(enter.getWorkYears()+"年");
                resumeStyleModel2Age.setText(enter.getAge()+"岁");
                if(enter.getEducationList() != null) {
                    if(enter.getEducationList().getEducationBackground() != null){
                        resumeStyleModel2Study.setText(enter.getEducationList().getEducationBackground());
                    }
                }
                break;
            case 2:
                resumeStyleModel3.setVisibility(View.VISIBLE);
                resumeStyleLl2.setBackground(getResources().getDrawable(R.mipmap.bg_resume_model_3));
                resumeStyleModel3Name.setText(enter.getName());
                resumeStyleModel3Time.setText(enter.getWorkYears()+"年");
                resumeStyleModel3Age.setText(enter.getAge()+"岁");
                if(enter.getEducationList() != null) {
                    if(enter.getEducationList().getEducationBackground() != null){
                        resumeStyleModel3Study.setText(enter.getEducationList().getEducationBackground());
                    }
                }
                break;
        }

        // These sections are filled the same way for every mould value.
        baseInfoGoods.setText(enter.getPersonalAdvantage());
        baseWorkNeedSelectInfoWork.setText(enter.getExpectedPosition());
        baseWorkNeedSelectInfoMoney.setText(enter.getExpectedSalary());
        baseWorkNeedSelectInfoCity.setText(enter.getExpectedCity());
        baseWorkNeedSelectInfoHy.setText(enter.getExpectedIndustry());

        // The adapter has to exist before `setAdapter`, so `getExpAdapter` runs first.
        getExpAdapter();
        baseWorkExpRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        baseWorkExpRecycler.setAdapter(expAdapter);
        expAdapter.addData(enter.getWorkList());

        getItemAdapter();
        baseItemExpRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        baseItemExpRecycler.setAdapter(itemAdapter);
        itemAdapter.addData(enter.getProjectList());

        if(enter.getEducationList() != null) {
            // An empty school name is shown as "". The next line joins background and major with a
            // space, so "本科" and "计算机" give "本科 计算机".
            baseEducationExpName.setText(TextUtils.isEmpty(enter.getEducationList().getSchool()) ? "" : enter.getEducationList().getSchool());
            baseEducationExpMajor.setText(enter.getEducationList().getEducationBackground() + " " + enter.getEducationList().getMajor());
            // The start and end times are joined as "start - end", so values A and B show "A - B".
            baseEducationExpTime.setText(enter.getEducationList().getStartTime() + " - " + enter.getEducationList().getEndTime());
        }
    }

    /**
     * Each work entry is bound to the look-only item layout as company name, department and work
     * content.
     */
    private void getExpAdapter(){
        expAdapter = new AbsAdapter<UserResumeInfoEnter.WorkListBean, ItemResumeInfoExpLookBinding>() {
            @Override
            protected void onBindItem(ItemResumeInfoExpLookBinding dataBinding, UserResumeInfoEnter.WorkListBean item, int position) {
                dataBinding.itemResumeExpCompay.setText(item.getCompanyName());
                dataBinding.itemResumeExpWork.setText(item.getDepartment());
                dataBinding.itemResumeExpContent.setText(item.getWorkContent());
            }

            @Override
            protected int getLayoutId() {
                return R.layout.item_resume_info_exp_look;
            }
        };
    }

    /**
     * Each project entry shows its name, its description, a "start - end" time range, and its post
     * type and department joined by a space.
     */
    private void getItemAdapter(){
        itemAdapter = new AbsAdapter<UserResumeInfoEnter.ProjectListBean, ItemResumeInfoItemLookBinding>() {
            @Override
            protected void onBindItem(ItemResumeInfoItemLookBinding dataBinding, UserResumeInfoEnter.ProjectListBean item, int position) {
                dataBinding.itemResumeItemName.setText(item.getProjectName());
                dataBinding.itemResumeItemDes.setText(item.getProjectDesc());
                dataBinding.itemResumeItemEdit.setText(item.getStartTime() + " - " + item.getEndTime());
                dataBinding.itemResumeItemDepart.setText(item.getPostType() + " " + item.getDepartment());
            }

            @Override
            protected int getLayoutId() {
                return R.layout.item_resume_info_item_look;
            }
        };
    }

}
