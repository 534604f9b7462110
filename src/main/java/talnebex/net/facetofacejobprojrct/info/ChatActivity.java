/*
 * Runs a one-to-one chat screen built on a chat layout component, with extra actions for video
 * interviews, sending a resume image, blacklisting, muting and reporting. froward() packs the chat
 * JSON, avatar, enterprise id and a dialog flag into the Intent; onCreate() and onNewIntent() both
 * call main(), which reads them and calls initView() to parse the chat id into chatId and chatType
 * and configure every panel. Server calls return LiveData observed against this activity, and
 * every response passes through checkApi(), which sends success to the callback or resets the
 * login. Fields such as userStatus, status, chatUserStatus and mEnterpriseId are filled by those
 * responses and read later by click handlers and onResume().
 */
package talnebex.net.facetofacejobprojrct.info;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.melvinix.baselibs.application.AppManager;
import com.melvinix.baselibs.http.ApiResponse;
import com.melvinix.baselibs.http.HttpCallBack;
import com.melvinix.baselibs.mcl.BindButterKnife;
import com.melvinix.baselibs.mcl.BindLayout;
import com.melvinix.baselibs.mcl.ImgLoader;
import com.melvinix.baselibs.mcl.LiveDataBus;
import com.melvinix.baselibs.mcl.SPUtil;
import com.melvinix.baselibs.mcl.ToastUtil;
import com.melvinix.baselibs.utils.LogUtil;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.dialog.InterviewEvaluateDialogFragment;
import talnebex.net.facetofacejobprojrct.dialog.RemindDialog;
import talnebex.net.facetofacejobprojrct.home.FirmDetailActivity;
import talnebex.net.facetofacejobprojrct.home.ReportPeopleActivity;
import talnebex.net.facetofacejobprojrct.home.TalentsDetailActivity;
import talnebex.net.facetofacejobprojrct.http.HttpUtils;
import talnebex.net.facetofacejobprojrct.http.bean.ChatStatusBean;
import talnebex.net.facetofacejobprojrct.http.bean.ChatStatusGetBean;
import talnebex.net.facetofacejobprojrct.http.bean.CompanyInfoBean;
import talnebex.net.facetofacejobprojrct.http.bean.CustomVideoMessage;
import talnebex.net.facetofacejobprojrct.http.bean.EnterpriseInfoBean;
import talnebex.net.facetofacejobprojrct.http.bean.OnlineStatus;
import talnebex.net.facetofacejobprojrct.http.bean.UserResumeInfoEnter;
import talnebex.net.facetofacejobprojrct.http.bean.VideoContentBean;
import talnebex.net.facetofacejobprojrct.login.NewLoginActivtiy;
import talnebex.net.facetofacejobprojrct.mine.ResumeStyleLookActivity;
import talnebex.net.facetofacejobprojrct.tmuikit.qcloud.tim.uikit.TUIKit;
import talnebex.net.facetofacejobprojrct.tmuikit.qcloud.tim.uikit.base.ITitleBarLayout;
import talnebex.net.facetofacejobprojrct.tmuikit.qcloud.tim.uikit.component.NoticeLayout;
import talnebex.net.facetofacejobprojrct.tmuikit.qcloud.tim.uikit.component.TitleBarLayout;
import talnebex.net.facetofacejobprojrct.tmuikit.qcloud.tim.uikit.config.TUIKitConfigs;
import talnebex.net.facetofacejobprojrct.tmuikit.qcloud.tim.uikit.modules.chat.ChatLayout;
import talnebex.net.facetofacejobprojrct.tmuikit.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import talnebex.net.facetofacejobprojrct.tmuikit.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import talnebex.net.facetofacejobprojrct.tmuikit.qcloud.tim.uikit.modules.chat.layout.input.TIMMentionEditText;
import talnebex.net.facetofacejobprojrct.tmuikit.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import talnebex.net.facetofacejobprojrct.tmuikit.qcloud.tim.uikit.modules.message.MessageInfo;
import talnebex.net.facetofacejobprojrct.tmuikit.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import talnebex.net.facetofacejobprojrct.tmuikit.qcloud.tim.uikit.utils.SharedPreferenceUtils;
import talnebex.net.facetofacejobprojrct.video.utils.AppConfig;
import talnebex.net.facetofacejobprojrct.video.utils.SoftInputModelUtil;
import talnebex.net.facetofacejobprojrct.video.utils.TextRender;
import talnebex.net.mypublic.PublicLiveDataBus;

/**
 * 本类为单聊
 */
@BindButterKnife
@BindLayout(layoutId = R.layout.activity_chat)
public class ChatActivity extends AppCompatActivity {

    ChatLayout mChatLayout;
    ChatInfo mChatInfo;
    /**
     * Set in initChatInfo() from the part of the conversation id before the hyphen, and chatType
     * from the part after it; for example, id "15-2" gives chatId "15" and chatType "2".
     */
    String chatId = "";
    String mEnterpriseId = "";
    String chatType = "";
    //用户状态
    int userStatus = -1;
    String avatar = "";
    String info;
    TitleBarLayout mTitleBarLayout;
    private TextView tvVideo;
    PopupWindow popWnd;
    OnlineStatus chatUserStatus;
    /**
     * Mute state from getShielding, starting at 1; showMore() picks the mute label from it, and
     * the mute toggle reloads it after each change.
     */
    int status = 1;
    MessageLayout messageLayout;
    InputLayout inputLayout;
    NoticeLayout noticeLayout;
    private RelativeLayout tvSendVideo;
    private RelativeLayout tvSendResume;
    boolean isVideo = false;
    InterviewEvaluateDialogFragment  evaluateDialog;
    private boolean isAccept = false;
    private String responseUserId = "";
    private String responseUserType = "";
    /**
     * initView() runs again on every onNewIntent(), so this flag makes sure the "pushResume"
     * observer is registered only once for the activity's lifetime.
     */
    private boolean isPushResumeObserved = false;

    /**
     * The extra keys written here are the ones main() reads back; the isVideo argument is stored
     * under "isShowDialog" and later decides in sendVideo() whether a chat status is posted before
     * the call.
     */
    public static void froward(Context context, String info, String avatar,String enterpriseId, boolean isVideo) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("chatInfo", info);
        intent.putExtra("avatar", avatar);
        intent.putExtra("isShowDialog", isVideo);
        intent.putExtra("enterpriseId", enterpriseId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        main();
        ChatStatusGetBean chatStatusBean = new ChatStatusGetBean();
        // main() has already filled chatId and chatType at this point, and Integer.parseInt needs
        // both of them, and the user id, to be numeric strings.
        chatStatusBean.setTargetId(Integer.parseInt(AppConfig.getUserInfo().getId()));
        chatStatusBean.setTargetIdentity(AppConfig.USER_TYPE);
        chatStatusBean.setUserId(Integer.parseInt(chatId));
        chatStatusBean.setUserIdentity(Integer.parseInt(chatType));

        // Messages on "videoStatus" have the form "code=a-b". For example, "2=15-8" splits into
        // code "2" and parts "15" and "8". Codes 2 and 3 reset the own state to "1" and then
        // record an interview. A recruiter records it directly with its own enterprise and user
        // id, and anyone else first resolves the ids through getPersonalInffId(). Code 9 saves an
        // evaluation for the two parts.
        PublicLiveDataBus.getInstance().with("videoStatus", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                Log.e("Retro", "videoStatus obset==" + s);
                String[] str = s.split("=");
                Log.e("Retro", "str==" + str[0]);
                if (str[0].equalsIgnoreCase("2")||str[0].equalsIgnoreCase("3")) {
                    changeStatus("1");
                    Log.e("Retro", "str legten" + str[1].split("-").length);
                    // The interview record is written only when the part after "=" splits into
                    // exactly two hyphen-separated values; any other shape only resets the state.
                    if(str[1].split("-").length==2){
                        String[] str1 = str[1].split("-");
                        if (AppConfig.getUserInfo().getIdentityId() == AppConfig.USER_TYPE_RECRUITER) { //企业
                            Log.e("Retro", "str leggetIdentityIdten" + AppConfig.getUserInfo().getIdentityId());
                            addInterViewRecord(str1[0], AppConfig.getUserInfo().getEnterpriseId() + "", AppConfig.getUserInfo().getId());
                        } else {
                            Log.e("Retro", "str leggetIdentityIdten===");
                            getPersonalInffId(str1[0], str1[1],2);
                        }
                    }
                }
                else if (str[0].equalsIgnoreCase("9")) {
                    String[] str1 = str[1].split("-");
                    saveContent(str1[0], str1[1]);
                }
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent() must come before main(), because main() reads its extras through getIntent()
        // and would otherwise see the old Intent.
        setIntent(intent);
        main();
    }

    protected void main() {
        avatar = getIntent().getStringExtra("avatar");
        isShowDialog = getIntent().getBooleanExtra("isShowDialog", false);

        // The "chatInfo" extra must hold ChatInfo JSON, since initChatInfo() parses it and reads
        // its id right away.
        info = getIntent().getStringExtra("chatInfo");
        mEnterpriseId = getIntent().getStringExtra("enterpriseId");
        initView();
    }

    private void attachView() {
        // While the keyboard is open the input text is moved up by the keyboard height, measured
        // from the layout's own translation; when it closes, the offset is reset to 0.
        new SoftInputModelUtil().attachSoftInput(inputLayout.getInputText(), (isOpen, keyboardTop, keyboardHeight) -> {
            if (isOpen) {
                inputLayout.getInputText().setTranslationY(inputLayout.getTranslationY() - keyboardHeight);
            } else {
                inputLayout.getInputText().setTranslationY(0);
            }
        });
    }


    /**
     * 招聘处界面初始化 隐藏发送简历按钮
     */
    public void initRecruiterView() {
        // Called from checkUserType(). It uses views that setNoticeData() looks up, so it has to
        // run after that method.
        tvSendResume.setVisibility(View.GONE);
        tvVideo.setText("视频面试");
    }

    /**
     * 求职者处 员工
     */
    public void initWorkerView() {
        tvVideo.setText("视频面试");
        // The resume button is hidden when the peer has the same identity type as this user. For
        // example, chatType "1" with USER_TYPE 1 hides it; otherwise it is shown.
        if (AppConfig.USER_TYPE == Integer.parseInt(chatType)) {
            tvSendResume.setVisibility(View.GONE);
        } else {
            tvSendResume.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化界面
     */
    private void initView() {
        // 从布局文件中获取聊天面板组件
        mChatLayout = findViewById(R.id.chat_layout);
        // 单聊组件的默认UI和交互初始化
        initChatInfo();
        // 会话界面自定义定制
        setMessageData();
        setNoticeData();
        // 会话输入界面自定义定制
        setInputData();
        // 会话标题栏自定义定制
        setTitleData();
        if (!isPushResumeObserved) {
            isPushResumeObserved = true;
            LiveDataBus.getInstance().with("pushResume", String.class).observe(this, s -> {
                ImgLoader.displayBitmap(s, bitmap -> {
                    // The loaded bitmap is written into the MediaStore image table, and the
                    // returned content URI is what the image message is built from.
                    Uri uri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, null, null));
                    MessageInfo info = MessageInfoUtil.buildImageMessage(uri, true);
                    mChatLayout.sendMessage(info, false);
                });
            });
        }
        // Must come after setNoticeData(), which assigns tvSendResume and tvVideo used by both
        // view variants.
        checkUserType();
        // Loads the initial mute state so that the "more" popup shows the right label on its first
        // opening.
        HttpUtils.getShielding(chatId, chatType).observe(this, response -> {
            checkApi(response, new HttpCallBack<Integer>() {
                @Override
                public void onSuccess(Integer data, String msg) {
                    status = data;
                }
            });
        });
    }

    /**
     * 单聊组件的初始信息
     */
    private void initChatInfo() {
        mChatInfo = JSON.parseObject(info, ChatInfo.class);
        // The conversation id must contain a hyphen, in the form "id-type"; the same id is also
        // used whole for blacklisting and conversation deletion.
        chatId = mChatInfo.getId().split("-")[0];
        chatType = mChatInfo.getId().split("-")[1];
        // 加载组件一：快速搭建单聊界面
        mChatLayout.initDefault();
        mChatLayout.setChatInfo(mChatInfo);

    }
    /**
     * 会话界面自定义定制
     */
    private void setMessageData() {
        // 获取消息列表面板
        messageLayout = mChatLayout.getMessageLayout();
        messageLayout.setOverScrollMode(View.OVER_SCROLL_NEVER); // 取消滑动悬停的效果
        messageLayout.setBackgroundColor(getResources().getColor(R.color.theme_gb));
        messageLayout.setAvatarRadius(50);
        // 修改默认头像
        messageLayout.setAvatar(R.drawable.default_head);
        messageLayout.setAvatarSize(new int[]{48, 48});
        messageLayout.setRightBubble(getResources().getDrawable(R.mipmap.icon_chat_right));
        messageLayout.setLeftBubble(getResources().getDrawable(R.mipmap.icon_chat_left));

        // 昵称字体大小
        messageLayout.setNameFontSize(0);

        messageLayout.setNameFontColor(getResources().getColor(R.color.white));
        // 消息内容区域设置
        messageLayout.setChatContextFontSize(15);
        // 消息内容区域字体颜色
        messageLayout.setRightChatContentFontColor(getResources().getColor(R.color.color_333));
        messageLayout.setLeftChatContentFontColor(getResources().getColor(R.color.white));
        // 设置聊天时间背景
        messageLayout.setChatTimeBubble(new ColorDrawable(getResources().getColor(R.color.theme_gb)));

        messageLayout.setChatTimeFontSize(15);

        messageLayout.setChatTimeFontColor(getResources().getColor(R.color.white));
        // Messages that are not drawn by default are handed to this listener, including the custom
        // video-share messages sent by sendCustomVideoMessage().
        messageLayout.setOnCustomMessageDrawListener(new CustomMessageDrawVideo());
        messageLayout.setOnItemClickListener(new MessageLayout.OnItemClickListener() {
            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {
                LogUtil.e(messageInfo.getFromUser());
                // The sender id has the form "id-type". Type "1" opens the talent detail page for
                // that id. Any other type opens an enterprise page: for this user's own messages
                // it uses its own enterprise id, and for the peer's it uses chatUserStatus. A tap
                // before the online status has loaded does nothing.
                String[] str1 = messageInfo.getFromUser().split("-");
                if (str1[1].equals("1")) {
                    TalentsDetailActivity.froward(ChatActivity.this, str1[0], 0);
                } else {
                    //企业
                    if (messageInfo.isSelf()) {
                        FirmDetailActivity.froward(ChatActivity.this, String.valueOf(AppConfig.getUserInfo().getEnterpriseId()), 0);
                    } else if (chatUserStatus != null) {
                        FirmDetailActivity.froward(ChatActivity.this, chatUserStatus.getEnterpriseId(), 0);
                    }
                }
            }

            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {

            }
        });

    }

    private void setNoticeData() {
        // Puts the custom action bar layout into the notice area and keeps it always visible, then
        // looks up the video button, its label and the resume button in it.
        noticeLayout = mChatLayout.getNoticeLayout();
        noticeLayout.setView(R.layout.layou_chat_action);
        noticeLayout.alwaysShow(true);
        tvSendVideo = noticeLayout.getRootView().findViewById(R.id.chatSendVideo);
        tvVideo = noticeLayout.getRootView().findViewById(R.id.video);
        tvSendResume = noticeLayout.getRootView().findViewById(R.id.chatSendJL);

        tvSendVideo.setOnClickListener(v -> {
            // Only status 1 starts a call. The statuses -1, 2, 3 and 4 each show a reason instead,
            // and any other value falls through with no action and no message.
            if (userStatus == -1) {
                ToastUtil.show("用户状态获取失败，不能视频");
                return;
            } else if (userStatus == 3) {
                ToastUtil.show("用户忙碌中，不能视频");
                return;
            } else if (userStatus == 4) {
                ToastUtil.show("用户面试中，不能视频");
                return;
            } else if (userStatus == 2) {
                ToastUtil.show("用户离线，不能视频");
                return;
            } else if (userStatus == 1) {
                sendVideo();
                return;
            }

        });
        tvSendResume.setOnClickListener(v -> {
            // On the first tap the explanation dialog is shown and the flag is set to "1" at once,
            // so later taps go straight to the permission request whether or not the dialog was
            // confirmed.
            if (AppConfig.getRemind5() != null && !TextUtils.isEmpty(AppConfig.getRemind5())) {
                requestPower();
            } else {
                new RemindDialog().setTitleAndContent(new RemindDialog.RemindDialogListener() {
                    @Override
                    public void onSure() {
                        requestPower();
                    }
                }, "存储权限申请说明", "对面面试需要申请存储权限，用于访问您的相册选择简历图片")
                        .show(getSupportFragmentManager());
                AppConfig.setRemind5("1");
            }

        });
        // The action bar is wired up and shown, so its buttons can be tapped.
        noticeLayout.getRootView().setVisibility(View.VISIBLE);
    }

    final void requestPower() {
        // Asks for storage management permission; sendResume() runs from onGranted regardless of
        // the "all" flag, and a denial only shows a toast.
        XXPermissions.with(this)
                .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        sendResume();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        ToastUtil.show("未授权无法存储和读取简历图片，无法发送简历，前先授权");
                    }
                });
    }

    private void setInputData() {
        inputLayout = mChatLayout.getInputLayout();
        inputLayout.setBackgroundColor(getResources().getColor(R.color.inputColor));
        // 更改默认输入框文字
        inputLayout.getInputText().setHint("聊一聊");
        // The cast assumes the chat input view is a TIMMentionEditText and fails with a
        // ClassCastException if it is not.
        final TIMMentionEditText TIMMentionEditText = (TIMMentionEditText) inputLayout.getInputText();
        TIMMentionEditText.setTIMMentionTextColor(getResources().getColor(R.color.white));
    }

    private void setTitleData() {
        mTitleBarLayout = mChatLayout.getTitleBar();
        // A single space is used as the middle title; the visible name is drawn into the left
        // title once the online status arrives.
        mTitleBarLayout.setTitle(" ", ITitleBarLayout.POSITION.MIDDLE);
        mTitleBarLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        mTitleBarLayout.setLeftIcon(R.drawable.btn_back_white);

        mTitleBarLayout.setRightIcon(R.mipmap.icon_chat_more);
        mTitleBarLayout.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMore();
            }
        });
        //拿到用户状态
        HttpUtils.getOnlineStatus(chatId, chatType).observe(this, response -> {
            checkApi(response, new HttpCallBack<OnlineStatus>() {
                @Override
                public void onSuccess(OnlineStatus data, String msg) {
                    if (data != null) {
                        chatUserStatus = data;
                        // The status arrives as a string and is parsed here, so a non-numeric
                        // value throws before the title is drawn.
                        userStatus = Integer.parseInt(data.getStatus());
                        //个人
                        if (chatType.equals("1")) {
                            TextRender.renderChatTitle(ChatActivity.this, mTitleBarLayout.getLeftTitle(), avatar, mChatInfo.getChatName(), Integer.parseInt(data.getStatus()));
                        } else {
                            TextRender.renderChatTitle(ChatActivity.this, mTitleBarLayout.getLeftTitle(), avatar, mChatInfo.getChatName(), Integer.parseInt(data.getStatus()));
                            HttpUtils.getEnterpriseInfo(data.getEnterpriseId()).observe(ChatActivity.this, response -> {
                                checkApi(response, new HttpCallBack<EnterpriseInfoBean>() {
                                    @Override
                                    public void onSuccess(EnterpriseInfoBean data, String msg) {
                                        mEnterpriseId = String.valueOf(data.getId());
                                        mTitleBarLayout.getEnterpriseName().setVisibility(View.VISIBLE);
                                        mTitleBarLayout.getEnterpriseName().setText(data.getEnterpriseName());
                                    }
                                });
                            });
                        }
                        String[] s = mChatInfo.getId().split("-");
                        // The title click is wired only after the status loads. It opens the
                        // talent page for a personal peer and the enterprise page from the
                        // response otherwise.
                        mTitleBarLayout.getLeftTitle().setOnClickListener(v -> {
                            if (chatType.equals("1")) {
                                TalentsDetailActivity.froward(ChatActivity.this, chatId, 0);
                            } else {
                                FirmDetailActivity.froward(ChatActivity.this, data.getEnterpriseId(), 0);
                            }
                        });
                    }
                }
            });
        });
    }

    private void showMore() {
        // A new popup is built on every call and stored in popWnd, so onResume() and the handlers
        // always dismiss the one most recently shown.
        View popView = LayoutInflater.from(ChatActivity.this).inflate(R.layout.popup_chat_more, null);
        popWnd = new PopupWindow(ChatActivity.this);
        popWnd.setContentView(popView);
        popWnd.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popWnd.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tvBlackList = popView.findViewById(R.id.popup_chat_more_black_list);
        TextView tvNoCall = popView.findViewById(R.id.popup_chat_more_no_call);
        TextView tvReport = popView.findViewById(R.id.popup_chat_more_report);

        // Mute status 1 offers turning mute on and status 2 offers turning it off; status 3
        // changes only the report label.
        if (status == 1) {
            tvNoCall.setText("消息免打扰");
        } else if (status == 2) {
            tvNoCall.setText("取消免打扰");
        } else if (status == 3) {
            tvReport.setText("举报该用户");
        }

        tvBlackList.setOnClickListener(v -> {
            List<String> list = new ArrayList<>();
            list.add(mChatInfo.getId());
            // Order of steps: IM blacklist, then delete the IM conversation, then the server
            // blacklist, then finish(). The screen closes when both blacklist steps succeed. If
            // conversation deletion fails, its error is shown and the server call still runs.
            V2TIMManager.getFriendshipManager().addToBlackList(list, new V2TIMValueCallback<List<V2TIMFriendOperationResult>>() {
                @Override
                public void onError(int code, String desc) {
                    ToastUtil.show(desc);
                }

                @Override
                public void onSuccess(List<V2TIMFriendOperationResult> v2TIMFriendOperationResults) {
                    popWnd.dismiss();
                    ToastUtil.show("加入黑名单成功");
                    V2TIMManager.getConversationManager().deleteConversation(mChatInfo.getId(), new V2TIMCallback() {
                        @Override
                        public void onSuccess() {
                            HttpUtils.postAddBlacklist(chatType, chatId).observe(ChatActivity.this, response -> {
                                checkApi(response, new HttpCallBack<Object>() {
                                    @Override
                                    public void onSuccess(Object data, String msg) {
                                        finish();
                                    }
                                });
                            });
                        }

                        @Override
                        public void onError(int code, String desc) {
                            ToastUtil.show(desc);
                            onSuccess();
                        }
                    });
                }
            });
        });
        tvNoCall.setOnClickListener(v -> {
            // The set call toggles the mute state on the server; the state is then read back so
            // that status and the toast reflect the server's value instead of a local guess.
            HttpUtils.postSetShielding(chatId, chatType).observe(this, response -> {
                checkApi(response, new HttpCallBack<Object>() {
                    @Override
                    public void onSuccess(Object data, String msg) {
                        HttpUtils.getShielding(chatId, chatType).observe(ChatActivity.this, response1 -> {
                            checkApi(response1, new HttpCallBack<Integer>() {
                                @Override
                                public void onSuccess(Integer data, String msg) {
                                    status = data;
                                    if (status == 1) {
                                        ToastUtil.show("移除成功");
                                    } else if (status == 2) {
                                        ToastUtil.show("添加成功");
                                    }
                                }
                            });
                        });

                    }
                });
            });
            // The popup is dismissed right after the requests are issued, without waiting for them
            // to finish.
            popWnd.dismiss();
        });
        tvReport.setOnClickListener(v -> {
            Intent intent = new Intent(this, ReportPeopleActivity.class);
            intent.putExtra("touid", chatId);
            intent.putExtra("tousername", mChatInfo.getChatName());
            startActivity(intent);
        });
        popWnd.setOutsideTouchable(true);
        popWnd.showAtLocation(mTitleBarLayout, Gravity.RIGHT | Gravity.TOP, 0, 0);
    }

    private void sendResume() {
        // Loads the user's own resume. A null result only shows a toast. An empty image shows a
        // toast and, after 1500 ms, opens the style page with type 2 so that an image can be made.
        // Otherwise the image is sent as a chat message and the delivery is recorded against
        // mEnterpriseId.
        HttpUtils.postPersonalResume(String.valueOf(AppConfig.getUserInfo().getId())).observe(this, response -> {
            checkApi(response, new HttpCallBack<UserResumeInfoEnter>() {
                @Override
                public void onSuccess(UserResumeInfoEnter data, String msg) {
                    if (data == null) {
                        ToastUtil.show("当前还没有创建简历");
                    } else if (data.getResumeImg().isEmpty()) {
                        ToastUtil.show("当前还没有创建简历图片");
                        new Handler().postDelayed(() -> {
                            data.setType(2);
                            ResumeStyleLookActivity.froward(ChatActivity.this, data, 2);
                        }, 1500);
                    } else {
                        ImgLoader.displayBitmap(data.getResumeImg(), bitmap -> {
                            Uri uri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, null, null));
                            MessageInfo info = MessageInfoUtil.buildImageMessage(uri, true);
                            mChatLayout.sendMessage(info, false);
                            // Runs inside the bitmap callback, so the delivery is recorded only
                            // after the image message has been handed to the chat layout.
                            saveSendResume(mEnterpriseId, String.valueOf(data.getId()), AppConfig.getUserInfo().getId());
                        });
                    }
                }
            });
        });
    }

    final void saveSendResume(String enterpriseid, String resumeId, String userId) {
        // Records that the resume went to the enterprise; the success result is ignored, and
        // errors go through checkApi().
        HttpUtils.enterpriseAcceptResume(enterpriseid, resumeId, userId).observe(this, response -> checkApi(response, new HttpCallBack<Object>() {
            @Override
            public void onSuccess(Object data, String msg) {

            }
        }));
    }

    //发送带视频的消息
    public void sendCustomVideoMessage(VideoContentBean bean) {
        //自定义消息格式  version 文档版本号 businessID 业务标识 content 消息内容
        CustomVideoMessage customMessage = new CustomVideoMessage();
        // The message body is this object serialized with fastjson and sent as bytes: version 4,
        // business id "share_video" and the video bean as content.
        customMessage.version = 4;
        customMessage.businessID = "share_video";
        customMessage.content = bean;

//自定义消息被封装到MessageInfo类中
        MessageInfo messageInfo = new MessageInfo();

//将自定义消息类转为json字符串，通过V2TIMManager创建自定义消息
        byte[] mCustomMessageBodyByte = JSON.toJSONString(customMessage).getBytes();
        V2TIMMessage message = V2TIMManager.getMessageManager().createCustomMessage(mCustomMessageBodyByte);
        messageInfo.setSelf(true);
        messageInfo.setTimMessage(message);
        // The time is stored in seconds; for example, 1700000000123 ms becomes 1700000000.
        messageInfo.setMsgTime(System.currentTimeMillis() / 1000);
//自定义消息类型
        messageInfo.setMsgType(0x80);
//发送者
        messageInfo.setFromUser(V2TIMManager.getInstance().getLoginUser());
//最近会话消息展示
        messageInfo.setExtra("视频分享");
//发送消息
        mChatLayout.sendMessage(messageInfo, false);
        // Clearing the stored video info stops onResume() from sending the same share again the
        // next time the screen resumes.
        AppConfig.setVideoInfo("");
    }

    @Override
    public void onBackPressed() {
        // The talk-dialog flag is reset to 0 before leaving; cancelVideo() resets the same flag on
        // every resume.
        AppConfig.setIsShowTalkDialog(0);
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A video chosen on another screen is left in AppConfig as JSON, and it is sent when this
        // screen comes back.
        if (!AppConfig.getVideoInfo().isEmpty()) {
            sendCustomVideoMessage(JSON.parseObject(AppConfig.getVideoInfo(), VideoContentBean.class));
        }
        if (popWnd != null) {
            popWnd.dismiss();
        }
        LogUtil.d("IsShowTalkDialog=" + AppConfig.getIsShowTalkDialog());
        // Each resume posts chat status 1 for this pair, and both video flags in the per-user
        // preferences file are set to false.
        cancelVideo();
        boolean isFirst = AppConfig.getIsFirstFtf();
        // The preferences file name is the SDK app id, a hyphen, the logged-in user and the suffix
        // "userId", so each login user gets separate flags.
        SharedPreferenceUtils.putData(TUIKit.getAppContext().getSharedPreferences(TUIKitConfigs.getConfigs().getGeneralConfig().getSDKAppId() + "-" + V2TIMManager.getInstance().getLoginUser() + "userId", MODE_PRIVATE),
                "startVideo", false);
        SharedPreferenceUtils.putData(TUIKit.getAppContext().getSharedPreferences(TUIKitConfigs.getConfigs().getGeneralConfig().getSDKAppId() + "-" + V2TIMManager.getInstance().getLoginUser() + "userId", MODE_PRIVATE),
                "userEnter", false);
        if (isVideo && isShowDialog) {
            isVideo = false;
        }
    }

    /**
     * Read from the "isShowDialog" extra. For workers it decides whether sendVideo() posts status
     * 4 before starting the call.
     */
    boolean isShowDialog = false;
    /**
     * Set true whenever sendVideo() starts a call.
     */
    boolean isStartVideo = false;

    final void addInterViewRecord(String useride, String enterpriseid, String interviewerId) {
        Log.e("useride==", useride + "===" + enterpriseid);

        // Posts the interview record; success is ignored, and only failures or session resets
        // reach checkApi()'s other branches.
        HttpUtils.interviewRecord(useride, enterpriseid, interviewerId).observe(this, response -> checkApi(response, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
            }
        }));
    }


    final void checkIsFirts(String useride, String enterpriseid, String interviewerId, int type) {
        HttpUtils.checkIsFirts(useride, enterpriseid, interviewerId).observe(this, response -> checkApi(response, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                Log.e("videoStatus", "checkisfiret==" + useride + "==" + enterpriseid + "==" + interviewerId);
                Log.e("videoStatus", "checkisfiret==" + data);
                // A response of "0" sets the first-interview flag to true and any other value sets
                // it to false; onResume() reads this flag.
                if (data.equalsIgnoreCase("0")) {
                    AppConfig.setIsFirstFtf(true);
                } else {
                    AppConfig.setIsFirstFtf(false);
                }
            }
        }));
    }

    private void getPersonalInffId(String userId, String enterpriseid, int type) {
        // Resolves the enterprise and user ids for the pair. Type 1 checks whether this is a first
        // interview, and any other type writes an interview record with the current user as the
        // candidate.
        HttpUtils.getPersonalInffId(userId, enterpriseid).observe(this, response -> checkApi(response, new HttpCallBack<CompanyInfoBean>() {
            @Override
            public void onSuccess(CompanyInfoBean data, String msg) {
                if (type == 1) {
                    checkIsFirts(AppConfig.getUserInfo().getId(), data.getEnterpriseId() + "", data.getUserId() + "", type);
                } else {
                    addInterViewRecord(AppConfig.getUserInfo().getId(), data.getEnterpriseId() + "", data.getUserId() + "");
                }

            }
        }));
    }

    public <T> void checkApi(ApiResponse<T> listApiResponse, HttpCallBack<T> listHttpCallBack) {
        // Success passes data and message to onSuccess. CODE_INVALID shows the message, opens
        // login, clears preferences and closes all activities. A message equal to the
        // token-expired text does the same without the toast. Every other response goes to onError
        // with its code and message.
        if (listApiResponse.code == ApiResponse.CODE_SUCCESS) {
            listHttpCallBack.onSuccess(listApiResponse.data, listApiResponse.msg);
        }else if(listApiResponse.code == ApiResponse.CODE_INVALID){
            Log.e("checkApi", "600");
            Toast.makeText(this, listApiResponse.msg, Toast.LENGTH_LONG).show();
            NewLoginActivtiy.froward(this);
            SPUtil.clearSP();
            AppManager.getAppManager().finishAllActivity();
        }
        else if(listApiResponse.msg.equals("token失效，请重新登录")){
            SPUtil.clearSP();
            NewLoginActivtiy.froward(this);
            AppManager.getAppManager().finishAllActivity();

        } else{
            listHttpCallBack.onError(listApiResponse.code, listApiResponse.msg);
        }

    }

    public void checkUserType() {
        // Non-workers get the recruiter layout and workers the worker layout; both set the video
        // label.
        if (!AppConfig.isWorker()) {
            initRecruiterView();
        } else {
            initWorkerView();
        }
    }

    /**
     * 发起视频通信
     */
    private void sendVideo() {
        // Only a mute value of 1 lets the call start; any other value shows that the peer has
        // muted this user. Each starting path calls startVideoCall() and then posts own state "4".
        HttpUtils.getShielding2(chatId, chatType).observe(ChatActivity.this, response -> {
            checkApi(response, new HttpCallBack<Integer>() {
                @Override
                public void onSuccess(Integer data, String msg) {
                    if (data == 1) {
                        if (AppConfig.isWorker()) {
                            if (isShowDialog) {
                                // For a worker opened with the dialog flag, chat status 4 is
                                // posted first, with the peer as target and this user as user, and
                                // the call starts only after the server accepts it.
                                ChatStatusBean chatStatusBean = new ChatStatusBean();
                                chatStatusBean.setStatus(4);
                                chatStatusBean.setTargetId(Integer.parseInt(chatId));
                                chatStatusBean.setTargetIdentity(Integer.parseInt(chatType));
                                chatStatusBean.setUserId(Integer.parseInt(AppConfig.getUserInfo().getId()));
                                chatStatusBean.setUserIdentity(AppConfig.USER_TYPE);
                                HttpUtils.postSetChatStatus(chatStatusBean).observe(ChatActivity.this, response1 -> {
                                    checkApi(response1, new HttpCallBack<Object>() {
                                        @Override
                                        public void onSuccess(Object data, String msg) {
                                            isVideo = true;
                                            isStartVideo = true;
                                            inputLayout.startVideoCall();
                                            changeStatus("4");
                                        }
                                    });
                                });
                            } else {
                                isVideo = false;
                                isStartVideo = true;
                                inputLayout.startVideoCall();
                                changeStatus("4");
                            }
                        } else {
                            isVideo = false;
                            isStartVideo = true;
                            inputLayout.startVideoCall();
                            changeStatus("4");

                        }
                    } else {
                        ToastUtil.show("对方已将您添加至免打扰");
                    }
                }
            });

        });
    }

    private void cancelVideo() {
        AppConfig.setIsShowTalkDialog(0);
        ChatStatusBean chatStatusBean = new ChatStatusBean();
        chatStatusBean.setStatus(1);
        // The roles are the reverse of those in sendVideo(): this user is the target and the peer
        // is the user. For example, own id "20" with chat id "15-2" gives target 20 and user 15
        // with identity 2.
        chatStatusBean.setTargetId(Integer.parseInt(AppConfig.getUserInfo().getId()));
        chatStatusBean.setTargetIdentity(AppConfig.USER_TYPE);
        chatStatusBean.setUserId(Integer.parseInt(chatId));
        chatStatusBean.setUserIdentity(Integer.parseInt(chatType));
        HttpUtils.postSetChatStatus(chatStatusBean).observe(this, response -> {
            checkApi(response, new HttpCallBack<Object>() {
                @Override
                public void onSuccess(Object data, String msg) {


                }
            });
        });
    }

    private void getCompanyInfoByChild(String chatId) {
        // Loads the enterprise for the given child id and uses its head image as the avatar URL in
        // the message list.
        HttpUtils.getEnterpriseInfoByChildId(chatId).observe(ChatActivity.this, response -> {
            checkApi(response, new HttpCallBack<EnterpriseInfoBean>() {
                @Override
                public void onSuccess(EnterpriseInfoBean data, String msg) {
                    messageLayout.setAvatarUrl(data.getHeadImg());
                }
            });
        });
    }

    final void changeStatus(String status) {
        // Posts this user's own state string: "1" after a videoStatus code 2 or 3, and "4" after a
        // call starts.
        HttpUtils.postUpdateState(status).observe(this, listApiResponse -> {
            checkApi(listApiResponse, new HttpCallBack<Object>() {
                @Override
                public void onSuccess(Object data, String msg) {

                }
            });
        });
    }

    private void saveContent(String userid, String enteriseid) {
        // The id of the last user whose evaluation succeeded is stored, so repeated code-9 events
        // for the same user post only once. It is stored only on success, so a failed post is sent
        // again on the next event.
        if (AppConfig.getIsSaveFtf().equalsIgnoreCase(userid)) {
            return;
        }
        HttpUtils.postInterviewEvaluate(userid, enteriseid, String.valueOf(AppConfig.USER_TYPE)).observe(this, listApiResponse -> {
            checkApi(listApiResponse, new HttpCallBack<Object>() {
                @Override
                public void onSuccess(Object data, String msg) {
                    AppConfig.setIsSaveFtf(userid);
                }
            });
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("videoStatus", "onDestroy");
    }

}
