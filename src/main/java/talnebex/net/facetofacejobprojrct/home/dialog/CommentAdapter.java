/*
 * Shows a video's top-level comments, each row with avatar, name, text, a toggle for its replies
 * and a delete button, and lists the replies in a nested adapter inside the row. A row's expanded
 * state is stored on its CommentEntity. Tapping the toggle flips that state and rebinds the row,
 * and binding an expanded row requests that comment's replies and fills a fresh nested adapter
 * with them. Reply, delete-comment and delete-reply taps go to one static OnReplyClickListener.
 * That listener and the static isSelfe flag are shared by every instance and by the nested reply
 * adapter.
 */
package talnebex.net.facetofacejobprojrct.home.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.melvinix.baselibs.http.ApiResponse;
import com.melvinix.baselibs.http.HttpCallBack;
import com.melvinix.baselibs.mcl.AbsAdapter;
import com.melvinix.baselibs.mcl.ImgLoader;

import java.util.List;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.databinding.ItemListChildBinding;
import talnebex.net.facetofacejobprojrct.databinding.ItemListChildReplyBinding;
import talnebex.net.facetofacejobprojrct.http.HttpUtils;
import talnebex.net.facetofacejobprojrct.pagebase.HttpCallUtils;
import talnebex.net.facetofacejobprojrct.video.utils.AppConfig;

public class CommentAdapter extends AbsAdapter<CommentEntity, ItemListChildBinding> {
    private Context context;
    /**
     * Static, so each new CommentAdapter overwrites it for every instance and for
     * CommentReplyAdapter. True makes delete visible on every comment and reply.
     */
    private static boolean isSelfe;

    public CommentAdapter(Context context,boolean isselfe) {
        this.context = context;
        this.isSelfe = isselfe;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_list_child;
    }


    public void updateReply() {

    }



    /**
     * Static so the nested CommentReplyAdapter can reach it; setting it through any CommentAdapter
     * replaces it for all of them.
     */
    static OnReplyClickListener mOnReplyClickListener;

    public void setOnReplyClickListener(OnReplyClickListener listener) {
        this.mOnReplyClickListener = listener;
    }

    /**
     * mPosition is the adapter position captured when the row was bound.
     */
    public interface OnReplyClickListener {
        void onReplyClicked(CommentEntity item, int mPosition);//评论点击事件
        void onDeleteClicked( CommentEntity item, int mPosition);//评论删除
        void onDeleteItemClicked( CommentReplyEntity item, int mPosition);//回复删除
    }

    @Override
    protected void onBindItem(ItemListChildBinding binding, CommentEntity item, int position) {

        ImgLoader.display(item.getHeaderImg(), binding.head, R.mipmap.icon_mine_avatarr);
        binding.comment.setText(item.getContent());
        binding.name.setText(item.getUserName());

        // A new, empty reply adapter is built on every bind, so replies from an earlier bind of
        // this row are not carried over; only the request below fills it.
        CommentReplyAdapter adapter = new CommentReplyAdapter();
        binding.replyRv.setLayoutManager(new LinearLayoutManager(mContext));
        binding.replyRv.setAdapter(adapter);

        /**评论回复点击**/
        binding.replyBtn.setOnClickListener(v -> {
            if (mOnReplyClickListener != null) {
                mOnReplyClickListener.onReplyClicked(item, position);
            }
        });
        /*点击展开更多回复*/
        if (item.getComments() > 0) {
            // The toggle appears only when getComments() is above 0, so a comment with no replies
            // cannot be expanded.
            binding.moreBtn.setVisibility(View.VISIBLE);
        } else {
            binding.moreBtn.setVisibility(View.GONE);
        }

        if (!item.isExpand()) {
            binding.replyRv.setVisibility(View.GONE);
            binding.placeholder.setVisibility(View.GONE);
            binding.moreBtn.setText("——展开更多回复");
            binding.moreBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.caret_down, 0);
        } else {
            binding.replyRv.setVisibility(View.VISIBLE);
            binding.placeholder.setVisibility(View.VISIBLE);
            binding.moreBtn.setText("——收起");
            binding.moreBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.caret_up, 0);

            // Runs on every bind of an expanded row, so each rebind sends a new reply request. The
            // context must be a LifecycleOwner or the cast throws, and results are delivered only
            // while that owner is at least started.
            HttpUtils.getEvaluateReply("" + item.getVideoId(), item.getEvaluateId() + "").observe((LifecycleOwner) context, new Observer<ApiResponse<List<CommentReplyEntity>>>() {
                @Override
                public void onChanged(@Nullable ApiResponse<List<CommentReplyEntity>> response) {
                    HttpCallUtils.checkApi(context, response, new HttpCallBack<List<CommentReplyEntity>>() {
                        @Override
                        public void onSuccess(List<CommentReplyEntity> data, String msg) {
                            adapter.addData(data);
                        }
                    });
                }
            });

        }

        // Flips the stored flag and rebinds only this row, which takes the other branch above. For
        // example, a collapsed row with 3 replies becomes expanded and fetches them.
        binding.moreBtn.setOnClickListener(v -> {
            item.setExpand(!item.isExpand());
            notifyItemChanged(position);
        });

        /*删除权限*/
        if (isSelfe) {//是短视频作者
            // When isSelfe is true, delete shows on every row. Otherwise it shows only when the
            // comment's author matches the logged-in user.
            binding.delete.setVisibility(View.VISIBLE);
        } else {
            binding.delete.setVisibility(View.GONE);
            // A matching id alone is not enough; getUserIdentity() must also equal
            // AppConfig.USER_TYPE. The stored user id is parsed as an int, so it must be numeric.
            if (item.getUserId() == Integer.parseInt(AppConfig.getUserInfo().getId()) && item.getUserIdentity() == AppConfig.USER_TYPE) {//是评论作者
                binding.delete.setVisibility(View.VISIBLE);
            } else {
                binding.delete.setVisibility(View.GONE);

            }
        }

        binding.delete.setOnClickListener(v->{
            if (mOnReplyClickListener != null) {
                mOnReplyClickListener.onDeleteClicked(item, position);//删除评论
            }
        });
    }

    /**
     * Static nested adapter for one comment's replies. It reads the outer static isSelfe and
     * listener, so it sees whichever values were set last.
     */
    static class CommentReplyAdapter extends AbsAdapter<CommentReplyEntity, ItemListChildReplyBinding> {

        @Override
        protected int getLayoutId() {
            return R.layout.item_list_child_reply;
        }

        @Override
        protected void onBindItem(ItemListChildReplyBinding binding, CommentReplyEntity item, int position) {
            ImgLoader.display(item.getUserImg(), binding.head);
            binding.comment.setText(item.getContent());
            binding.name.setText(item.getUserName());
            binding.replyBtn.setOnClickListener(v -> {

            });
            /*删除权限*/
            if (isSelfe) {//是短视频作者
                binding.delete.setVisibility(View.VISIBLE);
            } else {
                binding.delete.setVisibility(View.GONE);
                // Same ownership rule as for comments, checked against the reply's own author id
                // and identity.
                if (item.getUserId() == Integer.parseInt(AppConfig.getUserInfo().getId()) && item.getUserIdentity() == AppConfig.USER_TYPE) {//是评论作者
                    binding.delete.setVisibility(View.VISIBLE);
                } else {
                    binding.delete.setVisibility(View.GONE);
                }
            }

            binding.delete.setOnClickListener(v->{
                if (mOnReplyClickListener != null) {
                    // The position here is within this reply list, not within the outer comment
                    // list.
                    mOnReplyClickListener.onDeleteItemClicked(item, position);//删除回复item
                }
            });

        }
    }
}
