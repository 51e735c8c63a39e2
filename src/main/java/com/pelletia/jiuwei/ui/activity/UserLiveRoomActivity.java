/*
 * Plays a host's live stream to a viewer and runs the room around it. onCreate reads the host id,
 * room number and cover path from the Intent, binds the views and starts the player, then asks the
 * server to enter the room. EnterLiveRoomCallback hands the result back through access$3300 to
 * onRoomInfoLoaded, which checks ban and live state, fills in the header, opens the chat socket
 * and starts the timers. Fields such as goodNumber, streamId, chatClient and the message lists are
 * shared with BaseLiveActivity. releaseResources tears all of this down, both on destroy and in
 * onNewIntent before switching rooms; touch swipes page a ViewFlipper.
 */
package com.pelletia.jiuwei.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import cn.nodemedia.LivePlayer;

import app.adapter.ChatMessageAdapter;
import app.adapter.ChatUserAdapter;
import app.api.ApiRequests;
import app.common.ScreenUtils;
import app.common.ToastUtil;
import app.core.AppContext;
import app.core.ThreadPools;
import app.data.TransitionManager;
import app.data.UserManager;
import app.dialog.DialogHelper;
import app.imageloader.ImageLoader;

import com.google.gson.Gson;
import com.pelletia.core.widget.PullToRefreshListView;
import com.pelletia.jiuwei.R;
import com.pelletia.jiuwei.application.AppPrefs;
import com.pelletia.jiuwei.application.MyApplication;
import com.pelletia.jiuwei.application.UserPrefs;
import com.pelletia.jiuwei.bean.ChatMessage;
import com.pelletia.jiuwei.bean.EnterLiveRoomResult;
import com.pelletia.jiuwei.bean.MessageObject;
import com.pelletia.jiuwei.bean.MyDriversInfoBean;
import com.pelletia.jiuwei.bean.SendMessageObject;
import com.pelletia.jiuwei.bean.TransitionMessage;
import com.pelletia.jiuwei.myview.HorizontalListView;
import com.pelletia.jiuwei.myview.KeyboardLayout;
import com.pelletia.jiuwei.widget.AnimationLayout;
import com.pelletia.jiuwei.widget.GiftPopupWindow;
import com.pelletia.jiuwei.widget.MarqueeTextView;
import com.pelletia.jiuwei.widget.SofaGuardPopup;
import com.pelletia.jiuwei.widget.periscope.PeriscopeLayout;

import java.util.LinkedList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 正在直播页面
 * 观众播放主播直播的页面
 * 
 */

public class UserLiveRoomActivity extends BaseLiveActivity implements
        View.OnTouchListener {
    private KeyboardLayout keyboardLayout;// 键盘布局
    ImageView coverImage;
    ProgressBar loadingBar;
    HorizontalScrollView scrollView;
    private ViewFlipper viewFlipper;
    /**
     * X position of the last ACTION_DOWN, compared with touchUpX in onTouch to detect a swipe.
     */
    private float touchDownX;
    private float touchUpX;
    private String tag = "UserLiveRoomActivity";
    // 礼物面板
    GiftPopupWindow giftPopup = null;
    /**
     * Host user id from the Intent; onNewIntent compares it to skip reloading the same room.
     */
    private String telrorioUid;
    private ImageView shareButton3,giftButton;
    ImageView followButton;
    private ImageView fullscreenButton, illegalOptionButton;
    /**
     * Video size used by restoreVideoSize and expandVideo; both divide by these values, so they
     * must be non-zero before either runs.
     */
    float videoWidth, videoHeight;
    /**
     * Null until onRoomInfoLoaded runs, and null again if the server returns nothing; the click
     * and follow handlers check it first.
     */
    protected EnterLiveRoomResult roomInfo;
    private final String STATE_ON = "1";
    private final String STATE_OFF = "0";
    public static final long COUNTDOWN_MILLIS = 180000L;// 倒计时，3分钟
    public static final long COUNTDOWN_INTERVAL = 2000L;// 倒计时刷新间隔
    /**
     * At most one timer exists at a time: restartCountDown cancels any previous one, and
     * releaseResources cancels it on teardown.
     */
    private CountDownTimer countDownTimer = null;

    /**
     * checkFreeGifts and releaseResources remove MSG_TIMEOUT from this handler to cancel a pending
     * timeout message.
     */
    Handler handler = new LiveRoomHandler2(this);
    private final int MSG_TIMEOUT = 100;
    /**
     * Copy of UserPrefs.freeGiftCount, read in checkFreeGifts.
     */
    int freeGiftCount = 0;

    // 供同包内的回调类调用
    static void access$3300(UserLiveRoomActivity activity, EnterLiveRoomResult responseObject) {
        // Runs onRoomInfoLoaded on the server response, which may be null.
        activity.onRoomInfoLoaded(responseObject);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout is set before the superclass onCreate runs, so the view tree already exists
        // while it does.
        setContentView(R.layout.activity_user_live_room);
        super.onCreate(savedInstanceState);
        readIntent();
        findViews();
        initPlayer();
        // A player that failed to load has finished the screen; nothing may call it again.
        if (isFinishing()) {
            return;
        }
        startStream();
        enterRoom();
        // Listens for transition flags 1, 2 and 4; onTransition refreshes the SofaGuardPopup for 1
        // and 2 and passes every flag on to the superclass.
        TransitionManager.getInstance().addListener(this, 1, 2, 4);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.hasExtra("telrorio_uid")) {
            // Opening the room already on screen changes nothing. An Intent without telrorio_uid
            // still reloads, reusing the current ids.
            if (telrorioUid.equals(intent.getStringExtra("telrorio_uid"))) {
                return;
            }
            telrorioUid = intent.getStringExtra("telrorio_uid");
            goodNumber = intent.getStringExtra("telrorio_roomno");
            streamId = intent.getStringExtra("telrorio_cover");
        }
        // The popups are dropped so that the next click rebuilds them with the new room's data.
        sofaGuardPopup = null;
        giftPopup = null;
        // The old stream, socket and lists are torn down before the views are rebound and the new
        // room starts; the cover and loading bar are shown again meanwhile.
        releaseResources();
        loadingBar.setVisibility(View.VISIBLE);
        coverImage.setAlpha(1f);
        coverImage.setVisibility(View.VISIBLE);
        findViews();
        initPlayer();
        startStream();
        enterRoom();
    }

    /**
     * 进入直播间
     * 
     * @param context
     * @param telrorioUid 主播用户ID
     * @param goodNumber
     * @param streamId 主播空间封面
     */
    public static void start(Context context, String telrorioUid,
                             String liveUserID, String goodNumber, String streamId) {
        Intent intent = new Intent(context, UserLiveRoomActivity.class);
        intent.putExtra("telrorio_uid", telrorioUid);
        // The room number extra prefers liveUserID and falls back to goodNumber when it is null or
        // empty; for example, liveUserID "" with goodNumber "8888" stores "8888".
        intent.putExtra("telrorio_roomno",
                TextUtils.isEmpty(liveUserID) ? goodNumber : liveUserID);
        intent.putExtra("telrorio_cover", streamId);
        context.startActivity(intent);
    }

    /** 找到控件并进行处理 */
    private void findViews() {
        coverImage = (ImageView) findViewById(R.id.liveCover);
        loadingBar = (ProgressBar) findViewById(R.id.progressBar);
        // The cover path is joined to the server host and shown blurred with radius 35.
        ImageLoader.loadBlurred(this, coverImage,
                ApiRequests.getServerHost() + streamId, R.drawable.default_cover,
                35F);
        keyboardLayout = (KeyboardLayout) findViewById(R.id.keyboard_layout);
        keyboardLayout.setOnkbdStateListener(new LiveRoomDialogListener(this));
        pullToRefreshList = (PullToRefreshListView) findViewById(R.id.listview);
        listView = (ListView) pullToRefreshList.getRefreshableView();
        listView.setVerticalScrollBarEnabled(false);
        listView.setFadingEdgeLength(0);
        scrollView = (HorizontalScrollView) findViewById(R.id.scrollview);
        // 消息列表，在页面上为动态改变的列表
        pendingMessages = new LinkedList<>();
        messageAdapter = new ChatMessageAdapter(this, pendingMessages, 0,
                new ChatAdapterListener(this));
        listView.setAdapter(messageAdapter);
        // 在线用户列表
        chatUsers = new LinkedList<>();
        horizontalList = (HorizontalListView) findViewById(R.id.horizontallist);
        horizontalList.setOnItemClickListener(new LiveRoomItemClickListener(this));
        userListAdapter = new ChatUserAdapter(this, chatUsers);
        horizontalList.setAdapter(userListAdapter);
        chatButton = (ImageView) findViewById(R.id.openChat);
        chatButton.setOnClickListener(this);
        fullscreenButton = (ImageView) findViewById(R.id.screenSwitch);
        // Tag "0" means normal size and "1" means expanded; onClick reads it to choose expandVideo
        // or restoreVideoSize.
        fullscreenButton.setTag("0");
        fullscreenButton.setImageResource(R.drawable.fullscreen);
        fullscreenButton.setOnClickListener(this);
        surfaceView = (SurfaceView) findViewById(R.id.surfaceView);
        RelativeLayout.LayoutParams layoutparams = (RelativeLayout.LayoutParams) surfaceView
                .getLayoutParams();
        // The surface starts at full screen size; restoreVideoSize and expandVideo change it
        // later.
        layoutparams.width = ScreenUtils.getScreenWidth();
        layoutparams.height = ScreenUtils.getScreenHeight();
        surfaceView.setLayoutParams(layoutparams);
        rankButton = (ImageView) findViewById(R.id.telrorioDetail);
        rankButton.setOnClickListener(this);
        primaryTextView = (TextView) findViewById(R.id.telrorioNickname);
        secondaryTextView = (TextView) findViewById(R.id.telrorioUid);
        noticeTextView = (MarqueeTextView) findViewById(R.id.noticeInfo);
        activityListButton = (ImageView) findViewById(R.id.activityList);
        gameButton = (ImageView) findViewById(R.id.gameList);
        exitButton = (ImageView) findViewById(R.id.closeButton);
        exitButton.setOnClickListener(this);
        shareButton3 = (ImageView) findViewById(R.id.shareButton);
        shareButton3.setOnClickListener(this);
        giftButton = (ImageView) findViewById(R.id.giftButton);
        giftButton.setOnClickListener(this);
        shareButton = (ImageView) findViewById(R.id.send);
        shareButton.setOnClickListener(this);
        followButton = (ImageView) findViewById(R.id.follow);
        followButton.setOnClickListener(this);
        illegalOptionButton = (ImageView) findViewById(R.id.illegal);
        illegalOptionButton.setOnClickListener(this);
        // The report option is shown only to users whose user type is "10"; having no user info
        // also hides it.
        if (UserManager.getInstance().getUserInfo() == null
                || !UserManager.getInstance().getUserInfo().getUsertype()
                .equals("10")) {
            illegalOptionButton.setVisibility(View.GONE);
        } else {
            illegalOptionButton.setVisibility(View.VISIBLE);
        }
        periscopeLayout = (PeriscopeLayout) findViewById(R.id.periscope);
        animationLayout = (AnimationLayout) findViewById(R.id.animation_layout);
        viewFlipper = (ViewFlipper) findViewById(R.id.viewFlipper);
        viewFlipper.setOnTouchListener(this);
        // Child 1 is shown at start; onTouch swipes to its neighbours.
        viewFlipper.setDisplayedChild(1);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.illegal:
                // Opens the report screen for this host, passing closeLiveRequestCode.
                IlleagalOptionActivity.start(this, telrorioUid,
                        closeLiveRequestCode);
                break;
            case R.id.follow:// 切换状态
                // Always asks to follow; this button offers no unfollow.
                onFollowChanged(true);
                break;
            case R.id.shareButton:// 分享按钮
                // The R.id.shareButton view opens the GiftPopupWindow, which is built once per
                // room and only after the host's info has loaded.
                if (roomInfo != null && roomInfo.getTelrorioUserInfo() != null) {
                    if (giftPopup == null) {
                        giftPopup = new GiftPopupWindow(this,roomInfo);
                        giftPopup
                                .setListener(new LiveRoomActionListener(this));
                    }
                    giftPopup.show(v);
                }
                break;
            case R.id.giftButton:
                if (roomInfo != null) {
                    // The R.id.giftButton view opens the SofaGuardPopup, also built lazily and
                    // kept until onNewIntent clears it.
                    if (sofaGuardPopup == null) {
                        sofaGuardPopup = new SofaGuardPopup(this,roomInfo);
                    }
                    sofaGuardPopup.show(v);
                }
                break;
            case R.id.screenSwitch:// 全屏切换
                if (fullscreenButton.getTag().equals("0")) {
                    expandVideo();
                } else {
                    restoreVideoSize();
                }
                break;
        }
    }

    /** 关注或者去掉关注 */
    @Override
    protected void onFollowChanged(boolean follow) {
        // Does nothing until the room has loaded.
        if (roomInfo == null || roomInfo.getTelrorioUserInfo() == null) {
            return;
        }
        // Uses the host id from the server response, not the Intent value.
        final String telrorioUid = roomInfo.getTelrorioUserInfo().getUserid();
        ApiRequests.addOrDelFriend(telrorioUid, follow).execute(
                new FansCountCallback(this, String.class, follow, telrorioUid));
    }

    /** 请求进入直播间 */
    private void enterRoom() {
        ApiRequests.enterLiveRoom(telrorioUid).execute(
                new EnterLiveRoomCallback(this, EnterLiveRoomResult.class));
    }

    /** enter room */
    void onRoomInfoLoaded(EnterLiveRoomResult responseObject) {
        // Stored before the null check, so a null response also clears any earlier room.
        roomInfo = responseObject;
        if (responseObject == null) {
            return;
        }
        // A banned viewer is told so, and the screen closes before any socket or timer starts.
        if (responseObject.getUserInfo().getBanFlag() == 1) {
            ToastUtil.show(R.string.user_lock_hint);
            finish();
            return;
        } else if (responseObject.getTelrorioUserInfo().getLiveInfo() == null
                || responseObject.getTelrorioUserInfo().getLiveInfo()
                .getLiveStatus().equals("0")) {
            DialogHelper.showMessageWithButtonText(this,
                    getString(R.string.program_leave), new LiveRoomBackClickListener(this),
                    "");
            return;
        }
        userInfo = responseObject.getTelrorioUserInfo();
        currentUserId = responseObject.getUserInfo().getUserId();
        // goodNumber is replaced here, but the stream that onCreate started with the Intent's
        // value is not restarted.
        if (!TextUtils.isEmpty(responseObject.getTelrorioUserInfo().getShowroomno())) {// 优先显示靓号
            goodNumber = responseObject.getTelrorioUserInfo().getShowroomno();
        } else {
            goodNumber = responseObject.getTelrorioUserInfo().getRoomno();
        }
        // Clearing the history runs on a pool thread and is not awaited.
        ThreadPools.getDefaultExecutor().execute(new ClearHistoryRunnable(this));
        // Follow flag 1 hides the button, which also makes canShowUserList return true.
        if (roomInfo.getUserInfo().getFollowFlag() == 1) {
            followButton.setVisibility(View.GONE);
        } else {
            followButton.setVisibility(View.VISIBLE);
        }
        initViews();
        if (responseObject.getUserInfo().getCountdown() > 0) {// 被控麦，禁麦
            DialogHelper.showMessage(this, getString(R.string.free_sound_not_allowed));
            chatButton.setEnabled(false);
            chatButton.setAlpha(0.5f);
            isMuted = true;
            // The server's countdown is scaled by 1000 before it goes to startCountdown, so 30
            // becomes 30000.
            startCountdown(1000 * responseObject.getUserInfo().getCountdown());
        }
        // The socket opens only after the views are set up and the ban and live checks have
        // passed.
        connectSocket();
        setHeaderInfo(ApiRequests.getServerHost() + roomInfo.getTelrorioUserInfo().getBigheadpic(),
                roomInfo.getTelrorioUserInfo().getNickname(), roomInfo.getTelrorioUserInfo()
                        .getLiveInfo().getStreamName());
        startTimer();// 开启计时器
        // Also resets the free-gift countdown for this room.
        checkFreeGifts();
    }

    /** 初始化播放器 */
    private void initPlayer() {
        // Catches Error rather than Exception, so a player library that fails to load ends the
        // screen with a message instead of crashing.
        try {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            LivePlayer.init(this);
            LivePlayer.setDelegate(new PlayerDelegate(this));
        } catch (Error e) {
            e.printStackTrace();
            showToast(getString(R.string.system_res_missing));
            finish();
        }
    }

    /** 启动直播流程 */
    private void startStream() {
        LivePlayer.setUIVIew(surfaceView);
        // Buffer values are in the player library's own units; the play address is the stored RTMP
        // prefix followed by goodNumber.
        LivePlayer.setBufferTime(100);
        LivePlayer.setMaxBufferTime(1000);
        LivePlayer.startPlay(AppPrefs.rtmpPath.get() + goodNumber);
    }

    /** 恢复原尺寸 */
    final void restoreVideoSize() {
        // 按照屏幕宽度对齐
        float screenWidth = ScreenUtils.getScreenWidth();
        float screenHeight = ScreenUtils.getScreenHeight();
        // Height the video would have at full screen width. If that lies strictly between screen
        // width and screen height, the video is scaled to screen height instead and overflows
        // sideways; otherwise the width stays at screen width. On a 1080x1920 screen, a 1280x720
        // video gives height 607.5, while a 720x1000 video gives 1500, so its width becomes 1382.4
        // at height 1920.
        float adjustHeight = videoHeight * screenWidth / videoWidth;
        if (screenWidth < adjustHeight && adjustHeight < screenHeight) {
            screenWidth = videoWidth * screenHeight / videoHeight;
        } else {
            screenHeight = adjustHeight;
        }
        ViewGroup.LayoutParams params = surfaceView.getLayoutParams();
        params.width = (int) screenWidth;
        params.height = (int) screenHeight;
        ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) params;
        // A result wider than it is tall counts as landscape: it sits 75 dp below the top and the
        // full-screen button appears with tag "0"; otherwise the button is hidden.
        if (screenWidth > screenHeight) {
            margin.setMargins(0, ScreenUtils.dpToPx(75), 0, 0);
            fullscreenButton.setVisibility(View.VISIBLE);
            fullscreenButton.setTag("0");
            fullscreenButton.setImageResource(R.drawable.fullscreen);
        } else {
            margin.setMargins(0, 0, 0, 0);
            fullscreenButton.setVisibility(View.GONE);
        }
        surfaceView.setLayoutParams(params);
    }

    /** 宽度撑开到全屏 */
    private void expandVideo() {
        // 按照屏幕高度对齐
        int statusbarHeight = 28;
        // Fills the screen height less a fixed 28 dp and scales width by the same ratio. On a
        // 1080x1920 screen at density 3 with a 1280x720 video, the height is 1836, the ratio 2.55
        // and the width 3264.
        float screenHeight = ScreenUtils.getScreenHeight() - ScreenUtils.dpToPx(statusbarHeight);
        float ratio = screenHeight / videoHeight;
        float screenWidth = videoWidth * ratio;
        ViewGroup.LayoutParams params = surfaceView.getLayoutParams();
        params.width = (int) screenWidth;
        params.height = (int) screenHeight;
        ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) params;
        margin.setMargins(0, 0, 0, 0);
        surfaceView.setLayoutParams(params);
        fullscreenButton.setTag("1");
        fullscreenButton.setImageResource(R.drawable.restore_size);
        // 调节横坐标位置，尽量对称
        int offset = (int) ((screenWidth - ScreenUtils.getScreenWidth()) / 2f);
        AppContext.getInstance().getMainHandler()
                .postDelayed(new ScrollToPositionRunnable(this, offset), 10);
    }

    private void readIntent() {
        readExtras(getIntent());
    }

    private void readExtras(Intent intent) {
        // Without telrorio_uid the three fields keep their current values.
        if (!intent.hasExtra("telrorio_uid")) {
            return;
        }
        telrorioUid = intent.getStringExtra("telrorio_uid");
        goodNumber = intent.getStringExtra("telrorio_roomno");
        streamId = intent.getStringExtra("telrorio_cover");
    }

    @Override
    protected String getRoomType() {
        // Room type reported to the superclass for this viewer screen.
        return "0";
    }

    @Override
    protected void onDestroy() {
        // 首先要释放播放流
        releaseResources();
        super.onDestroy();
    }

    private void releaseResources() {
        try {
            // Order matters: the stream stops and timers end first, then the socket leaves the
            // room before disconnecting, then the lists are emptied and their adapters notified.
            LivePlayer.stopPlay();
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            handler.removeMessages(MSG_TIMEOUT);
            // 关闭socket
            if (chatClient != null) {
                chatClient.emit("leaveroom");
                chatClient.disconnect();
            }
            // Set to null even when it already was, so the old client is not reused for the next
            // room.
            chatClient = null;
            if (messageRenderer != null) {
                messageRenderer.stop();
            }
            chatUsers.clear();
            userListAdapter.notifyDataSetChanged();
            pendingMessages.clear();
            messageAdapter.notifyDataSetChanged();
            chatUserMap.clear();
            clearLiveState();
            // The server leave call runs on a pool thread, and only if a room had loaded and set
            // userInfo.
            if (userInfo != null) {
                ThreadPools.getDefaultExecutor().execute(new LeaveLiveRoomRunnable(this));
            }
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
    }

    @Override
    protected boolean canShowUserList() {
        return followButton.getVisibility() != View.VISIBLE;
    }

    @Override
    public void onTransition(TransitionMessage message) {
        if (message.getFlag() == 1 ||
                message.getFlag() == 2) {
            if (sofaGuardPopup != null) {
                sofaGuardPopup.refresh();
            }
        }
        super.onTransition(message);
    }

    @Override
    protected void onSocketReady() {
        // Runs once the chat socket is ready, and sends only when the user has equipped item info;
        // it needs roomInfo loaded and chatClient set.
        MyDriversInfoBean info = UserManager.getInstance().getUserInfo().getEquipmentinfo();
        if(info != null){
            MessageObject obj = new MessageObject();
            // The message carries the host info and this viewer's id, and the item's commodity
            // fields are copied onto it below.
            SendMessageObject object = SendMessageObject.create("1", "36", MyApplication.getContext().getString(R.string.using_prop),roomInfo.getTelrorioUserInfo(), roomInfo.getUserInfo().getUserId());
            ChatMessage message = (ChatMessage) object.getData();
            message.setCommodityid(info.getCommodityid());
            message.setCommodityName(info.getCommodityname());
            message.setCommodityPic(info.getPcsmallpic());
            message.setCommoditySwf(info.getCommodityswf());
            obj.addMessage(object);
            // Serialized with Gson and reparsed into a JSONObject because emit is given a
            // JSONObject; a parse failure is only logged.
            String login_json = new Gson().toJson(obj);
            try {
                JSONObject jsonObject = new JSONObject(login_json);
                chatClient.emit("sendmsg", jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // ACTION_DOWN returns true so the view keeps receiving the gesture through ACTION_UP.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchDownX = event.getX();
            if (viewFlipper.getDisplayedChild() == 1) {
                periscopeLayout.stopAnimation();
            }
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            touchUpX = event.getX();
            // A horizontal move of more than 100 px counts as a swipe: down at 50 and up at 200
            // shows the previous child. Smaller moves change nothing but are still consumed.
            if (touchUpX - touchDownX > 100) { // 从左向右滑动
                viewFlipper.setInAnimation(AnimationUtils.loadAnimation(this,
                        R.anim.slide_in_left));
                viewFlipper.setOutAnimation(AnimationUtils.loadAnimation(this,
                        R.anim.slide_out_right));
                viewFlipper.showPrevious();
            } else if (touchDownX - touchUpX > 100) { // 从右向左滑动
                viewFlipper.setInAnimation(AnimationUtils.loadAnimation(this,
                        R.anim.slide_in_right));
                viewFlipper.setOutAnimation(AnimationUtils.loadAnimation(this,
                        R.anim.slide_out_left));
                viewFlipper.showNext();
            }
            return true;
        }
        return false;
    }

    final void checkFreeGifts() {
        // Drops any pending timeout message before deciding.
        handler.removeMessages(MSG_TIMEOUT);
        freeGiftCount = UserPrefs.freeGiftCount.get();
        // Below 10 stored free gifts the three-minute countdown restarts; at 10 or more no timer
        // starts.
        if (freeGiftCount < 10) {
            restartCountDown();
        }
    }

    /**
     * 重新开始倒计时
     */
    public void restartCountDown() {
        // Cancelling first keeps a single timer running; 180000 ms at 2000 ms ticks gives 90
        // ticks.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        countDownTimer = new LiveRoomCountDownTimer(this,COUNTDOWN_MILLIS,
                COUNTDOWN_INTERVAL);
        countDownTimer.start();
    }

}
