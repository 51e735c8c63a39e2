/*
 * Shared base for live-room screens. onCreate sets up sharing, reads the chat server address and
 * registers for transition flags 5, 6 and 100; subclasses then call initViews and connectSocket to
 * wire the list views and the socket client. All six chat, gift, sofa, guard, kick and mute socket
 * events share one listener, while connect, join and disconnect each have their own. Most view
 * changes are posted as Runnables to the main handler from AppContext, so they run on the main
 * thread whatever thread the caller is on. Room members are kept both in chatUsers, in display
 * order, and in chatUserMap, by user id, and the add and remove paths update the two together.
 */
package com.pelletia.jiuwei.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.nodemedia.LivePlayer;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import app.adapter.ChatMessageAdapter;
import app.adapter.ChatUserAdapter;
import app.api.ApiRequests;
import app.core.AppContext;
import app.data.BannerCache;
import app.data.ChatAnimator;
import app.data.ReportOptionCache;
import app.data.TransitionListener;
import app.data.TransitionManager;
import app.dialog.DialogHelper;
import app.dialog.UserInfoDialog;
import app.imageloader.ImageLoader;
import app.socket.SocketClient;
import app.socket.SocketEventListener;
import app.socket.SocketFactory;
import app.common.ToastUtil;
import app.util.AppUtils;
import app.util.UmengManager;

import com.pelletia.core.widget.PullToRefreshListView;
import com.pelletia.jiuwei.R;
import com.pelletia.jiuwei.application.AppPrefs;
import com.pelletia.jiuwei.bean.AppActivity;
import com.pelletia.jiuwei.bean.BannerDataResult;
import com.pelletia.jiuwei.bean.ChatMessage;
import com.pelletia.jiuwei.bean.ChatUser;
import com.pelletia.jiuwei.bean.IllegalOptionBeanResult;
import com.pelletia.jiuwei.bean.ReportResult;
import com.pelletia.jiuwei.bean.SendMessageObject;
import com.pelletia.jiuwei.bean.ShareBean;
import com.pelletia.jiuwei.bean.TransitionMessage;
import com.pelletia.jiuwei.bean.UserInfo;
import com.pelletia.jiuwei.myview.HorizontalListView;
import com.pelletia.jiuwei.widget.AnimationLayout;
import com.pelletia.jiuwei.widget.AppActivityPopup;
import com.pelletia.jiuwei.widget.ChatInputPopup;
import com.pelletia.jiuwei.widget.GameWebPopup;
import com.pelletia.jiuwei.widget.MarqueeTextView;
import com.pelletia.jiuwei.widget.ReportPopup;
import com.pelletia.jiuwei.widget.SofaGuardPopup;
import com.pelletia.jiuwei.widget.periscope.PeriscopeLayout;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseLiveActivity extends BaseActivity implements View.OnClickListener, TransitionListener {
    protected TextView primaryTextView;
    protected TextView secondaryTextView;
    protected MarqueeTextView noticeTextView;

    protected ImageView chatButton;
    protected ImageView rankButton;
    protected ImageView exitButton;
    protected ImageView shareButton;

    protected String goodNumber;
    protected String streamId;
    protected UserInfo userInfo;           // 用户对象
    protected PeriscopeLayout periscopeLayout;        // 点击动画
    protected ScheduledExecutorService timerExecutor;
    protected AnimationLayout animationLayout;    // 礼物动画
    protected ChatAnimator messageRenderer;  // 礼物消息队列
    private AppActivityPopup liveListPopup;
    private GameWebPopup gamePopup;
    String TAG = "BaseLiveActivity";
    //socket
    public SocketClient chatClient = null;
    protected ChatInputPopup userCardPopup = null;
    protected UserInfoDialog userListDialog = null;
    protected String roomNo = "";
    protected String currentUserId;
    protected String serverAddress = "";
    /**
     * Mirrors chatUsers by user id. addChatUser, removeChatUser and the eviction step change both
     * together, and showUserById and addChatMessage look users up here.
     */
    protected ConcurrentHashMap<String, ChatUser> chatUserMap = new ConcurrentHashMap<String, ChatUser>();
    /**
     * onActivityResult matches this request code; a RESULT_OK result with it makes the client emit
     * doCloseLive with the user id and goodNumber.
     */
    protected int closeLiveRequestCode = 20010;
    protected SofaGuardPopup sofaGuardPopup = null;
    /**
     * Passed to userListDialog.setLimited each time showUserDialog runs.
     */
    protected boolean isMuted = false;
    protected List<AppActivity> activityList;

    protected List<SendMessageObject> pendingMessages;
    protected ChatMessageAdapter messageAdapter;
    protected List<ChatUser> chatUsers;
    protected ChatUserAdapter userListAdapter;
    protected PullToRefreshListView pullToRefreshList;
    protected ListView listView;
    protected HorizontalListView horizontalList;
    protected SurfaceView surfaceView;

    protected ImageView activityListButton;
    protected ImageView gameButton;

    public static final String TYPE_NONE = "-1";
    public static final String TYPE_FIRST = "1";
    public static final String TYPE_SECOND = "2";
    public static final String TYPE_THIRD = "3";
    public static final String TYPE_FOURTH = "4";

    ShareBean shareBean;
    ReportPopup floatWindow;
    /**
     * Checked in addChatUser: once chatUsers holds more than 300 entries, the last one is dropped
     * before each add. For example, at 301 entries one is removed and the new user is added,
     * leaving 301.
     */
    private final int maxChatUsers = 300;

    /**
     * Each listener is built once and holds this activity; connectSocket registers them on every
     * new client.
     */
    private SocketEventListener connListener = new UserListCallback(this);
    private SocketEventListener joinListener = new ChatUserCallback(this);
    private SocketEventListener disconnectListener = new ResultCheckCallback(this);
    private SocketEventListener messageListener = new ChatMessageCallback(this);

    @Override
    public void onCreate(Bundle savedInstance) {
        // ShareSDK setup is wrapped in try so a failure there is only printed and does not stop
        // the activity from being created.
        super.onCreate(savedInstance);
        try {
            ShareSDK.initSDK(this, "YOUR_SHARESDK_APP_KEY");
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.pendingMessages = new LinkedList<>();
        // connectSocket uses serverAddress, so connectSocket has to run after this point.
        this.serverAddress = AppPrefs.nodejsPath.get();
        // Flags 5, 6 and 100 are the ones onTransition handles; onDestroy removes this listener.
        TransitionManager.getInstance().addListener(this, 5, 6, 100);
    }

    /**
     * activityListButton, gameButton, listView and animationLayout must already be assigned by the
     * subclass, or this throws. messageRenderer is created here, and addChatMessage and
     * clearLiveState depend on it.
     */
    protected void initViews() {
        BannerCache.getInstance().loadBanner(new BannerCallback(this, BannerDataResult.class));
        activityListButton.setOnClickListener(this);
        gameButton.setOnClickListener(this);
        listView.setFooterDividersEnabled(false);
        listView.setHeaderDividersEnabled(false);
        listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        listView.setSelector(R.color.transparent);
        messageRenderer = new ChatAnimator(this, animationLayout.getSerialGiftContainer());
    }

    protected abstract String getRoomType();

    /**
     * Handlers are registered before connect, and the onSocketConnected hook runs before connect
     * too, so a subclass can add its own handlers in time for the first events. Any exception is
     * only printed, and chatClient keeps whatever value create returned.
     */
    protected void connectSocket() {
        try {
            chatClient = SocketFactory.create(serverAddress);
            chatClient.on("Conn", this.connListener);
            chatClient.on("join", this.joinListener);
            chatClient.on("onUserdisconnect", this.disconnectListener);
            chatClient.on("showmsg", this.messageListener);
            chatClient.on("grabSofaMsg", this.messageListener);
            chatClient.on("buyGuardMsg", this.messageListener);
            chatClient.on("sendGiftMsg", this.messageListener);
            chatClient.on("liveKickOutMsg", this.messageListener);
            chatClient.on("liveShutUpMsg", this.messageListener);
            this.onSocketConnected(chatClient);
            chatClient.connect();
            sendConnectMessage();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void sendConnectMessage() {
        try {
            if (chatClient != null) {
                // The payload is built from userInfo and roomNo, so both must be set before the
                // socket is connected.
                String params = ChatUser.toJson2(userInfo, roomNo);
                JSONObject jb = new JSONObject(params);
                chatClient.emit("cnn", jb);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // leaveroom is emitted before disconnect so that it goes out while the connection is still
        // open.
        if (this.chatClient != null) {
            this.chatClient.emit("leaveroom");
            this.chatClient.disconnect();
        }
        this.chatClient = null;
        // shutdownNow stops the TickTask scheduled by startTimer so it no longer fires after the
        // activity is gone.
        if (this.timerExecutor != null) {
            this.timerExecutor.shutdownNow();
        }
        if (this.messageRenderer != null) {
            this.messageRenderer.stop();
        }
        TransitionManager.getInstance().removeListener(this);
        super.onDestroy();
    }

    private void addPlaceholderMessage() {
        AppContext.getInstance().getMainHandler().post(new AddEmptyMessageRunnable(this));
    }

    void removeChatUser(String userId) {
        // Stops at the first entry whose id matches. The map entry is removed only when the user
        // is found in the list, and refreshUserList runs either way.
        for (Iterator<ChatUser> iterator = this.chatUsers.iterator(); iterator.hasNext(); ) {
            ChatUser user = iterator.next();
            if (user.getUserid().equals(userId)) {
                this.chatUserMap.remove(userId);
                iterator.remove();
                break;
            }
        }
        refreshUserList();
    }

    @Override
    public void onClick(View v) {
        // Each popup is created on first use and reused afterwards. The click is logged through
        // UmengManager before the popup is shown.
        if (v == activityListButton) {
            UmengManager.onEvent(this, "liveroom_activity");
            if (liveListPopup == null) {
                liveListPopup = new AppActivityPopup(this, activityList);
                liveListPopup.setListener(new ChatRefreshListener(this));
            }
            liveListPopup.show(v);
        } else if (v == gameButton) {
            UmengManager.onEvent(this, "liveroom_game");
            if (gamePopup == null) {
                gamePopup = new GameWebPopup(this, goodNumber);
            }
            gamePopup.show(v);
        } else {
            if (v == exitButton) {
                showExitDialog();
            } else {
                if (v == chatButton) {
                    // A null user opens the chat input with no particular target.
                    showUserCard(null);
                } else {
                    if (v == rankButton) {
                        showUserList();
                    } else {
                        if (v == shareButton) {
                            shareRoom(false);
                        }
                    }
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // The back key is consumed and only shows the exit dialog; the activity finishes only
        // through FinishClickListener.
        if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            showExitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    protected void showExitDialog() {
        DialogHelper.showMessageWithListener(this, getString(R.string.leave_play), new FinishClickListener(this));
    }

    protected void showSendMessage(SendMessageObject result) {
        AppContext.getInstance().getMainHandler().post(new AppendMessageRunnable(this, result));
    }

    protected synchronized void refreshUserList() {
        // runOnUiThread lets socket callbacks on any thread ask for the refresh.
        runOnUiThread(new SearchResultUpdater(this));
    }

    private void incrementUserCount() {
        AppContext.getInstance().getMainHandler().post(new IncrementCounterRunnable(this));
    }

    /** The first socket answer marks the room ready (see addPlaceholderMessage). */
    final void hideLoading() {
        addPlaceholderMessage();
    }

    /** A newly joined user counts one more in the header. */
    final void notifyUserListChanged() {
        incrementUserCount();
    }

    protected void setHeaderInfo(String avatar, String name, String number) {
        try {
            primaryTextView.setText(name);
            secondaryTextView.setText(number);
            ImageLoader.load(this, rankButton, avatar);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTransition(TransitionMessage message) {
        // For flag 100, a non-empty para is ignored, while an empty or missing para shows a toast
        // and finishes. For flags 5 and 6, the action is emitted with value parsed as JSON. A
        // parse error is only printed, and the flag 5 removal of the user id in para still runs.
        if (message.getFlag() == 100) {
            String para = message.getParam("para");
            if (!TextUtils.isEmpty(para)) {
                return;
            }
            finishWithError();
        } else {
            String action = message.getParam("action");
            String value = message.getParam("value");
            try {
                this.chatClient.emit(action, new JSONObject(value));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (message.getFlag() == 5) {
                String param = message.getParam("para");
                removeChatUser(param);
            }
        }
    }

    /**
     * 分享
     */
    protected void shareRoom(boolean flag) {
        // The first call asks the server for share info through ShareCallback, which carries flag
        // along. Later calls reuse shareBean. Nothing happens when both shareBean and userInfo are
        // null.
        if (shareBean == null) {
            if (userInfo != null) {
                ApiRequests.getShareInfo(userInfo.getUserid()).execute(new ShareCallback(this, ShareBean.class, flag));
            }
        } else {
            showShareDialog(shareBean, flag);
        }
    }

    void showShareDialog(ShareBean shareBean, boolean load) {
        OnekeyShare oks = new OnekeyShare();
        // avatarUsage is read from the shareBean field rather than from the parameter, so the
        // field must already be set when this is called.
        String avatarUsage = this.shareBean.getFaceDefault();
        oks.setSilent(true);
        // Only the value "1" turns on the default face; any other value, including null, turns it
        // off.
        oks.setmIsFaceUseDefault("1".equals(avatarUsage));
        oks.setTitle(shareBean.getTitle());
        oks.setTitleUrl(shareBean.getTitleUrl());
        oks.setText(shareBean.getContent() + " " + shareBean.getTitleUrl());
        // The image URL is the server host joined with the user's big head picture path, so
        // userInfo must be non-null here.
        oks.setImageUrl(ApiRequests.getServerHost() + userInfo.getBigheadpic());
        oks.setSite(getString(R.string.app_name));
        oks.setShareContentCustomizeCallback(new ShareContentCustomizer(this, avatarUsage));
        oks.setCallback(new LiveShareListener(this));
        // customizeShare runs after every default field has been set, so whatever a subclass sets
        // there overrides the defaults.
        if (load) {
            customizeShare(oks, avatarUsage);
        }
        oks.show(BaseLiveActivity.this);
    }

    protected void customizeShare(OnekeyShare oks, String avatarUsage) {
    }

    protected void showUserDialog(ChatUser user) {
        if (userListDialog == null) {
            userListDialog = new UserInfoDialog(this);
        }
        // The dialog is shared with showUserList, which installs a different listener, so the
        // listener is set again on every call.
        userListDialog.setPrivateChatListener(new UserSelectListener(this));
        userListDialog.show();
        userListDialog.setLimited(isMuted);
        userListDialog.showUser(userInfo, roomNo, user);
    }

    protected void showUserCard(ChatUser user) {
        if (userCardPopup == null) {
            userCardPopup = new ChatInputPopup(this);
            userCardPopup.setSender(new ChatEventDispatcher(this));
        }
        // The popup is created even when userInfo is null, but it is only shown once userInfo is
        // set.
        if (userInfo != null) {
            userCardPopup.show(chatButton, roomNo, userInfo, user);
        }
    }

    protected void showUserList() {
        if (userListDialog == null) {
            userListDialog = new UserInfoDialog(this);
        }
        userListDialog.setActionListener(new PanelCallback(this));
        userListDialog.show();
        userListDialog.showTelrorio(userInfo, canShowUserList());
    }

    protected void onFollowChanged(boolean follow) {
    }

    protected boolean canShowUserList() {
        return false;
    }

    protected void showUserById(String userId) {
        // Ids that are not in the map are ignored silently.
        if (this.chatUserMap.containsKey(userId)) {
            showUserDialog(this.chatUserMap.get(userId));
        }
    }

    protected void startCountdown(long duration) {
        // Ticks every 1000 ms until duration runs out.
        new SendCodeCountDown(this, duration, 1000).start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The wallet's exchange request reloads an existing game popup whatever the result code.
        if (requestCode == MyXiuDouActivity.REQUEST_CODE_EXCHANGE) {
            if (gamePopup != null) {
                gamePopup.reload();
            }
        }
        // userInfo and chatClient must be non-null; otherwise the exception is only printed and
        // nothing is emitted.
        if (resultCode == RESULT_OK && requestCode == closeLiveRequestCode) {
            try {
                JSONObject jo = new JSONObject();
                jo.put("userid", userInfo.getUserid());
                jo.put("goodnum", goodNumber);
                chatClient.emit("doCloseLive", jo);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    protected void onChatLoaded() {
    }

    // Subclasses have private methods of the same names, so the helpers reach these through the class.
    static void loadIllegalOptions(BaseLiveActivity activity) {
        activity.loadIllegalOptions();
    }

    static void captureAndReport(BaseLiveActivity activity, String reportId, String streamId) {
        activity.captureAndReport(reportId, streamId);
    }

    private void loadIllegalOptions() {
        ReportOptionCache.getInstance().loadOptions(new IllegalOptionCallback2(this, IllegalOptionBeanResult.class));
    }

    private void captureAndReport(String reportId, String streamId) {
        // Grabs the current player frame into cap.jpg in the cache directory. The report is
        // uploaded only when the capture succeeds; if it fails, nothing happens.
        String captureFile = AppUtils.getCacheDirectory() + "/cap.jpg";
        if (LivePlayer.capturePicture(captureFile)) {
            try {
                ApiRequests.addReport(this.userInfo.getUserid(), reportId, streamId, new File(captureFile))
                        .execute(new ReportCallback(this, ReportResult.class));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    protected void onSocketConnected(SocketClient client) {
    }

    /**
     * 加/减金币
     */
    synchronized final void addCoins(String currencyNum) {
        try {
            if (!TextUtils.isEmpty(currencyNum) && !TextUtils.equals(currencyNum, "0")) {

                int num = Integer.parseInt(userInfo.getEarnmoney());
                int increase = Integer.parseInt(currencyNum);
                num = num + increase;
                AppContext.getInstance().getMainHandler().post(new UpdateCountRunnable(this, num));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void onSocketReady() {
    }

    void addChatUser(ChatUser user) {
        // Eviction removes the last list entry, whichever user that is.
        if (this.chatUsers.size() > this.maxChatUsers) {
            int index = this.chatUsers.size() - 1;
            this.chatUserMap.remove(this.chatUsers.get(index).getUserid());
            this.chatUsers.remove(index);
        }
        // With a duplicate id the map entry is replaced, but the list gains a second entry.
        this.chatUserMap.put(user.getUserid(), user);
        // Ids starting with "-" are appended at the end, and all others go to the front.
        if (user.getUserid().startsWith("-")) {
            this.chatUsers.add(user);
            return;
        }
        this.chatUsers.add(0, user);
    }


    protected void startTimer() {
        // The old executor is shut down first, so calling this again never leaves two tickers
        // running.
        if (this.timerExecutor != null) {
            this.timerExecutor.shutdownNow();
        }
        this.timerExecutor = Executors.newSingleThreadScheduledExecutor();
        // TickTask first runs after 1000 ms and then every 1000 ms, on the executor thread rather
        // than the main thread.
        this.timerExecutor.scheduleAtFixedRate(new TickTask(this), 1000, 1000, TimeUnit.MILLISECONDS);
    }


    void addMessageToUi(ChatMessage chatMessage) {
        // addMessageToUi, addNoticeMessage, showLikeAnimation and showJoinMessage only post a
        // Runnable, so their view work happens later on the main thread.
        AppContext.getInstance().getMainHandler().post(new ShowMessageRunnable(this, chatMessage));
    }

    void addNoticeMessage(ChatMessage chatMessage) {
        AppContext.getInstance().getMainHandler().post(new AddMessageRunnable(this, chatMessage));
    }

    final void showLikeAnimation(String info) {
        AppContext.getInstance().getMainHandler().post(new ChatSendRunnable(this, info));
    }

    protected synchronized void addChatMessage(ChatMessage chatMessage) {
        // A sender not found in chatUserMap is passed to the renderer as null.
        ChatUser chatUser = this.chatUserMap.containsKey(chatMessage.getUserid()) ? this.chatUserMap.get(chatMessage.getUserid()) : null;
        this.messageRenderer.enqueue(chatMessage, chatUser);

    }


    /**
     * onTransition calls this for flag 100 when para is empty.
     */
    protected void finishWithError() {
        ToastUtil.show(R.string.app_error);
        finish();
    }

    protected void onStartPlay() {
    }

    protected void clearLiveState() {
        // If one step throws, the remaining steps are skipped and the exception is only printed.
        try {
            messageRenderer.stop();
            animationLayout.getSerialGiftContainer().removeAllViews();
            noticeTextView.setVisibility(View.INVISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void showJoinMessage(String joinMsg) {
        AppContext.getInstance().getMainHandler().post(new ShowTextRunnable(this, joinMsg));
    }

    private final String capturePath = "/cap.jpg";
    final Handler uiHandler = new CountdownHandler(this);

}
