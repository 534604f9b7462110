/*
 * Binds one WorkInfoBean.ListBean through FirmPostAdapter in a RecyclerView shown by a Robolectric
 * activity. It then reads the row's data binding to check each text view. Idling the main looper
 * lets the RecyclerView lay out and bind the row before the checks run.
 */
package talnebex.net.facetofacejobprojrct.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvinix.baselibs.application.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

import talnebex.net.facetofacejobprojrct.databinding.AdapterFirmPostBinding;
import talnebex.net.facetofacejobprojrct.http.bean.WorkInfoBean;

/**
 * AppContext is used as the application, so the adapter runs with the app's own application class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppContext.class)
public class FirmPostAdapterTest {

    @Test
    public void rowBindingFillsEachViewFromTheItem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // The list is placed in the activity's window, so idling the looper measures it and
        // creates the first row.
        activity.setContentView(list);
        FirmPostAdapter adapter = new FirmPostAdapter();
        WorkInfoBean.ListBean bean = new WorkInfoBean.ListBean();
        // Only the part after the "." is expected in postType: "技术.Android工程师" is shown as
        // "Android工程师".
        bean.setPositionName("技术.Android工程师");
        bean.setSalary("15-20K");
        bean.setInterviewerName("王");
        // Name and position are expected joined with "·", giving "王·经理".
        bean.setInterviewerPosition("经理");
        bean.setAddress("深圳南山");
        adapter.addData(Collections.singletonList(bean));

        list.setAdapter(adapter);
        shadowOf(Looper.getMainLooper()).idle();

        View row = list.getChildAt(0);
        // getBinding returns the binding attached to the row, which shows the row was inflated
        // through data binding.
        AdapterFirmPostBinding binding = DataBindingUtil.getBinding(row);
        assertSame(row, binding.getRoot());
        assertEquals("Android工程师", binding.postType.getText().toString());
        assertEquals("15-20K", binding.postPay.getText().toString());
        assertEquals("王·经理", binding.issuerInfo.getText().toString());
        assertEquals("深圳南山", binding.firmAddress.getText().toString());
        // "面试交流" is not set on the bean, so the row shows it as fixed text.
        assertEquals("面试交流", binding.interview.getText().toString());
        // No bindings are left pending, so the values above were applied and not just scheduled.
        assertFalse(binding.hasPendingBindings());
    }
}
