/*
 * Runs the search home screen. A keyboard search or a tap on a history entry opens
 * SearchResultActivity with the query, while a banner and a ranking list of firms or people fill
 * the rest of the screen. The field star holds the tag of the checked tab. It decides which
 * ranking request starExample sends, how the adapter labels rows and which detail page an item tap
 * opens. Each ranking has its own page counter, which the refresh button advances and wraps after
 * 10.
 */
package talnebex.net.facetofacejobprojrct.home;

import android.content.Context;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melvinix.baselibs.http.HttpCallBack;
import com.melvinix.baselibs.mcl.BindButterKnife;
import com.melvinix.baselibs.mcl.BindLayout;
import com.melvinix.baselibs.mcl.ImgLoader;
import com.melvinix.baselibs.view.ClearEditText;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.http.HttpUtils;
import talnebex.net.facetofacejobprojrct.http.bean.BannerBean;
import talnebex.net.facetofacejobprojrct.http.bean.StarExampleBean;
import talnebex.net.facetofacejobprojrct.pagebase.BaseActivity;
import talnebex.net.facetofacejobprojrct.video.utils.AppConfig;
import talnebex.net.facetofacejobprojrct.video.utils.HistorySearchUtil;

/**
 * 搜索界面
 */
@BindButterKnife
@BindLayout(layoutId = R.layout.activity_search)
public class SearchActivity extends BaseActivity {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.et_search)
    ClearEditText etSearch;
    @BindView(R.id.past_rl)
    RecyclerView pastRl;
    /**
     * Created in setPastAdapter from history read once in main; nothing else in this class updates
     * it afterwards.
     */
    SearchPastAdapter pastadapter;

    @BindView(R.id.refresh)
    ImageView refresh;

    @BindView(R.id.search_tab_rg)
    RadioGroup searchTabRg;
    @BindView(R.id.search_tab_rl)
    RecyclerView searchTabRl;

    /**
     * Shared by both ranking tabs; its type is set from star each time a ranking response arrives.
     */
    SearchFirmOrTalentAdapter searchFirmOrTalentAdapter;
    @BindView(R.id.iv_img)
    Banner ivImg;
    /**
     * Tag of the active ranking tab: "1" selects firms. The item-click handler treats "2" as
     * people, while starExample and the refresh button treat any value other than "1" as people.
     */
    String star="1";

    /**
     * Page counters for the two rankings, each cycling from 1 to 10. They are not reset on a tab
     * change. Example: companyPage is 4, the user switches tabs and back; page 1 is shown, and the
     * next refresh requests page 5.
     */
    private int companyPage = 1,peoplePage=1;

    public static void froward(Context context) {
        context.startActivity(new Intent(context, SearchActivity.class));
    }

    @Override
    protected void main() {
        doetSearch();//搜索
        searchTab();
        setPastAdapter();//搜索历史

        ivImg.isAutoLoop(true);
        banner();

        // The adapter must exist before starExample("1") below, because its success callback
        // writes into it.
        searchFirmOrTalentAdapter = new SearchFirmOrTalentAdapter();
        searchTabRl.setAdapter(searchFirmOrTalentAdapter);
        // A firm item counts its click with updateEnterpriseClickNum, a person item with
        // updateclickNum, before the detail page opens.
        searchFirmOrTalentAdapter.setOnItemClickListener((bean, pos) -> {
            // Branches on star at tap time. Firm taps open FirmDetailActivity with the enterprise
            // id, person taps open TalentsDetailActivity with the user id, and the click counters
            // use the item id.
            if (star.equals("1")){
                starExampleClick(bean.getId());
                FirmDetailActivity.froward(mContext,String.valueOf(bean.getEnterpriseId()),0);
            }else if (star.equals("2")){
                starPersonClick(bean.getId());
                TalentsDetailActivity.froward(mContext,String.valueOf(bean.getUserId()),0);
            }
        });
        // Loads page 1 of the firm ranking, since star starts as "1".
        starExample("1");

        ivClose.setOnClickListener(v -> onBackPressed());

        refresh.setOnClickListener(v -> {
            // Example: with companyPage at 10, a tap raises it to 11, which resets it to 1, so
            // page 1 is requested again.
            if (star.equals("1")){
                companyPage++;
                if (companyPage>10){
                    companyPage=1;
                }
                starExample(String.valueOf(companyPage));
            }else {
                peoplePage++;
                if (peoplePage>10){
                    peoplePage=1;
                }
                starExample(String.valueOf(peoplePage));
            }

        });
    }

    /**
     * 初始化搜索历史
     */
    private void setPastAdapter() {
        pastadapter = new SearchPastAdapter();
        // The list comes from HistorySearchUtil, which SearchResultActivity writes to on each
        // search.
        pastadapter.addData(HistorySearchUtil.getInstance(mContext).queryHistorySearchList());
        pastadapter.setOnItemClickListener((s, pos) -> {
            SearchResultActivity.froward(mContext,s);
        });
        pastRl.setAdapter(pastadapter);
    }

    /**
     * 切换选择
     */
    private void searchTab() {
        searchTabRg.setOnCheckedChangeListener((group, checkedId) -> {
            // The checked button's tag becomes the new star value, so each radio button needs a
            // tag; a button without one would throw on toString.
            RadioButton btn = findViewById(checkedId);
            star = btn.getTag().toString();
            // Switching tabs always reloads page 1 of the newly chosen ranking.
            starExample("1");

        });
    }

    /**
     * 搜索事件
     */
    private void doetSearch() {
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action is handled; returning false for other actions
            // leaves them to the default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String content = v.getText().toString();
                // The text is not trimmed, so only a truly empty box is rejected here.
                if (content.isEmpty()) {
                    showToast("请输入搜索内容");
                    return true;
                }
                SearchResultActivity.froward(mContext,content);
                return true;
            }
            return false;
        });
    }

    private void banner(){
        // The user type from AppConfig is sent with the banner request.
        HttpUtils.getBannerData(String.valueOf(AppConfig.USER_TYPE)).observe(this, response -> {
            checkApi(response, new HttpCallBack<List<BannerBean>>() {
                @Override
                public void onSuccess(List<BannerBean> data, String msg) {

                    // Each banner page loads the image URL of its BannerBean. Auto-looping was
                    // enabled in main, and start begins playback once the data is set.
                    ivImg.setAdapter(new BannerImageAdapter<BannerBean>(data) {
                        @Override
                        public void onBindView(BannerImageHolder holder, BannerBean bean, int position, int size) {
                            ImgLoader.display(bean.getImgUrl(),holder.imageView);}
                    });

                    ivImg.start();
                }
            });

        });
    }

    /**
     * 根据榜单获取榜样
     */
    private void starExample(String cate){
        // Both branches send the page as the first argument with the fixed second argument "10",
        // then pass the result to the shared adapter.
        if (star.equalsIgnoreCase("1")){
            HttpUtils.starEnterprise(cate,"10").observe(this,response->{
                checkApi(response, new HttpCallBack<List<StarExampleBean>>() {
                    @Override
                    public void onSuccess(List<StarExampleBean> data, String msg) {

                        // The row type is taken from star when the response arrives, so it
                        // reflects the tab checked at that moment.
                        searchFirmOrTalentAdapter.setType(star);
                        searchFirmOrTalentAdapter.addData(data);
                    }
                });
            });
        }else {
            HttpUtils.starPersonal(cate,"10").observe(this,response->{
                checkApi(response, new HttpCallBack<List<StarExampleBean>>() {
                    @Override
                    public void onSuccess(List<StarExampleBean> data, String msg) {
                        searchFirmOrTalentAdapter.setType(star);
                        searchFirmOrTalentAdapter.addData(data);
                    }
                });
            });
        }
    }

    /**
     * 榜上人点击次数
     */
    private void starExampleClick(String sid){
        // The response is checked but its data is unused, and the detail page opens without
        // waiting for it.
        HttpUtils.updateEnterpriseClickNum(sid).observe(this,response->{
            checkApi(response, new HttpCallBack<List<StarExampleBean>>() {
                @Override
                public void onSuccess(List<StarExampleBean> data, String msg) {

                }
            });
        });
    }

    /**
     * 人才点击量
     */
    private void starPersonClick(String sid){
        // Counts a tap on a person entry the same way and also ignores the returned data.
        HttpUtils.updateclickNum(sid).observe(this,response->{
            checkApi(response, new HttpCallBack<List<StarExampleBean>>() {
                @Override
                public void onSuccess(List<StarExampleBean> data, String msg) {

                }
            });
        });
    }

}
