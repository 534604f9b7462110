/*
 * Checks a server response outside a fragment, taking the Context as a parameter. Success goes to
 * onSuccess, and any outcome other than the two session cases goes to onError.
 */
package talnebex.net.facetofacejobprojrct.pagebase;

import android.content.Context;

import com.melvinix.baselibs.application.AppManager;
import com.melvinix.baselibs.http.ApiResponse;
import com.melvinix.baselibs.http.HttpCallBack;
import com.melvinix.baselibs.mcl.SPUtil;

import talnebex.net.facetofacejobprojrct.login.NewLoginActivtiy;

public class HttpCallUtils {
    public static <T> void checkApi(Context context, ApiResponse<T> response, HttpCallBack<T> callBack) {
        if (response.code == ApiResponse.CODE_SUCCESS)
            callBack.onSuccess(response.data,response.msg);
        else if (response.code == ApiResponse.CODE_INVALID){
            NewLoginActivtiy.froward(context);
            SPUtil.clearSP();
            AppManager.getAppManager().finishAllActivity();
        }else if(response.msg.equals("token失效，请重新登录")){
            SPUtil.clearSP();
            NewLoginActivtiy.froward(context);
            AppManager.getAppManager().finishAllActivity();
        }else callBack.onError(response.code,response.msg);
    }
}
