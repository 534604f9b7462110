/*
 * Drives RefreshUtil.setRefresh with a RecyclerView, a minimal AbsAdapter, a SmartRefreshLayout
 * and a FrameLayout that holds the empty view. It checks how a page of results is merged into the
 * adapter and which of the list and the container is shown. setUp creates fresh views before each
 * test, so no state carries between tests.
 */
package com.melvinix.baselibs.mcl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class RefreshUtilTest {
    private Context context;
    private RecyclerView rv;
    private AbsAdapter<String, ViewDataBinding> adapter;
    private SmartRefreshLayout srl;
    private FrameLayout empty;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        rv = new RecyclerView(context);
        // The adapter returns layout id 0 and binds nothing; the tests only read its list and item
        // count.
        adapter = new AbsAdapter<String, ViewDataBinding>() {
            @Override
            protected int getLayoutId() {
                return 0;
            }

            @Override
            protected void onBindItem(ViewDataBinding binding, String item, int position) {
            }
        };
        rv.setAdapter(adapter);
        srl = new SmartRefreshLayout(context);
        empty = new FrameLayout(context);
    }

    @Test
    public void firstPageReplacesTheRowsAndLaterPagesAppend() {
        // "old" is seeded so the first page can be seen replacing it rather than appending to it.
        adapter.addData(Arrays.asList("old"));
        // The fourth argument is the page: 1 here replaces the rows, and 2 in the next call
        // appends to them.
        RefreshUtil.setRefresh(rv, srl, empty, 1, 2, Arrays.asList("a", "b"), new View(context));
        assertEquals(Arrays.asList("a", "b"), adapter.getList());
        RefreshUtil.setRefresh(rv, srl, empty, 2, 2, Arrays.asList("c"), new View(context));
        assertEquals(Arrays.asList("a", "b", "c"), adapter.getList());
        // With rows present, the list is visible and the empty container is gone.
        assertEquals(View.VISIBLE, rv.getVisibility());
        assertEquals(View.GONE, empty.getVisibility());
    }

    @Test
    public void emptyFirstPageShowsTheEmptyViewInsteadOfTheList() {
        adapter.addData(Arrays.asList("old"));
        TextView emptyView = new TextView(context);
        // An empty first page still clears the old row. It then hides the list and shows the
        // container holding the given view.
        RefreshUtil.setRefresh(rv, srl, empty, 1, 20, Collections.<String>emptyList(), emptyView);
        assertEquals(0, adapter.getItemCount());
        assertEquals(View.GONE, rv.getVisibility());
        assertEquals(View.VISIBLE, empty.getVisibility());
        // assertSame checks that the very view passed in becomes the container's first child.
        assertSame(emptyView, empty.getChildAt(0));
    }
}
