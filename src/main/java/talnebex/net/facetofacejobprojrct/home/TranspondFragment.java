/*
 * A recycler list page that fills a TranspondAdapter with ten TranspondEntity items it builds
 * itself, with no network request. The getAdapter and sendHttpRequest overrides supply the adapter
 * and the data, and the data goes to the base class through load. newInstance stores the given
 * title in the arguments under "search".
 */
package talnebex.net.facetofacejobprojrct.home;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import talnebex.net.facetofacejobprojrct.pagebase.BaseRecyclerFragment;

public class TranspondFragment extends BaseRecyclerFragment<TranspondEntity> {
    TranspondAdapter adapter;
    List<TranspondEntity> list = new ArrayList<>();
    public static TranspondFragment newInstance(String title) {
        Bundle args = new Bundle();
        args.putSerializable("search", title);
        TranspondFragment mainFragment = new TranspondFragment();
        mainFragment.setArguments(args);
        return mainFragment;
    }


    @Override
    protected void sendHttpRequest() {
        // list is a field that is never cleared, so each call appends ten more items: a second
        // call loads twenty, with name0 to name9 appearing twice.
        for (int i = 0; i < 10; i++) {
            TranspondEntity entity = new TranspondEntity();
            entity.setName("name" + i);
            entity.setHeadimg("http://img.52z.com/upload/news/image/20180313/20180313084417_73944.jpg");
            entity.setIscheak(false);
            list.add(entity);
        }
        load(list);
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        return adapter = new TranspondAdapter();
    }
}
