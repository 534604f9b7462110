/*
 * Wires five fixed entry rows to their screens and fills a list from the IM conversations held by
 * ConversationManagerKit. The list is reloaded on every resume and on every post of the
 * "getUnRedMessage" event on PublicLiveDataBus. Both paths go through loadConversations, which
 * asks the kit to load and then, on the UI thread, copies the kit's current list into the adapter.
 * When that list is empty, the info_empty view is shown instead of rows. Tapping a row opens the
 * chat with that conversation's user through LoginUtil.
 */
package talnebex.net.facetofacejobprojrct.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvinix.baselibs.mcl.ImgLoader;
import com.tencent.imsdk.v2.V2TIMConversation;

import java.util.ArrayList;
import java.util.List;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.im.LoginUtil;
import talnebex.net.facetofacejobprojrct.info.InfoFansActivity;
import talnebex.net.facetofacejobprojrct.info.InfoListActivity;
import talnebex.net.facetofacejobprojrct.info.InfoStrangerActivity;
import talnebex.net.facetofacejobprojrct.info.InfoSystemNoticeActivity;
import talnebex.net.facetofacejobprojrct.info.InfoTalkActivity;
import talnebex.net.facetofacejobprojrct.pagebase.BaseFragment;
import talnebex.net.facetofacejobprojrct.tmuikit.qcloud.tim.uikit.base.IUIKitCallBack;
import talnebex.net.facetofacejobprojrct.tmuikit.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import talnebex.net.facetofacejobprojrct.tmuikit.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import talnebex.net.mypublic.PublicLiveDataBus;

/**
 * Message tab: entries to fans, likes received, comments, strangers and system notices, and the
 * IM conversation list (newest first); tapping a conversation opens its chat.
 */
public class InfoFragment extends BaseFragment {
    /**
     * Created with the fragment rather than with its view, so it outlives a view rebuild. initView
     * attaches it to each new RecyclerView.
     */
    private final ConversationAdapter mAdapter = new ConversationAdapter();
    /**
     * Null until initView runs. show checks it, so a load that finishes before the view exists
     * does nothing.
     */
    private TextView mEmpty;

    public static InfoFragment newInstance() {
        return new InfoFragment();
    }

    @Override
    protected int bindLayout() {
        return R.layout.fragment_info;
    }

    @Override
    protected void initView() {
        View root = getView();
        root.findViewById(R.id.info_fans).setOnClickListener(v -> InfoFansActivity.froward(getActivity()));
        // "2": the likes I received.
        root.findViewById(R.id.info_like).setOnClickListener(v -> InfoListActivity.froward(getActivity(), "2", ""));
        root.findViewById(R.id.info_talk).setOnClickListener(v -> InfoTalkActivity.froward(getActivity()));
        root.findViewById(R.id.info_stranger).setOnClickListener(v -> InfoStrangerActivity.froward(getActivity()));
        root.findViewById(R.id.info_system).setOnClickListener(v -> InfoSystemNoticeActivity.froward(getActivity()));
        mEmpty = root.findViewById(R.id.info_empty);
        RecyclerView list = root.findViewById(R.id.info_conversation_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(mAdapter);
        // Observed with the view's lifecycle owner, so the observer is dropped when the view is
        // destroyed and added again by the next initView. Any posted value triggers a reload, and
        // the value itself is ignored.
        PublicLiveDataBus.getInstance().with("getUnRedMessage").observe(getViewLifecycleOwner(), o -> loadConversations());
    }

    @Override
    public void onResume() {
        super.onResume();
        // MainActivity's pager resumes only the current page. So this reload runs when the tab
        // becomes the visible one, as well as on return to the app.
        loadConversations();
    }

    private void loadConversations() {
        ConversationManagerKit.getInstance().loadConversation(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                // The callback may arrive off the main thread, or after the fragment has been
                // detached. So it checks getActivity and posts to the UI thread before touching
                // views.
                if (getActivity() != null) getActivity().runOnUiThread(() -> show(ConversationManagerKit.getInstance().getConversationList()));
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                // A failed load still shows whatever list the kit holds now, so the rows follow
                // the kit even when refreshing fails.
                if (getActivity() != null) getActivity().runOnUiThread(() -> show(ConversationManagerKit.getInstance().getConversationList()));
            }
        });
    }

    private void show(List<V2TIMConversation> conversations) {
        if (mEmpty == null) return;
        mAdapter.setList(conversations);
        mEmpty.setVisibility(conversations.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private class ConversationAdapter extends RecyclerView.Adapter<Holder> {
        private final List<V2TIMConversation> mList = new ArrayList<>();

        /**
         * Copies the entries into the adapter's own list, so later changes to the kit's list do
         * not reach the rows until the next setList. The whole list is redrawn each time.
         */
        void setList(List<V2TIMConversation> list) {
            mList.clear();
            mList.addAll(list);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_info_conversation, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            V2TIMConversation conversation = mList.get(position);
            // A null or empty show name falls back to the user id, and the same name is passed on
            // to the chat screen.
            String name = conversation.getShowName() == null || conversation.getShowName().isEmpty()
                    ? conversation.getUserID() : conversation.getShowName();
            holder.name.setText(name);
            holder.msg.setText(conversation.getLastMessage() == null ? ""
                    : String.valueOf(MessageInfoUtil.createMessageInfo(conversation.getLastMessage()).getExtra()));
            // The badge hides at zero and caps its text: 5 unread shows "5", while 150 shows
            // "99+".
            int unread = conversation.getUnreadCount();
            holder.unread.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
            holder.unread.setText(unread > 99 ? "99+" : String.valueOf(unread));
            ImgLoader.display(conversation.getFaceUrl(), holder.avatar);
            // Set on every bind, so the listener captures the conversation now at this position,
            // not one left over from a recycled row.
            holder.itemView.setOnClickListener(v -> LoginUtil.startChat(getActivity(),
                    conversation.getUserID(), name, conversation.getFaceUrl(), "", false));
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final TextView name;
        final TextView msg;
        final TextView unread;

        Holder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.item_conversation_avatar);
            name = itemView.findViewById(R.id.item_conversation_name);
            msg = itemView.findViewById(R.id.item_conversation_msg);
            unread = itemView.findViewById(R.id.item_conversation_unread);
        }
    }
}
