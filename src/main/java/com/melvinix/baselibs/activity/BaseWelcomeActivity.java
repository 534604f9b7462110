/*
 * Onboarding screen that builds one ImageView per drawable in imgArray, pages through them in a
 * ViewPager and shows the start area only on the last page. onCreate sets the layout and calls
 * initView, which runs initData to fill mImgList before the pager adapter is created from it. The
 * start button calls the subclass's startHome only while mChecked is true. mChecked starts true
 * and then follows the agreement checkbox.
 */
package com.melvinix.baselibs.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.melvinix.baselibs.R;
import com.melvinix.baselibs.adapter.MyPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseWelcomeActivity extends AppCompatActivity {

    ViewPager viewPager;
    View btnStart;
    CheckBox checkAgree;
    View llStart;

    private List<ImageView> mImgList = new ArrayList<>();


    /**
     * Its length sets the page count; with three entries the last page index is 2.
     */
    private int[] imgArray = {R.drawable.welcome_1,R.drawable.welcome_1,R.drawable.welcome_1};

    private Context context;

    private MyPagerAdapter mPagerAdapter;//自定义view-pager
    private boolean mChecked;//用户是否同意 隐私政策

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_welcome);
        context = this;

        initView();
    }


    protected void initView(){
        viewPager = findViewById(R.id.viewP);
        btnStart = findViewById(R.id.btn);
        checkAgree = findViewById(R.id.checkAgree);
        llStart = findViewById(R.id.llStart);

        initData();
        mPagerAdapter = new MyPagerAdapter(mImgList);//自定义Pg
        //设置Adapter
        viewPager.setAdapter(mPagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener(){

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int arg0) {
                // Example with 3 images: selecting page 2 gives 2 % 3 == 2 == 3 - 1, so the start
                // area appears; pages 0 and 1 hide it.
                if (arg0%mImgList.size()==(imgArray.length-1)) {
                    llStart.setVisibility(View.VISIBLE);
                }else{
                    llStart.setVisibility(View.GONE);
                }
            }

        });

        //---------------------点击 进入-----------------

        btnStart.setOnClickListener(view -> {
            // Blocks entry and shows a toast while the agreement is unticked.
            if (!mChecked){
                Toast.makeText(this, "未勾选用户协议及隐私政策", Toast.LENGTH_SHORT).show();
                return;
            }
            startHome();
        });

        //---------------

        mChecked = true;
        // The agreed drawable is set up front to match mChecked being true; later toggles swap the
        // drawable and update the flag together.
        checkAgree.setButtonDrawable(R.drawable.agree_agreement);
        checkAgree.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked){
                checkAgree.setButtonDrawable(R.drawable.agree_agreement);
            }else {
                checkAgree.setButtonDrawable(R.drawable.not_agree_agreement);
            }
            mChecked = isChecked;
        });

        findViewById(R.id.xieyi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 用户协议页面
            }
        });

        findViewById(R.id.yinsi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 隐私政策页面
            }
        });


    }

    protected void initData() {
        // The field is initialised at declaration, so this only matters if a subclass sets it to
        // null. Each call appends, so calling initData twice would double the pages.
        if (mImgList == null) {
            mImgList = new ArrayList<>();
        }

        //初始化 本地图片
        for (int i = 0; i < imgArray.length; i++) {
            ImageView itemImg = new ImageView(this);
            //根据需要可进行imageview的基本属性的设置
            itemImg.setImageResource(imgArray[i]);

            // FIT_XY stretches each image to fill the page, ignoring its aspect ratio.
            itemImg.setScaleType(ImageView.ScaleType.FIT_XY);      //CENTER_CROP居中 FIT_XY填充

            mImgList.add(itemImg);
        }

    }


    /**
     * Called only after the agreement check passes; the subclass decides where to go next.
     */
    protected  abstract void startHome();
}
