/*
 * Forwards one video to one friend. froward starts the screen with the video under the extra
 * "bean". main reads it, wires the list, search box and buttons, then starts two independent
 * requests: one replaces mBean with the full video and the other loads friends. filter rebuilds
 * mShown and the adapter rows together, so a row position indexes mShown. sendToFriend turns the
 * picked friend into a chat id, with an extra enterprise lookup for recruiters, and forward stores
 * the card, opens the chat and finishes.
 */
package talnebex.net.facetofacejobprojrct.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.melvinix.baselibs.http.HttpCallBack;
import com.melvinix.baselibs.mcl.BindButterKnife;
import com.melvinix.baselibs.mcl.BindLayout;
import com.melvinix.baselibs.view.ClearEditText;

import java.util.ArrayList;
import java.util.List;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.databinding.AdapterTranspondBinding;
import talnebex.net.facetofacejobprojrct.http.HttpUtils;
import talnebex.net.facetofacejobprojrct.http.bean.EnterpriseInfoBean;
import talnebex.net.facetofacejobprojrct.http.bean.FriendBean;
import talnebex.net.facetofacejobprojrct.http.bean.VideoContentBean;
import talnebex.net.facetofacejobprojrct.http.bean.VideoInfoBean;
import talnebex.net.facetofacejobprojrct.im.LoginUtil;
import talnebex.net.facetofacejobprojrct.pagebase.BaseActivity;
import talnebex.net.facetofacejobprojrct.video.utils.AppConfig;

/**
 * Forwards a video to one friend: the friend list (searchable by name) comes from the server,
 * and "send" opens the chat with the picked friend, which sends the stored video as a card.
 * Returns result code 104 so the feed marks the video as forwarded.
 */
@BindLayout(layoutId = R.layout.activity_transpond)
@BindButterKnife
public class TranspondActivity extends BaseActivity {
    public static final int RESULT_TRANSPOND = 104;

    ImageView ivClose;
    ClearEditText etSearch;
    RecyclerView selectFl;
    TextView send;

    /**
     * Starts as the intent's bean and is replaced when getVideoById succeeds; a send before that
     * builds the card from the intent's fields.
     */
    private VideoInfoBean mBean;
    private final List<FriendBean> mFriends = new ArrayList<>();
    /**
     * Holds the friends that match the current search, in row order, so mSelected indexes it
     * directly.
     */
    private final List<FriendBean> mShown = new ArrayList<>();
    /**
     * -1 means no pick; every filter resets it because row positions change.
     */
    private int mSelected = -1;
    private TranspondAdapter mAdapter;

    public static void froward(Context context, VideoInfoBean bean) {
        Intent intent = new Intent(context, TranspondActivity.class);
        Bundle bundle = new Bundle();
        // main reads this key back; VideoInfoBean must be Serializable for putSerializable.
        bundle.putSerializable("bean", bean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void main() {
        mBean = (VideoInfoBean) getIntent().getSerializableExtra("bean");
        mAdapter = new TranspondAdapter() {
            @Override
            protected void onBindItem(AdapterTranspondBinding binding, TranspondEntity item, int position) {
                super.onBindItem(binding, item, position);
                // A row click is the only way to change the pick; the checkbox just mirrors
                // ischeak.
                binding.ischeak.setClickable(false);
                binding.ischeak.setChecked(item.isIscheak());
            }
        };
        mAdapter.setOnItemClickListener((item, pos) -> {
            // Example: with 4 rows and a click on row 2, rows 0, 1 and 3 are unchecked and row 2
            // is checked, and notifyDataSetChanged redraws all of them.
            mSelected = pos;
            for (int i = 0; i < mAdapter.getList().size(); i++) {
                mAdapter.getList().get(i).setIscheak(i == pos);
            }
            mAdapter.notifyDataSetChanged();
        });
        selectFl.setLayoutManager(new LinearLayoutManager(this));
        selectFl.setAdapter(mAdapter);
        ivClose.setOnClickListener(v -> finish());
        send.setOnClickListener(v -> sendToFriend());
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, so each keystroke rebuilds the rows and drops the pick.
                filter(s.toString());
            }
        });
        // The feeds hand over only id, URL and cover: the card also shows the author and the text.
        HttpUtils.getVideoById(mBean.getId()).observe(this, response -> checkApi(response, new HttpCallBack<VideoInfoBean>() {
            @Override
            public void onSuccess(VideoInfoBean video, String msg) {
                mBean = video;
            }
        }));
        HttpUtils.getFriends().observe(this, response -> checkApi(response, new HttpCallBack<List<FriendBean>>() {
            @Override
            public void onSuccess(List<FriendBean> list, String msg) {
                mFriends.clear();
                // A null list leaves no friends, and clearing first keeps a repeated delivery from
                // doubling the entries.
                if (list != null) mFriends.addAll(list);
                // Re-applies whatever was typed before the list arrived.
                filter(etSearch.getText().toString());
            }
        }));
    }

    /** Shows the friends whose name contains key; the pick is cleared. */
    private void filter(String key) {
        mShown.clear();
        List<TranspondEntity> rows = new ArrayList<>();
        for (FriendBean friend : mFriends) {
            String name = friend.getName() == null ? "" : friend.getName();
            // Matching uses String.contains on the trimmed key, so it is case-sensitive: the key "
            // Li " matches "Lina" but not "lina".
            if (!name.contains(key.trim())) continue;
            mShown.add(friend);
            TranspondEntity entity = new TranspondEntity();
            entity.setName(name);
            entity.setHeadimg(friend.getHeadImg());
            entity.setIscheak(false);
            rows.add(entity);
        }
        mSelected = -1;
        mAdapter.addData(rows);
    }

    private void sendToFriend() {
        // Also catches an index left over from an earlier list and a missing video.
        if (mSelected < 0 || mSelected >= mShown.size() || mBean == null) {
            showToast(getString(R.string.transpond_select));
            return;
        }
        FriendBean friend = mShown.get(mSelected);
        if (friend.getUserIdentity() == AppConfig.USER_TYPE_RECRUITER) {
            // A firm is listed by its enterprise id; its chat is its main account's ("<userId>-2").
            String enterpriseId = String.valueOf(friend.getUserId());
            HttpUtils.getEnterpriseInfo(enterpriseId).observe(this, response -> checkApi(response, new HttpCallBack<EnterpriseInfoBean>() {
                @Override
                public void onSuccess(EnterpriseInfoBean firm, String msg) {
                    // Example: a firm whose main account has userId 88 opens chat "88-2", and the
                    // enterprise id is passed along.
                    forward(firm.getUserId() + "-2", friend, enterpriseId);
                }
            }));
        } else {
            // Example: userId 57 with identity 1 opens chat "57-1" and passes no enterprise id.
            forward(friend.getUserId() + "-" + friend.getUserIdentity(), friend, "");
        }
    }

    private void forward(String chatId, FriendBean friend, String enterpriseId) {
        // ChatActivity sends this video as a card when it resumes, then clears it; the card reads a
        // VideoContentBean.
        VideoContentBean card = new VideoContentBean();
        // parseInt throws NumberFormatException if the video id is not a decimal integer string.
        card.setVideoId(Integer.parseInt(mBean.getId()));
        // The card's title slot holds the author's name.
        card.setTitle(mBean.getUserName());
        card.setContent(mBean.getContent());
        card.setVideoCover(mBean.getVideoCover());
        card.setUserImg(mBean.getUserImg());
        // Saved as JSON before startChat so that it is in place when the chat screen reads it.
        AppConfig.setVideoInfo(JSON.toJSONString(card));
        LoginUtil.startChat(this, chatId, friend.getName(), friend.getHeadImg(), enterpriseId, false);
        // The result carries no Intent data; only the code tells the caller what happened.
        setResult(RESULT_TRANSPOND);
        finish();
    }
}
