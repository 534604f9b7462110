/*
 * Wallet tests W1–W3: balance and records, a top-up without and with a completed payment, and
 * paying a big-face push from the wallet. The PaidAlipay shadow replaces PayTask.payV2 only in the
 * test that lists it in @Config. It signs a TRADE_SUCCESS notification for the order and posts it
 * to the order's notify_url, so the server credits the wallet before the app sees the paid status.
 * Steps chain openMine → openWallet → topUp / choosePayType, and startBigFace → orderBigFace.
 * Balances are read from wallet/getWallet through SettingsJobsTest.data.
 */
package talnebex.net.facetofacejobprojrct.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.home.VideoItemDetailActivity;
import talnebex.net.facetofacejobprojrct.http.bean.LoginBean;
import talnebex.net.facetofacejobprojrct.support.AppRunner;
import talnebex.net.facetofacejobprojrct.support.Session;
import talnebex.net.facetofacejobprojrct.support.TestLogin;
import talnebex.net.facetofacejobprojrct.support.Ui;

/** Wallet jobs W1–W3: Mine › menu › 钱包, and my video › more › 大脸推送. */
@RunWith(AppRunner.class)
public class WalletJobsTest {

    /**
     * Test-only paid answer of the Alipay stand-in: it plays the provider, sends the server the
     * provider's signed notification of the order and answers "9000" (paid). The signing key exists
     * only here.
     */
    @Implements(PayTask.class)
    public static class PaidAlipay {
        /**
         * Decoded from Base64 and read as a PKCS#8 RSA private key each time payV2 signs a
         * notification.
         */
        private static final String PROVIDER_KEY = "MIIEvQIBADANBgkqhkiG9w0BAQEFAASCBKcwggSjAgEAAoIBAQCSJUk2QK+YasxaJZfugJBEfFVBYUQ5lcRK5JLWTus7MErFHBJjzqPrpUz+6ya3qvR2JM9KO8LP70FB4rztWryhiytM1QBM4o2qh3VSkREWTDqBTZOaUGihmhvVO/X+hx/ME/BIYA08lB4UQKZxC61M1Q+eCksboxgT/bk+4EthZYb4pJlcW3pFlQM2dVCVybexzEjbUKAYX7JlMz5FpAcb5hd/O7YIJ4/VgKl20HWdwQe86KObPhasKPMwEX9iRbIblDVX4MF+EyIz13wFdqcYbb0j8QG7Ub3Q9XNpSSTgN1N7X9Qpw38ahVzWEOnFZzfwI+es/VeqbMLQOeYuoyxCBlNHBPNMhkJOPJNKuDDjUmQGjjyAeLR1lqEbnxGzptyrDlPCJk1Zc1u/SPN9AQfrWP0aRUsKW8KMkoEYQopmEAbu1PiEqQ0xxPVles56Qyvl1ihNVPClRFQP50SwM98y3RpNbi4FoDlm3+goh77PSBZwYfIFpQp0YVLCg72MvGFeY316Vw0MDkw+RRc8L/V9OPByHnrAvNiBPmWV43B5shKPgRs40nE/QPDs7pAzawGbGlnWNGEOaCbpuzKePmZ2UMx4gHEOrsI4alTmXlfnf0DdCy/mS2DvEJ4HCJs1pLQYbs8/IiND2G97nI42MI/sh4POM3XUzIHvVRf6ZxrM5NhEObGrvUCOSIJPrBMLxAHT624aNJmsdBVx/30U3+eE0xBbALdvLxux7l+XepzM4wGGGXneguuui6tROf5nYc5FasGRGOQ3+/OgUJekwADvpA7Kdf/JZW+L5N6CEm/Q7xhmvn0Cez6GbLNbejR+X5BcFzBevEmGfryBzlNa2TIY0i42KAoi7TQxdTbQzaBPgSO5j83FxbkFIEImVnMzP+dVGCA+MMYvuOgM79nTtKudhlPaNoCoTlU3ATX1ZLu0IkCpDxC8EvQSQ/aLdvbCaRxx1ucnBgnqkZebkSAYkrjkTxQK30bdkEySTEONjP25z4FzOZ9r/haqnwnATmuCEi5YXDzvNkhIpg4xLhIwjwv3/GAQxQT1sdv8CHM3VNKVBzIx5zjOPU2cBlhVLsDu6Eo2YFAHymkavn5UhaPyW1xISUm3N1d75KERzUrff2T0s/qEVm4lbKVeS3yR72mfvBjVo/oMq2+0JoGD7ukREimcnqjpetQBj99uu//BgLa8hfqp24bJPeFiDfF3dZrPCQDHueVVUeOJSBvrmgncK4uqIHuSTrDZUGtSgLHFP9YkwlfJeiCZ8F1LKP9t6rYHtyy23ZO/FdrNetpOEOQiT0Kvs2BBK6PEqCZlOPSJHxvUBqNbUq/+v8z6yqW+GfPRJTVsjhiKSEwyjGAwr468/8LiNRbScMFA+NDnqYSSLGcVdXs5eWNKCAQZZcOHMGQsNKkWyJkc/Pss7G+HN6d5X7ObQo24+rW7X+AvoDA8mMNNLU0RTrsTTqB2Pm/MvHiKIIBBns7eKqdzJtibF8VgT5vuoP84OhDWnnNL2wDALKdn9oALxNMFtlDvqbDbKASFENTQtxkQDzwAExk8fmaEay09zym+7BuWTWdB/X3=";

        /**
         * Replaces PayTask.payV2 for tests that register this shadow. isShowPayLoading is ignored.
         */
        @Implementation
        protected Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) throws Exception {
            // orderInfo is split on & into key=value pairs, with only the values URL-decoded. A
            // pair without '=' throws. When a key repeats, the later value wins.
            Map<String, String> order = new HashMap<>();
            for (String pair : orderInfo.split("&")) {
                order.put(pair.substring(0, pair.indexOf('=')), URLDecoder.decode(pair.substring(pair.indexOf('=') + 1), "UTF-8"));
            }
            // TreeMap iterates keys in sorted order, so the signed text is out_trade_no,
            // total_amount and trade_status joined by &, with unencoded values.
            TreeMap<String, String> notify = new TreeMap<>();
            notify.put("out_trade_no", order.get("out_trade_no"));
            notify.put("total_amount", order.get("total_amount"));
            notify.put("trade_status", "TRADE_SUCCESS");
            StringBuilder text = new StringBuilder();
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : notify.entrySet()) {
                // The first pair gets no leading &. The same pairs also go into the form, which
                // encodes them itself.
                text.append(text.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
                form.add(e.getKey(), e.getValue());
            }
            Signature signer = Signature.getInstance("SHA256withRSA");
            // SHA256withRSA over the UTF-8 bytes of the sorted text.
            signer.initSign(KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(PROVIDER_KEY))));
            signer.update(text.toString().getBytes(StandardCharsets.UTF_8));
            // The signature is added to the form after signing, so it is not part of the signed
            // text.
            form.add("sign", Base64.getEncoder().encodeToString(signer.sign()));
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(order.get("notify_url")).post(form.build()).build()).execute()) {
                // The server must reply with code 0. Otherwise the assertion fails inside the
                // payment call.
                assertTrue(response.body().string().contains("\"code\":0"));
            }
            Map<String, String> result = new HashMap<>();
            // The paid status is returned only after the notification was accepted.
            result.put("resultStatus", "9000");
            return result;
        }
    }

    /** Mine › menu › 钱包. */
    static MineWalletActivity openWallet(MineFragment mine) {
        AccountSteps.tap(mine.imgMenu);
        AccountSteps.tap(mine.mineMenuWallet);
        return Ui.follow(MineWalletActivity.class);
    }

    /** From the launcher with the login stored, to the Mine tab. */
    static MineFragment openMine(LoginBean login) {
        // The session is stored first, since ResumeScreens.openMine starts from the launcher with
        // the stored session.
        Session.store(login);
        return ResumeScreens.openMine();
    }

    static String balance(LoginBean login) throws Exception {
        // The server's balance as a string, independent of what the screen shows.
        return SettingsJobsTest.data(login.getToken(), "wallet/getWallet").get("balance").getAsString();
    }

    /** The texts of every record row of the wallet list. */
    static List<List<String>> records(MineWalletActivity wallet) {
        RecyclerView list = wallet.walletRecycler;
        // Laid out 20000 px high, far taller than elsewhere, so every record row gets a child
        // view.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 20000);
        List<List<String>> rows = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(Ui.visibleTexts(list.getChildAt(i)));
        return rows;
    }

    /** Wallet › 充值: the 50 yuan preset and the pay type in row payType of the list, then submit. */
    static WalletCashActivity topUp(MineWalletActivity wallet, int payType) {
        wallet.findViewById(R.id.walletCash).performClick();
        WalletCashActivity cash = Ui.follow(WalletCashActivity.class);
        // Checking the 50 preset fills the amount field with "50".
        cash.walletCashGroup.check(R.id.walletCash50);
        assertEquals("50", cash.walletCashEdit.getText().toString());
        choosePayType(cash, payType);
        return cash;
    }

    static void choosePayType(WalletCashActivity cash, int payType) {
        cash.walletCashType.performClick();
        // The pay-type list uses dialogListRecycler, not the dialogListSelectRecycler of the
        // settings dialogs.
        SettingsJobsTest.pickRow(cash, R.id.dialogListRecycler, payType);
        // Submit is pressed right after the pick, so each call starts one payment attempt.
        cash.findViewById(R.id.walletCashSubmit).performClick();
    }

    @Test
    public void w1WalletShowsBalanceAndRecords() throws Exception {
        MineWalletActivity wallet = openWallet(openMine(Session.login("13800000002", "123456")));
        // Waits for records before summing, since the list and the balance load from the server.
        Ui.until("records", () -> wallet.walletRecycler.getAdapter().getItemCount() > 0);
        int sum = 0;
        boolean seeded = false;
        for (List<String> row : records(wallet)) {
            for (String text : row) {
                // Signed coin amounts are summed. The plus sign is stripped and parseInt keeps the
                // minus: rows "+100面币" and "-25面币" give 100 − 25 = 75.
                if (text.matches("[+-]\\d+面币")) sum += Integer.parseInt(text.replace("面币", "").replace("+", ""));
            }
            seeded |= row.contains("充值面币") && row.contains("+100面币");
        }
        assertTrue(seeded);
        // The shown balance must equal the sum of the laid-out records.
        assertEquals(String.valueOf(sum), wallet.walletMoney.getText().toString());
        assertTrue(Ui.visibleTexts(wallet.getWindow().getDecorView()).contains("余额（面币）"));
    }

    @Test
    public void w2UnpaidTopUpChangesNothing() throws Exception {
        LoginBean login = Session.newUser("13914000021", 1);
        MineWalletActivity wallet = openWallet(openMine(login));
        Ui.until("balance", () -> "0".equals(wallet.walletMoney.getText().toString()));

        // Row 0 with the real PayTask: no payment completes here.
        WalletCashActivity cash = topUp(wallet, 0);
        // The test waits a fixed 2500 ms instead of polling, because it checks that the success
        // toast never comes.
        Ui.settle(2500);
        assertNotEquals("支付成功", Ui.lastToast());
        assertFalse(cash.isFinishing());

        // Row 1 is refused because the required client is not installed.
        choosePayType(cash, 1);
        Ui.until("no WeChat", () -> "您还未安装微信客户端".equals(Ui.lastToast()));
        // Neither attempt may change the server balance.
        assertEquals("0", balance(login));
    }

    @Test
    @Config(shadows = PaidAlipay.class)
    public void w2PaidTopUpAddsCoins() throws Exception {
        LoginBean login = Session.newUser("13914000022", 1);
        MineFragment mine = openMine(login);

        // Row 0 now goes through PaidAlipay, which notifies the server before returning.
        WalletCashActivity cash = topUp(openWallet(mine), 0);
        Ui.until("paid", () -> "支付成功".equals(Ui.lastToast()));
        Ui.until("top-up closes", cash::isFinishing);
        // The wallet is opened again so it reloads.
        MineWalletActivity wallet = openWallet(mine);
        // The test expects the 50 preset to credit 500 coins, both on screen and on the server.
        Ui.until("new balance", () -> "500".equals(wallet.walletMoney.getText().toString()));
        // The newest record is expected first.
        assertTrue(records(wallet).get(0).contains("+500面币"));
        assertEquals("500", balance(login));
    }

    static BigFaceStatusActivity orderBigFace(BigFaceActivity bigFace) {
        // The test expects 41 people with the first company option to be priced 25.5. The status
        // screen then shows 25 coins.
        bigFace.bigFacePeopleEdit.setText("41");
        bigFace.bigFaceCompany.check(R.id.bigFaceCompany1);
        Ui.until("price", () -> "25.5".equals(bigFace.bigFaceMoney.getText().toString()));
        bigFace.findViewById(R.id.bigFacePay).performClick();
        BigFaceStatusActivity status = Ui.follow(BigFaceStatusActivity.class);
        assertEquals("25面币", status.bigFaceMB.getText().toString());
        return status;
    }

    /** A new video of mine, then Mine › 作品 › that video › more › 大脸推送. */
    static BigFaceActivity startBigFace(LoginBean login) throws Exception {
        // A video is released through the API first, so the works grid has at least one item.
        TestLogin.post(login.getToken(), "video/releaseVideos", "{\"videoUrl\":\"http://127.0.0.1/mine.mp4\",\"videoDesc\":\"推一推\"}");
        MineFragment mine = openMine(login);
        // Page 0 of the Mine pager is the works list.
        RecyclerView grid = ProfileMenuJobsTest.recycler(ResumeScreens.page(mine, 0, MineWorksListFragment.class).getView());
        Ui.until("my video", () -> grid.findViewHolderForAdapterPosition(0) != null);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The detail screen is started from the tapped grid item and picked up from the recorded
        // start.
        VideoItemDetailActivity detail = ResumeScreens.open(mine.getActivity(), VideoItemDetailActivity.class);
        View more = detail.findViewById(R.id.videoDetailsMore);
        Ui.until("more", () -> more.getVisibility() == View.VISIBLE);
        more.performClick();
        // The click happens inside the condition. performClick returns true only once a click
        // listener has run, so the wait ends when the push entry has reacted.
        Ui.until("sheet", () -> detail.getSupportFragmentManager().findFragmentByTag("BigFaceDialogFragment").getView()
                .findViewById(R.id.dialogBigFacePush).performClick());
        return Ui.follow(BigFaceActivity.class);
    }

    @Test
    public void w3BigFaceIsPaidFromTheWallet() throws Exception {
        LoginBean login = Session.login("13800000002", "123456");
        // The balance is read before ordering, so the charge can be checked as a difference.
        int before = Integer.parseInt(balance(login));
        BigFaceActivity bigFace = startBigFace(login);
        BigFaceStatusActivity status = orderBigFace(bigFace);
        // The status screen must show the same balance as the server.
        Ui.until("balance", () -> String.valueOf(before).equals(status.bigFaceBanlanceMoney.getText().toString()));

        status.findViewById(R.id.bigFacePay).performClick();
        Ui.until("paid", () -> "支付成功".equals(Ui.lastToast()));
        Ui.until("status closes", status::isFinishing);
        // The status screen's result is delivered by hand with request code 101. The bigFace
        // screen is then expected to finish.
        bigFace.onActivityResult(101, shadowOf(status).getResultCode(), shadowOf(status).getResultIntent());
        assertTrue(bigFace.isFinishing());
        // Paying is expected to take exactly 25 coins from the balance.
        assertEquals(String.valueOf(before - 25), balance(login));
    }

    @Test
    public void w3TooLittleBalanceIsRefused() throws Exception {
        LoginBean login = Session.newUser("13914000023", 1);
        BigFaceStatusActivity status = orderBigFace(startBigFace(login));
        // The status screen's wallet field holds the balance it loaded. A new user starts at "0".
        Ui.until("balance", () -> "0".equals(status.wallet));

        status.findViewById(R.id.bigFacePay).performClick();
        // The refusal toast is checked right after the tap, with no waiting.
        assertEquals("当前暂无余额，请前往充值", Ui.lastToast());
        // A short fixed wait gives the screen time to close if it were going to, before that is
        // checked.
        Ui.settle(500);
        assertFalse(status.isFinishing());
        assertEquals("0", balance(login));
    }
}
