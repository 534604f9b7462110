/*
 * Bottom-anchored dialog that lists a video's comments, with an input for posting a comment or
 * replying to one, and handles delete taps forwarded from CommentAdapter. The full constructor
 * stores the video id and requests the list at once; onCreate then sizes the window and builds the
 * adapter from whatever mList holds. Tapping a row's reply button puts the dialog into reply mode
 * by recording that comment's id and position, and the send button then posts either a reply or a
 * new comment. Each request is observed with the context as LifecycleOwner and routed through
 * checkApi. Successful deletes and new comments reload the whole list.
 */
package talnebex.net.facetofacejobprojrct.home.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.melvinix.baselibs.application.AppManager;
import com.melvinix.baselibs.http.ApiResponse;
import com.melvinix.baselibs.http.HttpCallBack;
import com.melvinix.baselibs.mcl.SPUtil;
import com.melvinix.baselibs.mcl.ToastUtil;
import com.melvinix.baselibs.view.ClearEditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.http.HttpUtils;
import talnebex.net.facetofacejobprojrct.login.NewLoginActivtiy;
import talnebex.net.facetofacejobprojrct.video.utils.BlurUtil;

public class CommentDialog extends Dialog implements View.OnClickListener {

    /**
     * Latest comment list from the server. It is replaced in full on each reload and passed to
     * OnEvaluateListener.
     */
    List<CommentEntity> mList = new ArrayList<>();
    ClearEditText et_comment;
    ImageView send;

    private Context mContext;
    private int mVideoId;

    RecyclerView list_comment;
    CommentAdapter mCommentAdapter;

    TextView sum;


    /**
     * Passed to CommentAdapter; true shows delete on every comment and reply.
     */
    private boolean isSelfe = false;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_comment_ll);
        initView();
    }

    /**
     * Must run after setContentView, because every findViewById below reads the dialog's layout.
     */
    private void initView() {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Two thirds of the screen height in integer math: 1920 px gives 1280, and 1000 gives 666.
        // dimAmount 0 leaves the content behind the dialog undimmed.
        params.height = getContext().getResources().getDisplayMetrics().heightPixels * 2 / 3;
        params.gravity = Gravity.BOTTOM;
        params.dimAmount = 0f;
        dialogWindow.setAttributes(params);
        setCanceledOnTouchOutside(true);

        int[] pixs = new int[getContext().getResources().getDisplayMetrics().widthPixels * (getContext().getResources().getDisplayMetrics().heightPixels * 2 / 3)];
        Arrays.fill(pixs, 0x991C1C1C);

        sum = findViewById(R.id.sum);
        // Shows the count of mList at this moment; it is rewritten after each successful list
        // load.
        sum.setText(mList.size() + "条评论");
        list_comment= findViewById(R.id.list_comment);
        // mContext also serves as the LifecycleOwner for the adapter's reply requests and for this
        // dialog's own, so it must be an activity or another LifecycleOwner.
        mCommentAdapter=new CommentAdapter(mContext,isSelfe);
        mCommentAdapter.addData(mList);
        list_comment.setAdapter(mCommentAdapter);
        et_comment = findViewById(R.id.et_comment);
        send = findViewById(R.id.send);
        et_comment.setOnClickListener(this);
        send.setOnClickListener(this);


        ImageView mBackground = findViewById(R.id.background);
        Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.bg_comment);
        mBackground.setAlpha(0.9f);
        // The background is a fixed image, blurred with 25 as the radius argument and drawn at 90%
        // opacity.
        mBackground.setImageBitmap(BlurUtil.blur(mContext, bitmap, 25));


        mCommentAdapter.setOnReplyClickListener(new CommentAdapter.OnReplyClickListener() {
            @Override
            public void onReplyClicked(CommentEntity item, int mPosition) {
                Log.e("TAG", "onReplyClicked() called with: item = [" + item + "], mPosition = [" + mPosition + "]");
                // Records which row to re-expand once the reply succeeds; see evaluateReply.
                replyEvaluatePosition=mPosition;
                et_comment.setFocusable(true);
                et_comment.setFocusableInTouchMode(true);
                et_comment.requestFocus();
                showSoftInput(et_comment);

                // Reply mode: the next send goes to evaluateReply with this comment's id instead
                // of posting a new comment.
                commentType=1;
                evaluateId=item.getEvaluateId();

            }

            @Override
            public void onDeleteClicked(CommentEntity item, int mPosition) {
                deleteItem(item,mPosition);
            }

            @Override
            public void onDeleteItemClicked(CommentReplyEntity item, int mPosition) {
                deleteItemItem(item,mPosition);
            }
        });


    }

    private void deleteItem(CommentEntity item, int mPosition) {
        // On success the whole list is reloaded instead of removing the row locally, so mPosition
        // is not used.
        HttpUtils.postDelVideoReview(String.valueOf(item.getEvaluateId()),"1").observe((LifecycleOwner) mContext, new Observer<ApiResponse<Object>>() {
            @Override
            public void onChanged(@Nullable ApiResponse<Object> response) {
                checkApi(response, new HttpCallBack<Object>() {
                    @Override
                    public void onSuccess(Object data, String msg) {
                        getVideoCommentList();
                    }
                });
            }
        });
    }

    private void deleteItemItem(CommentReplyEntity item, int mPosition) {
        // Same endpoint as deleteItem, but with the reply's own id and a different kind argument.
        // It also reloads the top-level list.
        HttpUtils.postDelVideoReview(item.getId(),"2").observe((LifecycleOwner) mContext, new Observer<ApiResponse<Object>>() {
            @Override
            public void onChanged(@Nullable ApiResponse<Object> response) {
                checkApi(response, new HttpCallBack<Object>() {
                    @Override
                    public void onSuccess(Object data, String msg) {
                        getVideoCommentList();

                    }
                });
            }
        });
    }

    /**
     * 0 makes send post a new comment, and 1 makes it reply to evaluateId. onReplyClicked sets it
     * to 1; only tapping the input sets it back to 0, not sending.
     */
    int commentType = 0;
    int evaluateId = 0;

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.et_comment://输入框

                commentType = 0;

                break;
            case R.id.send://发送
                String comment = et_comment.getText().toString();
                // Empty text is rejected with a toast; text made only of spaces passes this check.
                if (!comment.isEmpty()) {
                    // Toggles the keyboard; if it is open while the user types, this call hides
                    // it.
                    showSoftInput(et_comment);
                    if (commentType == 1) {
                        evaluateReply(evaluateId, comment);//回复评论
                    } else {
                        addVideoComment(comment);//发布评论
                    }
                } else {
                    ToastUtil.show("评论不能为空");
                }

                break;
        }
    }

    /**
     * isSelfe has to be set here, before onCreate builds the adapter with it. The list request
     * starts in the constructor, before the dialog is shown.
     */
    public CommentDialog(boolean isSelfe,Context context, int themeResId, int videoId, OnEvaluateListener listener) {
        super(context, themeResId);
        mContext = context;
        mOnEvaluateListener = listener;
        mVideoId = videoId;
        this.isSelfe = isSelfe;
        getVideoCommentList();
    }

    /**
     * Leaves the video id at 0, no listener and isSelfe false, and requests nothing.
     */
    public CommentDialog(Context mContext) {
        super(mContext);
        this.mContext=mContext;
    }

    public interface OnEvaluateListener {
        /**
         * Called with the refreshed list after each successful load.
         */
        void onEvaluateSuccess(List<CommentEntity> list);
    }

    OnEvaluateListener mOnEvaluateListener;

    /**
     * 评论列表
     */
    final void getVideoCommentList() {
        HttpUtils.getVideoCommentList("" + mVideoId).observe((LifecycleOwner) mContext, new Observer<ApiResponse<List<CommentEntity>>>() {
            @Override
            public void onChanged(@Nullable ApiResponse<List<CommentEntity>> response) {

                checkApi(response, new HttpCallBack<List<CommentEntity>>() {
                    @Override
                    public void onSuccess(List<CommentEntity> data, String msg) {
                        if (data != null) {
                            // Clears and refills mList so it matches the latest response. A null
                            // data leaves both the list and the count unchanged.
                            mList.clear();
                            mList.addAll(data);
                            mCommentAdapter.addData(data);
                            sum.setText(mList.size() + "条评论");
                            // Skipped when no listener was given.
                            if (mOnEvaluateListener != null) {
                                mOnEvaluateListener.onEvaluateSuccess(mList);
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * 添加评论
     *
     * @param content
     */
    private void addVideoComment(String content) {
        // On success, clears the input and reloads the list so the new comment and count appear.
        HttpUtils.addVideoComment("" + mVideoId, content).observe((LifecycleOwner) mContext, new Observer<ApiResponse<Object>>() {
            @Override
            public void onChanged(@Nullable ApiResponse<Object> response) {
                checkApi(response, new HttpCallBack<Object>() {
                    @Override
                    public void onSuccess(Object data, String msg) {
                        et_comment.setText("");
                        getVideoCommentList();
                    }
                });
            }
        });
    }

    /**
     * 回复评论
     */
    int replyEvaluatePosition=-1;
    /**
     * On success, if onReplyClicked recorded a row, that comment is marked expanded and rebound,
     * which makes CommentAdapter request its replies again. For example, replying on row 2
     * re-expands row 2 and reloads its replies.
     */
    private void evaluateReply(int id,String content) {
        HttpUtils.evaluateReply(""+id, content).observe((LifecycleOwner) mContext, new Observer<ApiResponse<Object>>() {
            @Override
            public void onChanged(@Nullable ApiResponse<Object> response) {
                checkApi(response, new HttpCallBack<Object>() {
                    @Override
                    public void onSuccess(Object data, String msg) {
                        et_comment.setText("");
                        if(replyEvaluatePosition>-1){
                            //回复重新加载
                            mCommentAdapter.getList().get(replyEvaluatePosition).setExpand(true);
                            mCommentAdapter.notifyItemChanged(replyEvaluatePosition);
                        }

                    }
                });
            }
        });
    }

    /**
     * Routes a response. CODE_SUCCESS calls onSuccess with data and msg. CODE_INVALID, or a msg
     * equal to the token-expired text, clears saved preferences, opens the login screen and
     * finishes every activity. Any other code goes to onError.
     */
    public <T> void checkApi(ApiResponse<T> response, HttpCallBack<T> callBack) {
        if (response.code == ApiResponse.CODE_SUCCESS) {
            callBack.onSuccess(response.data, response.msg);
        } else {
            /*token验证失败弹出登录*/
            if (response.code == ApiResponse.CODE_INVALID) {
                NewLoginActivtiy.froward(mContext);
                SPUtil.clearSP();
                AppManager.getAppManager().finishAllActivity();
            } else  if (response.msg.equals("token失效，请重新登录")) {
                ToastUtil.show(response.msg);
                SPUtil.clearSP();
                NewLoginActivtiy.froward(mContext);
                AppManager.getAppManager().finishAllActivity();
            } else {
                // Only this branch reaches onError. The callbacks in this dialog override only
                // onSuccess, so the result here depends on HttpCallBack's own onError.
                callBack.onError(response.code, response.msg);
            }
        }

    }


    /*开启软键盘*/
    private void showSoftInput(EditText mEtContent) {
        InputMethodManager imm = (InputMethodManager) mEtContent.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggles rather than only shows: the keyboard opens when hidden and may close when it is
        // already shown.
        imm.toggleSoftInputFromWindow(mEtContent.getWindowToken(), 0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
