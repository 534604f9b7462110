package talnebex.net.facetofacejobprojrct.video.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.melvinix.baselibs.mcl.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import talnebex.net.facetofacejobprojrct.http.bean.UserInfoBean;

@RunWith(RobolectricTestRunner.class)
public class AppConfigTest {

    /** LauncherActivity's rule: logged in = stored token and user info; SPUtil.clearSP() logs out. */
    private static boolean loggedIn() {
        return !(AppConfig.getToken().isEmpty() | AppConfig.getUserInfo() == null);
    }

    @Test
    public void storedTokenMeansLoggedInUntilPreferencesAreCleared() {
        assertFalse(loggedIn());
        UserInfoBean user = new UserInfoBean();
        user.setId("42");
        AppConfig.setToken("tok-42");
        AppConfig.setUserInfo(user);
        assertTrue(loggedIn());
        // the header interceptor reads the token from the same store and key
        assertEquals("tok-42", String.valueOf(SPUtil.getValue("token", "")));
        assertEquals("42", AppConfig.getUserInfo().getId());

        SPUtil.clearSP();
        assertFalse(loggedIn());
    }
}
