/*
 * A bottom-sheet popup that lists the comments of one video and lets the user post a comment,
 * reply to one, or delete comments and replies. Each server call returns a response that is
 * observed with the popup's context cast to LifecycleOwner, and every result passes through
 * checkApi before any success code runs. Adding a comment and each kind of delete refetch the
 * whole list, while a reply only expands the chosen entry. The reply handler and the send button
 * share commentType, evaluateId and replyEvaluatePosition, so a tap on reply decides what the next
 * send does.
 */
package talnebex.net.facetofacejobprojrct.home.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.melvinix.baselibs.application.AppManager;
import com.melvinix.baselibs.http.ApiResponse;
import com.melvinix.baselibs.http.HttpCallBack;
import com.melvinix.baselibs.mcl.SPUtil;
import com.melvinix.baselibs.mcl.ToastUtil;
import com.melvinix.baselibs.view.ClearEditText;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.ArrayList;
import java.util.List;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.http.HttpUtils;
import talnebex.net.facetofacejobprojrct.login.NewLoginActivtiy;
import talnebex.net.facetofacejobprojrct.video.utils.BlurUtil;

public class CommentDialogTwo extends BottomPopupView implements View.OnClickListener {

    RecyclerView list_comment;
    CommentAdapter mCommentAdapter;
    ImageView send;
    ClearEditText et_comment;
    TextView sum;
    /**
     * Holds the last fetched comments. initView seeds the adapter and the count label from it, so
     * any data fetched before the views exist is not lost.
     */
    List<CommentEntity> mList = new ArrayList<>();


    private boolean isSelfe = false;

    /**
     * 0 means the next send posts a new comment and 1 means it replies to evaluateId. It is set to
     * 1 by a reply tap and back to 0 when the input field is tapped.
     */
    int commentType = 0;
    int evaluateId = 0;
    /**
     * Adapter position of the comment being replied to, or -1 before any reply tap. It is not
     * reset after a reply succeeds.
     */
    int replyEvaluatePosition = -1;
    OnEvaluateListener mOnEvaluateListener;
    private int mVideoId;


    /**
     * The fetch starts here, before onCreate has built any views. The context passed in must be a
     * LifecycleOwner, because every request casts it to observe the response.
     */
    public CommentDialogTwo(Context context, int videoId, OnEvaluateListener onEvaluateListener) {
        super(context);
        mOnEvaluateListener = onEvaluateListener;
        mVideoId = videoId;
        isSelfe = false;
        getVideoCommentList();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    private void initView() {
        sum = findViewById(R.id.sum);
        // The count is followed by the fixed suffix shown here, so a list of 3 items reads "3条评论".
        sum.setText(mList.size() + "条评论");
        list_comment = findViewById(R.id.list_comment);
        mCommentAdapter = new CommentAdapter(getContext(), isSelfe);
        mCommentAdapter.addData(mList);
        list_comment.setAdapter(mCommentAdapter);
        et_comment = findViewById(R.id.et_comment);
        send = findViewById(R.id.send);
        et_comment.setOnClickListener(this);
        send.setOnClickListener(this);
        ImageView imageView = this.findViewById(R.id.background);
        Bitmap bmp = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.bg_comment);
        imageView.setAlpha(0.9f);
        // The bundled background image is blurred with radius 25 and drawn at 90% opacity.
        imageView.setImageBitmap(BlurUtil.blur(getContext(), bmp, 25));

        // A reply tap focuses the input, shows the keyboard and records the target comment's id
        // and position, so the next send goes to evaluateReply.
        mCommentAdapter.setOnReplyClickListener(new CommentAdapter.OnReplyClickListener() {
            @Override
            public void onReplyClicked(CommentEntity item, int mPosition) {
                Log.e("TAG", "onReplyClicked() called with: item = [" + item + "], mPosition = [" + mPosition + "]");
                replyEvaluatePosition = mPosition;
                et_comment.setFocusable(true);
                et_comment.setFocusableInTouchMode(true);
                et_comment.requestFocus();
                showSoftInput(et_comment);
                commentType = 1;
                evaluateId = item.getEvaluateId();
            }

            @Override
            public void onDeleteClicked(CommentEntity item, int mPosition) {
                deleteItem(item, mPosition);
            }

            @Override
            public void onDeleteItemClicked(CommentReplyEntity item, int mPosition) {
                deleteItemItem(item, mPosition);
            }
        });
    }

    private void deleteItem(CommentEntity item, int mPosition) {
        // Top-level comments are deleted by their evaluateId with type "1". On success the list is
        // fetched again instead of removing the row locally.
        HttpUtils.postDelVideoReview(item.getEvaluateId() + "", "1").observe((LifecycleOwner) getContext(), response -> {
            checkApi(response, new HttpCallBack<Object>() {
                @Override
                public void onSuccess(Object data, String msg) {
                    getVideoCommentList();
                }
            });
        });
    }

    private void deleteItemItem(CommentReplyEntity item, int mPosition) {
        // Replies are deleted by their own id with type "2", and the list is refetched the same
        // way.
        HttpUtils.postDelVideoReview(item.getId(), "2").observe((LifecycleOwner) getContext(), response -> {
            checkApi(response, new HttpCallBack<Object>() {
                @Override
                public void onSuccess(Object data, String msg) {
                    getVideoCommentList();
                }
            });
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.et_comment:
                // Tapping the field leaves reply mode. For example, after a reply tap on a row,
                // touching the input and pressing send posts a new top-level comment.
                commentType = 0;
                break;
            case R.id.send:
                String sContent = et_comment.getText().toString();
                // The check does not trim, so text made only of spaces is still sent.
                if (!sContent.isEmpty()) {
                    // showSoftInput toggles the keyboard, so if it is open when send is pressed,
                    // it closes.
                    showSoftInput(et_comment);
                    if (commentType == 1) {
                        //回复指定评论
                        evaluateReply(evaluateId, sContent);
                    } else {
                        // 添加评论
                        addVideoComment(sContent);
                    }
                } else {
                    ToastUtil.show("评论不能为空");
                }
                break;
        }


    }

    @Override
    protected int getMaxWidth() {
        return super.getMaxWidth();
    }


    @Override
    protected int getMaxHeight() {
        // The maximum height is 70% of the app height, so a 2000 px app height gives 1400 px.
        // getPopupHeight returns the same value.
        return (int) (XPopupUtils.getAppHeight(getContext()) * .7f);
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_comment_ll;
    }

    @Override
    protected int getPopupWidth() {
        return 0;
    }

    @Override
    protected int getPopupHeight() {
        return (int) (XPopupUtils.getAppHeight(getContext()) * .7f);
    }


    /**
     * 获取视频评论列表
     */
    final void getVideoCommentList() {
        HttpUtils.getVideoCommentList(mVideoId + "").observe((LifecycleOwner) getContext(), response -> {
            checkApi(response, new HttpCallBack<List<CommentEntity>>() {
                @Override
                public void onSuccess(List<CommentEntity> data, String msg) {
                    // A null list leaves both the screen and the listener untouched. Otherwise
                    // mList is replaced, the adapter gets the new data, the count is updated and
                    // the host is notified with the full list.
                    if (data != null) {
                        mList.clear();
                        mList.addAll(data);
                        mCommentAdapter.addData(data);
                        sum.setText(mList.size() + "条评论");
                        mOnEvaluateListener.onEvaluateSuccess(mList);
                    }
                }
            });
        });
    }

    /**
     * 添加视频评论
     */
    private void addVideoComment(String content) {
        HttpUtils.addVideoComment(mVideoId + "", content).observe((LifecycleOwner) getContext(), response -> {
            checkApi(response, new HttpCallBack<Object>() {
                @Override
                public void onSuccess(Object data, String msg) {
                    // The input is cleared and the list refetched, so the new comment appears with
                    // the server's data.
                    et_comment.setText("");
                    getVideoCommentList();
                }
            });
        });
    }

    /**
     * 对指定评论进行回复
     */
    private void evaluateReply(int evaluateId, String content) {
        HttpUtils.evaluateReply(evaluateId + "", content).observe((LifecycleOwner) getContext(), response -> {
            checkApi(response, new HttpCallBack<Object>() {
                @Override
                public void onSuccess(Object data, String msg) {
                    // commentType stays 1 here, so a further send replies to the same evaluateId
                    // again unless the input is tapped first.
                    et_comment.setText("");
                    // The reply path does not refetch the list. It only expands the entry at the
                    // position saved when reply was tapped.
                    if (replyEvaluatePosition > -1) {
                        mCommentAdapter.getList().get(replyEvaluatePosition).setExpand(true);
                        mCommentAdapter.notifyItemChanged(replyEvaluatePosition);
                    }

                }
            });
        });

    }


    /**
     * Runs the callback only for CODE_SUCCESS. CODE_INVALID, or any other code whose message
     * equals the token-expired text, clears stored preferences, opens the login screen and
     * finishes all activities; only the message case also shows a toast. Every other code goes to
     * onError.
     */
    public <T> void checkApi(ApiResponse<T> response, HttpCallBack<T> callback) {
        if (response.code == ApiResponse.CODE_SUCCESS) {
            callback.onSuccess(response.data, response.msg);
        } else if (response.code == ApiResponse.CODE_INVALID) {
            NewLoginActivtiy.froward(getContext());
            SPUtil.clearSP();
            AppManager.getAppManager().finishAllActivity();
        } else {
            if (response.msg.equals("token失效，请重新登录")) {
                ToastUtil.show(response.msg);
                SPUtil.clearSP();
                NewLoginActivtiy.froward(getContext());
                AppManager.getAppManager().finishAllActivity();
            } else {
                callback.onError(response.code, response.msg);
            }
        }
    }

    /**
     * 显示虚拟键盘
     */
    private void showSoftInput(EditText et_search) {
        // The input manager is taken from the field's own context. The keyboard is toggled against
        // the field's window with SHOW_FORCED.
        InputMethodManager imm = (InputMethodManager) et_search.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInputFromWindow(et_search.getWindowToken(), 0, InputMethodManager.SHOW_FORCED);
    }

    /**
     * Receives the whole list after every successful fetch, which includes the first load and each
     * refetch after an add or a delete.
     */
    public interface OnEvaluateListener {
        void onEvaluateSuccess(List<CommentEntity> list);
    }
}
