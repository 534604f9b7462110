/*
 * Shows an agreement page in a WebView. A title equal to 隐私协议 loads a bundled HTML asset; any
 * other title fetches text from HttpUtils.getPlatformAgreement using the status extra and renders
 * that text as HTML. The title and status arrive as Intent extras set by froward, and main reads
 * them before choosing a path. loadURL configures the WebView settings and both clients before
 * handing over the fetched string. The back key defers to mAgentWeb when that field is set.
 */
package talnebex.net.facetofacejobprojrct.common;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.just.agentweb.AgentWeb;
import com.melvinix.baselibs.http.HttpCallBack;
import com.melvinix.baselibs.mcl.BindButterKnife;
import com.melvinix.baselibs.mcl.BindLayout;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.http.HttpUtils;
import talnebex.net.facetofacejobprojrct.pagebase.BaseActivity;

@BindButterKnife
@BindLayout(layoutId = R.layout.activity_web_view)
public class WebActivity extends BaseActivity {

    public static final String EXTRA_KEY_TITLE = "EXTRA_KEY_TITLE";
    public static final String EXTRA_KEY_URL = "EXTRA_KEY_URL";
    public static final String EXTRA_KEY_STATUS = "EXTRA_KEY_STATUS";
    public static final String TAG = WebActivity.class.getSimpleName();
    @BindView(R.id.relative)
    RelativeLayout relative;
    @BindView(R.id.webView)
    WebView webView;
    String mTitle;
    String mUrl;
    AgentWeb mAgentWeb;
    String mStatus;

    /**
     * Puts only the title and status extras; EXTRA_KEY_URL is not set here, and main never reads
     * it either.
     */
    public static void froward(Context context, String title, String status) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(EXTRA_KEY_TITLE, title);
        intent.putExtra(EXTRA_KEY_STATUS, status);
        context.startActivity(intent);
    }


    @Override
    public String setTitleText() {
        return mTitle;
    }

    @Override
    protected void main() {
        // mTitle must be non-null here, because the next branch calls equalsIgnoreCase on it
        // directly.
        mTitle = getIntent().getStringExtra(EXTRA_KEY_TITLE);
        mStatus = getIntent().getStringExtra(EXTRA_KEY_STATUS);
        if (mTitle.equalsIgnoreCase("隐私协议")) {
            webView.loadUrl("file:///android_asset/dm_ysxy.html");
        } else {
            showLoading();
            HttpUtils.getPlatformAgreement(mStatus).observe(this, response -> {
                // Loading is dismissed before checkApi runs, so the spinner clears whatever the
                // response turns out to be.
                dissLoading();
                checkApi(response, new HttpCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // The successful data string is kept in mUrl and passed on; loadURL treats
                        // it as HTML markup, not as an address to open.
                        mUrl = data;
                        loadURL(mUrl);
                    }
                });
            });
        }

    }

    /**
     * The parameter shadows the mUrl field, and this argument is the value loaded at the end.
     */
    protected void loadURL(String mUrl) {

        WebSettings websetting = webView.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //此属性设置为true，webview会将http和https资源混合使用
            websetting.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Software layer rendering applies only on API 21 and 22, that is from LOLLIPOP up to but
        // not including M.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        // 设置可以支持弹出窗口
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
// 设置此属性，可任意比例缩放
        websetting.setUseWideViewPort(true);
// 支持缩放
        websetting.setSupportZoom(true);
// 允许访问文件
        websetting.setAllowFileAccess(true);
// 设置是否支持Zoom (true如果支持)
        websetting.setBuiltInZoomControls(true);
        websetting.setDomStorageEnabled(true);
        websetting.setAppCacheEnabled(false);
        //自适应方式
        websetting.setLoadWithOverviewMode(true);
        //自动加载图片
        websetting.setLoadsImagesAutomatically(true);


        // Together with the disabled app cache, resources the page references are fetched from the
        // network rather than from cache.
        websetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Text is drawn at 200% of its normal size; for example, 16px text renders as 32px.
        websetting.setTextZoom(200);

        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // After each page finishes, the activity title is replaced with the document title
                // the WebView reports.
                setTitle(view.getTitle());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //拦截所有链接跳转
                return true;
            }
        });


        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public Bitmap getDefaultVideoPoster() {
                return null;
            }

            public void onProgressChanged(WebView view, int newProgress) {

            }

            public void openFileChooser(ValueCallback<Uri> valueCallback) {
            }

            public void openFileChooser(ValueCallback valueCallback, String acceptType) {
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {

            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                return true;
            }

        });
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        // The string is loaded as UTF-8 HTML content with no base URL, rather than being navigated
        // to as a URL.
        webView.loadDataWithBaseURL(null, mUrl, "text/html", "UTF-8", null);
    }

    @Override
    public void onBackPressed() {
        // When mAgentWeb is set, its back() is tried first, and the activity only closes if that
        // call returns false.
        if (mAgentWeb != null) {
            if (!mAgentWeb.back()) {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }
}
