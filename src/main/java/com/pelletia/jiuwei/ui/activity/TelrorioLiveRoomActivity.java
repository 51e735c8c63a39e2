/*
 * This is the broadcaster's live room. It shows a camera preview through LivePublisher. On start,
 * it asks the server to create a room, publishes the stream to the returned push path plus the
 * room number, connects the chat socket and starts the timer. onChatLoaded ends the broadcast: it
 * stops publishing, announces the end over the socket, disconnects, clears the chat and asks the
 * server to stop the room. previewing tracks whether the preview runs across onCreate, onResume,
 * onStop and onDestroy. stoppedByUser lets exactly one onStop pass without stopping the preview or
 * announcing the background state.
 */
package com.pelletia.jiuwei.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.nodemedia.LivePublisher;
import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.google.GooglePlus;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.twitter.Twitter;

import com.google.gson.Gson;
import com.pelletia.core.widget.PullToRefreshListView;
import com.pelletia.jiuwei.R;
import com.pelletia.jiuwei.bean.ChatMessage;
import com.pelletia.jiuwei.bean.CreateLiveRoomResult;
import com.pelletia.jiuwei.bean.MessageObject;
import com.pelletia.jiuwei.bean.SendMessageObject;
import com.pelletia.jiuwei.bean.SystemInfo;
import com.pelletia.jiuwei.myview.HorizontalListView;
import com.pelletia.jiuwei.myview.KeyboardLayout;
import com.pelletia.jiuwei.widget.AnimationLayout;
import com.pelletia.jiuwei.widget.ItemPopupWindow;
import com.pelletia.jiuwei.widget.MarqueeTextView;
import com.pelletia.jiuwei.widget.PhotoPickerPopup;
import com.pelletia.jiuwei.widget.periscope.PeriscopeLayout;

import app.adapter.ChatMessageAdapter;
import app.adapter.ChatUserAdapter;
import app.adapter.IndicatorAdapter;
import app.api.ApiRequests;
import app.data.SystemInfoManager;
import app.data.UserManager;
import app.dialog.DialogHelper;
import app.dialog.LoadingDialog;
import app.imageloader.ImageLoader;

import app.socket.SocketEventListener;
import app.socket.SocketClient;

import app.common.ScreenUtils;
import util.TimeUtils;
import app.common.ToastUtil;

import java.util.LinkedList;

import org.json.JSONObject;

public class TelrorioLiveRoomActivity extends BaseLiveActivity implements LivePublisher.LivePublishDelegate {

	private String TAG = TelrorioLiveRoomActivity.class.getSimpleName();
	/**
	 * This stays empty until onLiveRoomCreated sets it to the push path followed by goodNumber.
	 */
	private String pushUrl = "";

	private ImageView shareButton2;
	TextView startButton;
	TextView stopButton;
	private TextView closeButton;// 关闭按钮
	private TextView audienceText;
	private TextView earningsText;
	private TextView durationText;
	private ImageView switchCameraButton;
	private LinearLayout startPanel;
	private LinearLayout endPanel;
	// 为 true 时跳过下一次 onStop 的处理
	private boolean stoppedByUser = false;
	/**
	 * Built on the first tap of userPic2 and reused afterwards.
	 */
	private PhotoPickerPopup shareDialog;
	ItemPopupWindow optionsPanel;

	private GridView optionGrid;
	IndicatorAdapter optionAdapter;
	private CreateLiveRoomResult liveRoomResult;
	/**
	 * Set after each startPreview and cleared in onStop and onDestroy. onResume uses it to avoid
	 * starting a second preview.
	 */
	boolean previewing = false;
	private KeyboardLayout keyboardLayout;
	/**
	 * This is 0 until a room is created. showEndStats measures the live duration from it.
	 */
	private long liveStartTime = 0;
	private long liveEndTime = 0;
	/**
	 * True only between startPublish in onLiveRoomCreated and the end or destroy path.
	 * addChatMessage drops messages while it is false.
	 */
	private boolean isLive = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_telrorio_live_room);
		findViews();
		// Must follow findViews: initPublisher starts the preview on surfaceView, which
		// findViews assigns.
		initPublisher();
	}

	private void findViews() {
		keyboardLayout = (KeyboardLayout) findViewById(R.id.keyboardLayout);
		keyboardLayout.setOnkbdStateListener(new TelrorioLiveRoomDialogListener(this));
		startPanel = (LinearLayout) findViewById(R.id.startPanel);
		// Even with a null listener, setOnClickListener marks the panel clickable, so it absorbs
		// taps instead of passing them to the views beneath.
		startPanel.setOnClickListener(null);
		endPanel = (LinearLayout) findViewById(R.id.endPanel);
		shareButton2 = (ImageView) findViewById(R.id.userPic2);
		startButton = (TextView) findViewById(R.id.startLive);
		startButton.setOnClickListener(this);
		// noticeTextView and the other unassigned-looking fields here are inherited from
		// BaseLiveActivity.
		noticeTextView = (MarqueeTextView) findViewById(R.id.noticeTextView);
		optionGrid = (GridView) findViewById(R.id.optionsGrid);
		optionAdapter = new IndicatorAdapter(this);
		optionAdapter.setSelectedPosition(0);
		optionGrid.setAdapter(optionAdapter);
		optionGrid.setOnItemClickListener(new FilterItemClickListener(this));
		shareButton = (ImageView) findViewById(R.id.shareButton);
		shareButton.setOnClickListener(this);
		audienceText = (TextView) findViewById(R.id.likesText);
		earningsText = (TextView) findViewById(R.id.viewersText);
		durationText = (TextView) findViewById(R.id.durationText);
		closeButton = (TextView) findViewById(R.id.closeButton);
		closeButton.setOnClickListener(this);
		stopButton = (TextView) findViewById(R.id.stopButton);
		stopButton.setOnClickListener(this);
		pullToRefreshList = (PullToRefreshListView) findViewById(R.id.chatList);

		listView = pullToRefreshList.getRefreshableView();
		// The adapter shares this list, so clearing it and notifying the adapter empties the chat
		// on screen.
		pendingMessages = new LinkedList<>();
		messageAdapter = new ChatMessageAdapter(this, pendingMessages, 0,
				new ChatAdapterListener(this));
		listView.setAdapter(messageAdapter);
		horizontalList = (HorizontalListView) findViewById(R.id.userList);
		chatUsers = new LinkedList<>();
		horizontalList.setOnItemClickListener(new TelrorioItemClickListener(this));
		userListAdapter = new ChatUserAdapter(this, chatUsers);
		horizontalList.setAdapter(userListAdapter);
		shareButton2.setOnClickListener(this);
		surfaceView = (SurfaceView) findViewById(R.id.capture_surface);
		// The surface spans the screen width, and its height runs from its current top in the
		// window to the screen bottom. For example, a 1920-pixel screen with y at 0 gives a height
		// of 1920.
		int[] outLocation = new int[2]; // xy 坐标
		surfaceView.getLocationInWindow(outLocation); // 获取在窗口内的坐标
		int y = outLocation[1];
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight() - y);
		surfaceView.setLayoutParams(layoutParams);
		rankButton = (ImageView) findViewById(R.id.rankButton);
		rankButton.setOnClickListener(this);
		secondaryTextView = (TextView) findViewById(R.id.logo_tv_title2);
		primaryTextView = (TextView) findViewById(R.id.logo_tv_title1);
		activityListButton = (ImageView) findViewById(R.id.activityList);
		// The activity list is hidden in this room.
		activityListButton.setVisibility(View.GONE);
		gameButton = (ImageView) findViewById(R.id.gameButton);
		switchCameraButton = (ImageView) findViewById(R.id.switch_cam);
		switchCameraButton.setOnClickListener(this);
		exitButton = (ImageView) findViewById(R.id.exitButton);
		exitButton.setOnClickListener(this);
		chatButton = (ImageView) findViewById(R.id.chatButton);
		chatButton.setOnClickListener(this);
		periscopeLayout = (PeriscopeLayout) findViewById(R.id.periscope);
		periscopeLayout.setOnClickListener(new LiveRoomClickListener(this));
		animationLayout = (AnimationLayout) findViewById(R.id.animationLayout);
	}

	public static void start(Context context) {
		Intent it = new Intent();
		it.setClass(context, TelrorioLiveRoomActivity.class);
		context.startActivity(it);
	}

	@Override
	public void onResume() {
		super.onResume();
		// This is refreshed on each resume. createRoom, onLiveRoomCreated and the chat
		// announcements all read it.
		userInfo = UserManager.getInstance().getUserInfo();
		if (!TextUtils.isEmpty(userInfo.getSmallheadpic())) {
			ImageLoader.load(this, shareButton2, ApiRequests.getServerHost()
					+ userInfo.getSmallheadpic());
		}
		// The nice number is preferred and the room number is the fallback. For example, an empty
		// niceno with roomno "8801" makes the push URL end in "8801" and the stop request use
		// "8801".
		if (!TextUtils.isEmpty(userInfo.getNiceno())) {
			goodNumber = userInfo.getNiceno();
		} else {
			goodNumber = userInfo.getRoomno();
		}
		// initPublisher already previews on first resume. This restarts the preview only after
		// onStop cleared previewing.
		if (!previewing) {
			// The current display rotation is passed so the preview matches the screen
			// orientation.
			LivePublisher.startPreview(surfaceView,
					getWindowManager().getDefaultDisplay().getRotation(), 1);
			previewing = true;
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.startLive:
			// When a share platform is set, sharing happens first. stoppedByUser makes the next
			// onStop leave the preview and the socket alone.
			if (!platformType.equals("-1")) {
				shareRoom(true);
				stoppedByUser = true;
			}
			createRoom();
			break;
		// The stop button takes the same room-creation path as the start button.
		case R.id.stopButton:
			createRoom();
			break;
		case R.id.closeButton:
			finish();
			break;
		case R.id.userPic2:
			if (shareDialog == null) {
				shareDialog = new PhotoPickerPopup(this);
				shareDialog.setListener(new PreviewStopListener(this));
			}
			shareDialog.show(v, 1);
			break;
		case R.id.switch_cam:
			// Flash is turned off after each camera switch.
			LivePublisher.switchCamera();
			LivePublisher.setFlashEnable(false);
			break;
		default:
			break;
		}
	}

	@Override
	protected String getRoomType() {
		return "1";
	}

	private void initPublisher() {
		// 保持屏幕常亮
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// This catches Error rather than Exception, so failures such as UnsatisfiedLinkError end
		// the activity with a toast, while Exceptions propagate.
		try {
			LivePublisher.init(this);
			LivePublisher.setDelegate(this);
			final SystemInfo info = SystemInfoManager.getInstance()
					.getSystemInfo();
			// SystemInfo's bitrates are multiplied by 1000 before being passed; for example, 32
			// becomes 32000.
			LivePublisher.setAudioParam(info.getAudioBitrate() * 1000, 1);
			LivePublisher.setVideoParam(info.getVideoWidth(), info.getVideoHeight(),
					info.getVideoFps(), info.getVideoBitrate() * 1000, 1);
			LivePublisher.setDenoiseEnable(true);
			LivePublisher.startPreview(surfaceView,
					getWindowManager().getDefaultDisplay().getRotation(), 1);
			previewing = true;
		} catch (Error e) {
			e.printStackTrace();
			showToast(getString(R.string.load_fail));
			finish();
		}
	}

	@Override
	public void onEventCallback(int event, String msg) {
		// Only the event code reaches LiveRoomHandler, as the message's what value; the msg text
		// is dropped.
		uiHandler2.sendEmptyMessage(event);
	}

	private Handler uiHandler2 = new LiveRoomHandler(this);

	/**
	 * onSocketConnected registers this under "closeLive" plus the user id.
	 */
	private SocketEventListener closeLiveListener = new LiveRoomEventListener(this);

	/**
	 * This runs once the server returns the new room. It hides both panels, shows the chat,
	 * connects the socket, starts publishing and sends a start announcement.
	 */
	void onLiveRoomCreated(CreateLiveRoomResult roomResult) {
		liveStartTime = System.currentTimeMillis();
		exitButton.setVisibility(View.VISIBLE);
		this.liveRoomResult = roomResult;
		startPanel.setVisibility(View.GONE);
		endPanel.setVisibility(View.GONE);
		listView.setVisibility(View.VISIBLE);
		primaryTextView.setText(roomResult.getEarnmoney());
		connectSocket();
		// This relies on goodNumber having been set in onResume.
		pushUrl = roomResult.getApppushpath() + goodNumber;
		isLive = true;
		LivePublisher.startPublish(pushUrl);

		initViews();
		String userPic = ApiRequests.getServerHost() + this.userInfo.getSmallheadpic();
		UserManager.getInstance().setEarnmoney(roomResult.getEarnmoney());
		userInfo.setEarnmoney(roomResult.getEarnmoney());
		// A null user level is shown as "0".
		if (this.userInfo.getUserlevel() == null) {
			setHeaderInfo(userPic, roomResult.getEarnmoney(), "0");
		} else {
			setHeaderInfo(userPic, roomResult.getEarnmoney(), this.userInfo.getUserlevel());
		}
		try {
			// The start announcement goes out only if chatClient is already set. The second
			// argument ("1" here, "2" at the end, "3" in onStop) tells the three announcements
			// apart.
			if (chatClient != null) {
				MessageObject object = new MessageObject();
				object.addMessage(SendMessageObject.create("8", "1",
						getString(R.string.live_start), this.userInfo, this.userInfo.getUserid()));
				// The Gson output is reparsed into an org.json JSONObject, the form passed to
				// emit.
				Gson gson = new Gson();
				String json = gson.toJson(object);
				JSONObject jsonObj = new JSONObject(json);
				chatClient.emit("sendmsg", new Object[]{jsonObj});
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		startTimer();
	}

	@Override
	protected void onDestroy() {
		// The preview and publishing stop before the base class tears down. Any exception is
		// logged and ignored so that super.onDestroy still runs.
		try {
			isLive = false;
			LivePublisher.stopPreview();
			LivePublisher.stopPublish();
			previewing = false;
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onDestroy();

	}

	@Override
	protected void showExitDialog() {
		// If a panel is visible (before going live or after ending), the activity closes at once.
		// While live, it asks for confirmation first.
		if (endPanel.getVisibility() == View.VISIBLE || startPanel.getVisibility() == View.VISIBLE) {
			finish();
		} else {
			DialogHelper.showMessageWithListener(this, getString(R.string.exit_live_room), new LiveRoomReloadClickListener(this));
		}
	}

	@Override
	protected void onChatLoaded() {
		try {
			isLive = false;
			LivePublisher.stopPublish();
			clearLiveState();
			startPanel.setVisibility(View.GONE);
			endPanel.setVisibility(View.VISIBLE);
			exitButton.setVisibility(View.GONE);
			chatUsers.clear();
			userListAdapter.notifyDataSetChanged();
			pendingMessages.clear();
			messageAdapter.notifyDataSetChanged();
			chatUserMap.clear();
			if (chatClient != null) {
				MessageObject object = new MessageObject();
				object.addMessage(SendMessageObject.create("8", "2",
						getString(R.string.live_end), this.userInfo, this.userInfo.getUserid()));
				Gson gson = new Gson();
				String json = gson.toJson(object);
				JSONObject jsonObj = new JSONObject(json);
				chatClient.emit("sendmsg", new Object[]{jsonObj});
				chatClient.disconnect();
			}
			// chatClient is nulled even when it was already null, so later onStop calls send
			// nothing.
			chatClient = null;
			ApiRequests.stopLiveRoom(goodNumber).execute(
					new LiveStatsCallback(this, String.class));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		// The flag is one-shot: it skips this stop and is reset for the next one.
		if (stoppedByUser) {
			stoppedByUser = false;
		} else {
			// This stops the preview and clears previewing so that onResume restarts it. It also
			// announces over the socket that the broadcaster moved to the background.
			try {
				LivePublisher.stopPreview();
				previewing = false;
				if (chatClient != null) {
					MessageObject object = new MessageObject();
					object.addMessage(SendMessageObject.create("8", "3",
							getString(R.string.move_background), this.userInfo, this.userInfo.getUserid()));
					Gson gson = new Gson();
					String json = gson.toJson(object);
					JSONObject jsonObj = new JSONObject(json);
					chatClient.emit("sendmsg", new Object[]{jsonObj });
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}


	void showEndStats(String audience, String earnings) {
		// Duration is the time from liveStartTime to now. Earned is the returned earnings minus
		// the room's starting earnmoney: "150" and "120" give 30, and a parse failure leaves 0.
		liveEndTime = System.currentTimeMillis();
		String duration = TimeUtils.formatDuration((liveEndTime - liveStartTime));
		ForegroundColorSpan color = new ForegroundColorSpan(getResources()
				.getColor(R.color.text_result));
		SpannableStringBuilder audienceBuilder = new SpannableStringBuilder();
		// A literal "null" is treated as missing and shown as 0.
		if (TextUtils.isEmpty(audience) || audience.equals("null"))
			audience = "0";
		audienceBuilder.append(audience + " ");
		audienceBuilder.append(getString(R.string.get_likes));
		// The colour covers only the number. For "12", it spans characters 0 to 2.
		audienceBuilder.setSpan(color, 0, audience.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		audienceText.setText(audienceBuilder);
		int earned = 0;
		try {
			earned = Integer.parseInt(earnings) - Integer.parseInt(liveRoomResult.getEarnmoney());
		} catch (Exception e) {
			e.printStackTrace();
		}
		SpannableStringBuilder earningsBuilder = new SpannableStringBuilder();
		earningsBuilder.append(getString(R.string.total_viewers));
		// The +1 skips the space appended before the number. For example, a five-character label
		// gives "label 30 ...", with the colour over indices 6 to 8.
		int position = earningsBuilder.length() + 1;
		earningsBuilder.append(" " + earned + " ");
		earningsBuilder.append(getString(R.string.people));
		earningsBuilder.setSpan(color, position, position + String.valueOf(
				earned).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		earningsText.setText(earningsBuilder);
		SpannableStringBuilder durationBuilder = new SpannableStringBuilder();
		durationBuilder.append(getString(R.string.live_duration));
		position = durationBuilder.length() + 1;
		durationBuilder.append(" " + duration + " ");
		durationBuilder.setSpan(color, position, position + String.valueOf(
				duration).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		durationText.setText(durationBuilder);
	}

	private void createRoom() {
		// A room can only be created once the user has a head picture. Otherwise a message is
		// shown and nothing is requested.
		if (TextUtils.isEmpty(userInfo.getSmallheadpic())) {
			DialogHelper.showMessage(this, getString(R.string.uploading_head));
			return;
		}
		LoadingDialog.show(this, new LiveRoomCancelListener(this));
		// Both buttons stay disabled while the create request is in flight.
		startButton.setEnabled(false);
		stopButton.setEnabled(false);
		ApiRequests.createLiveRoom().execute(new CreateLiveRoomCallback(this, CreateLiveRoomResult.class));
	}

	@Override
	protected void onSocketConnected(SocketClient client) {
		super.onSocketConnected(client);
		// The event name carries this user's id, so only close events for this broadcaster reach
		// closeLiveListener.
		client.on("closeLive" + this.userInfo.getUserid(), closeLiveListener);
	}

	/**
	 * "-1" skips sharing. "1" is Facebook, "2" is Google Plus and "3" is Twitter. Any other value
	 * leaves the platform unset.
	 */
	String platformType = "1";

	@Override
	protected void customizeShare(OnekeyShare oks, String shareType) {
		if (!platformType.equals("-1")) {
			if ("1".equals(platformType)) {
				oks.setPlatform(Facebook.NAME);
				// For Facebook with share type "0", the share is not silent and its text and image
				// URL are set to empty.
				if (TextUtils.equals("0", shareType)) {
					oks.setSilent(false);
					oks.setText("");
					oks.setImageUrl("");
				}
			} else if ("3".equals(platformType)) {
				oks.setPlatform(Twitter.NAME);
			} else if ("2".equals(platformType)) {
				oks.setPlatform(GooglePlus.NAME);
			}
		}
	}

	@Override
	protected void finishWithError() {
		// This shows a toast and then runs the same ending sequence as onChatLoaded.
		ToastUtil.show(2131099874);
		onChatLoaded();
	}

	@Override
	protected void onStartPlay() {
		// This keeps the preview running through the next onStop.
		stoppedByUser = true;
	}

	@Override
	protected void addChatMessage(ChatMessage msg) {
		// Messages that arrive while not live are dropped rather than queued.
		if (isLive) {
			super.addChatMessage(msg);
		}
	}
}
