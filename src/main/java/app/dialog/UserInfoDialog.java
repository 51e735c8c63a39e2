/*
 * Shows one profile card whose content depends on which show method was called last. Each show
 * method sets dialogType and its own data field, then calls refreshView. refreshView runs the
 * matching binder and then applies the shared level image and avatar from fields the binders fill
 * in. For chat users, the kick and shut-up masks send requests whose callbacks call back into
 * kickOut or shutUp, which broadcast the result through TransitionManager. Views are created in
 * onCreate, so show methods and setCount must be called after the dialog has been shown.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pelletia.jiuwei.R;
import com.pelletia.jiuwei.application.MyApplication;
import com.pelletia.jiuwei.application.UserPrefs;
import com.pelletia.jiuwei.bean.ChatMessage;
import com.pelletia.jiuwei.bean.ChatUser;
import com.pelletia.jiuwei.bean.GuardUserInfo;
import com.pelletia.jiuwei.bean.MessageObject;
import com.pelletia.jiuwei.bean.SendMessageObject;
import com.pelletia.jiuwei.bean.SofaUserInfo;
import com.pelletia.jiuwei.bean.TransitionMessage;
import com.pelletia.jiuwei.bean.UserInfo;

import app.api.ApiRequests;
import app.data.TransitionManager;
import app.data.UserManager;
import app.imageloader.ImageLoader;
import app.util.CommonUtils;

/**
 * Profile card for an telrorio, a chat user, a sofa holder or a guard holder. Each show method stores
 * its data and rebinds the views. The moderation buttons and private chat are enabled only for
 * chat users.
 */
public class UserInfoDialog extends Dialog implements View.OnClickListener {
    private String TAG = "UserInfoDialog";

    private Context context;
    /**
     * Chosen by the last show method call. refreshView switches on it, so it must be set before
     * refreshView runs.
     */
    private ShowType dialogType;
    private SofaUserInfo sofaInfo;
    private GuardUserInfo guardInfo;
    private ChatUser chatUser;
    /**
     * Set only by showUser; kickOut and shutUp send it as the room of their chat messages.
     */
    private String roomId;
    /**
     * In showTelrorio this is the telrorio being shown. In showUser it is the uInfo argument,
     * whose user id decides whether the current user is the telrorio and is sent as the first id
     * in kick and shut-up requests.
     */
    private UserInfo userInfo;
    /**
     * Set through setLimited before showUser. When true, private chat is disabled outside the
     * branch where the current user is the telrorio.
     */
    private boolean limited = false;

    private ImageView closeButton, avatarImage, levelImage, genderIcon, actionButton,
            identityBadge;

    // common view part
    private TextView nameText, levelText, coinText;
    private ImageView vipIcon;
    private RelativeLayout privateChatButton;
    private LinearLayout userLayout, telrorioLayout, sofaLayout, guardLayout;
    private TextView sofaText, guardText;

    // user part
    private RelativeLayout leftMask, rightMask;

    // telrorio part
    private TextView countText, sameText, descText;
    /**
     * Package-private because UserInfoFollowListener changes its look when the follow state flips.
     */
    TextView followButton;
    private LinearLayout telrorioActionLayout;
    /**
     * Package-private so UserInfoFollowListener can flip it; bindTelrorio reads it to draw the
     * follow button.
     */
    boolean following = false;

    public UserInfoDialog(Context context) {
        super(context, R.style.DialogType1);
        this.context = context;
    }

    public UserInfoDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_user_info);
        initViews();
    }

    /**
     * Binds every view once. The kick and shut-up masks start dimmed and disabled, and bindUser
     * decides later whether to enable them.
     */
    private void initViews() {
        closeButton = (ImageView) findViewById(R.id.close_button);
        closeButton.setOnClickListener(this);
        avatarImage = (ImageView) findViewById(R.id.user_avatar);
        levelImage = (ImageView) findViewById(R.id.user_layout);
        genderIcon = (ImageView) findViewById(R.id.gender_icon);
        identityBadge = (ImageView) findViewById(R.id.vip_badge);
        nameText = (TextView) findViewById(R.id.user_name);
        vipIcon = (ImageView) findViewById(R.id.vip_icon);
        levelText = (TextView) findViewById(R.id.text_vipid);
        userLayout = (LinearLayout) findViewById(R.id.user_info_layout);
        telrorioLayout = (LinearLayout) findViewById(R.id.telrorio_info_layout);
        telrorioActionLayout = (LinearLayout) findViewById(R.id.action_layout);
        followButton = (TextView) findViewById(R.id.follow_button);
        actionButton = (ImageView) findViewById(R.id.action_button);
        actionButton.setOnClickListener(this);
        countText = (TextView) findViewById(R.id.viewer_count);
        sameText = (TextView) findViewById(R.id.same_count);
        descText = (TextView) findViewById(R.id.mood_desc);
        coinText = (TextView) findViewById(R.id.coin_amount);
        // The left mask is the kick trigger: onClick sends the kick request through requestKick.
        leftMask = (RelativeLayout) getWindow().findViewById(R.id
                .disable_chat_button);
        leftMask.setOnClickListener(this);
        leftMask.setAlpha(0.5f);
        leftMask.setEnabled(false);
        // The right mask is the shut-up trigger: onClick sends the shut-up request through
        // requestShutUp.
        rightMask = (RelativeLayout) getWindow().findViewById(R.id
                .cancel_disable_chat);
        rightMask.setOnClickListener(this);
        rightMask.setAlpha(0.5f);
        rightMask.setEnabled(false);
        privateChatButton = (RelativeLayout) getWindow().findViewById(R.id.private_chat);
        privateChatButton.setOnClickListener(this);
        sofaLayout = (LinearLayout) findViewById(R.id.sofa_info_layout);
        sofaText = (TextView) findViewById(R.id.text_sofa_expire);
        guardLayout = (LinearLayout) findViewById(R.id.guard_layout);
        guardText = (TextView) findViewById(R.id.guard_expire_text);
    }

    /**
     * Binders only fill avatarKey and levelResId, and the image and avatar load happens after the
     * switch. The avatar URL is the server host followed by avatarKey.
     */
    private void refreshView() {
        switch (dialogType) {
            case ShowTelrorio:
                bindTelrorio();
                break;
            case ShowUser:
                bindUser(chatUser);
                break;
            case ShowSofaUser:
                bindSofa(sofaInfo);
                break;
            case ShowGuardUser:
                bindGuard(guardInfo);
                break;
        }
        levelImage.setImageResource(levelResId);
        ImageLoader.loadWithPlaceholder(context, avatarImage, ApiRequests.getServerHost() + avatarKey,
                R.drawable.default_male_head);
    }

    /**
     * bindCommon hides the gender icon at its end, so the guard-id icon must be set after
     * bindCommon or it would stay hidden.
     */
    private void bindGuard(GuardUserInfo info) {
        userLayout.setVisibility(View.GONE);
        guardLayout.setVisibility(View.VISIBLE);
        guardText.setText(context.getString(R.string.expired) + info.getExpiretime());

        bindCommon(info.getSmallheadpic(), info.getUserlevel(), info.getNickname(),
                info.getVipid(), info.getNiceno(), info.getRoomno());
        // Guard id "2" shows the female icon and "1" shows the male icon. Any other value leaves
        // the icon hidden, as bindCommon set it.
        if ("2".equals(info.getGuardid()))
        {
            genderIcon.setVisibility(View.VISIBLE);
            genderIcon.setImageResource(R.drawable.icon_sex_female);
        } else if ("1".equals(info.getGuardid()))
        {
            genderIcon.setVisibility(View.VISIBLE);
            genderIcon.setImageResource(R.drawable.icon_sex_male);
        }
    }

    /**
     * Like bindGuard but shows the sofa layout and its expiry text. There is no icon step after
     * bindCommon, so the gender icon stays hidden.
     */
    private void bindSofa(SofaUserInfo info) {
        userLayout.setVisibility(View.GONE);
        sofaLayout.setVisibility(View.VISIBLE);
        sofaText.setText(context.getString(R.string.sofa_expired) + info.getExpiretime());

        bindCommon(info.getSmallheadpic(), info.getUserlevel(), info.getNickname(),
                info.getVipid(), info.getNiceno(), info.getRoomno());
    }

    /**
     * Shows the chat user layout and hides the telrorio parts, then decides access. Viewing your
     * own card disables everything. A telrorio viewer gets the masks and private chat. Other
     * viewers get the masks only if their vip id is greater than the target's and the target has
     * no guard id "1" or "2", and they get private chat only when limited is false.
     */
    private void bindUser(ChatUser chatUser) {

        userLayout.setVisibility(View.VISIBLE);
        telrorioLayout.setVisibility(View.GONE);
        telrorioActionLayout.setVisibility(View.GONE);
        actionButton.setVisibility(View.GONE);

        bindCommon(chatUser.getUseravatar(), chatUser.getRichlevel(), chatUser.getNickname(),
                chatUser.getVipid(), chatUser.getNiceno(), chatUser.getGoodnum());
        // This comes after bindCommon for the same reason as in bindGuard: bindCommon hides the
        // icon.
        if ("2".equals(chatUser.getGuardid()))
        {
            genderIcon.setVisibility(View.VISIBLE);
            genderIcon.setImageResource(R.drawable.icon_sex_female);
        } else if ("1".equals(chatUser.getGuardid()))
        {
            genderIcon.setVisibility(View.VISIBLE);
            genderIcon.setImageResource(R.drawable.icon_sex_male);
        }

        // Empty, "null" and "undefined" amounts are all shown as "0"; for example, " null "
        // becomes "0" after trimming. Any other value is shown as given.
        if (TextUtils.isEmpty(chatUser.getSpendmoney()) || chatUser.getSpendmoney().trim()
                .equals("null") || chatUser.getSpendmoney().trim().equals("undefined")) {
            coinText.setText("0");
        } else {
            coinText.setText(chatUser.getSpendmoney());
        }

        // Viewing your own card: you cannot kick, mute or privately chat with yourself.
        if (UserPrefs.userId.get().equals(chatUser.getUserid())) {
            setMaskEnabled(false);
            privateChatButton.setAlpha(0.5f);
            privateChatButton.setEnabled(false);
        } else {
            privateChatButton.setAlpha(1.0f);
            privateChatButton.setEnabled(true);
            //current user is telrorio, we can forbid anyone to chat;
            //otherwise, we can only deal with users whose vip level lower to us;
            if (UserPrefs.userId.get().equals(userInfo.getUserid())) {
                // Reached when the current user is the telrorio; both masks are enabled for every
                // other user.
                setMaskEnabled(true);
            } else {
                // Vip ids are compared through CommonUtils.isGreater with the current user first.
                // For example, when the current user's vip id is greater than the target's, the
                // masks are enabled unless the guard-id check below disables them.
                if (CommonUtils.isGreater(UserManager.getInstance().getUserInfo().getVipid(),
                        chatUser.getVipid())) {
                    // A target with guard id "1" or "2" cannot be moderated, even by a higher vip.
                    if (!"2".equals(chatUser.getGuardid()) && !"1".equals(chatUser.getGuardid()))
                        setMaskEnabled(true);
                    else
                        setMaskEnabled(false);
                } else {
                    setMaskEnabled(false);
                }
                // limited takes effect only here; the telrorio branch above always leaves private
                // chat enabled.
                if (limited) {
                    privateChatButton.setAlpha(0.5f);
                    privateChatButton.setEnabled(false);
                } else {
                    privateChatButton.setAlpha(1.0f);
                    privateChatButton.setEnabled(true);
                }
            }
        }
    }

    /**
     * The two masks are always switched together: full opacity when enabled, half opacity when
     * disabled.
     */
    private void setMaskEnabled(boolean b) {
        float alpha = b ? 1f : 0.5f;
        leftMask.setAlpha(alpha);
        leftMask.setEnabled(b);
        rightMask.setAlpha(alpha);
        rightMask.setEnabled(b);
    }

    /**
     * Shared across binds and never reset. A non-numeric level keeps whatever levelKey the
     * previous bind left, which starts as "0".
     */
    private String avatarKey, levelKey = "0";
    private int levelResId = R.drawable.ws_level_u_0;

    /**
     * Sets the avatar key, level drawable, name, vip badge and id line used by every card except
     * the telrorio card. It ends by hiding the gender icon, so callers that want the icon set it
     * afterwards.
     */
    private void bindCommon(String avatarPath, String level, String name, String vipId,
                            String niceno, String roomno) {
        avatarKey = avatarPath;
        // Levels are capped at 30. For example, "12" gives "ws_level_u_12" and "45" gives
        // "ws_level_u_30".
        if (CommonUtils.isNumeric(level)) {
            if (Integer.valueOf(level) >= 30) {
                levelKey = "ws_level_u_30";
            } else {
                levelKey = "ws_level_u_" + level;
            }
        }

        // getIdentifier returns 0 when no drawable has that name, and refreshView later applies
        // this id as it is.
        levelResId = context.getResources().getIdentifier(levelKey, "drawable", context
                .getPackageName());
        nameText.setText(name);
        // Vip id "2" or "1" shows the matching badge; any other value hides it.
        if ("2".equals(vipId))
        {
            identityBadge.setImageResource(R.drawable.icon_vip_2);
            identityBadge.setVisibility(View.VISIBLE);
        } else if ("1".equals(vipId))
        {
            identityBadge.setImageResource(R.drawable.icon_vip_1);
            identityBadge.setVisibility(View.VISIBLE);
        } else {
            identityBadge.setVisibility(View.GONE);
        }

        // An empty niceno, or "0", "null" or "undefined", shows the official icon with the room
        // number. Otherwise the vip icon and the niceno are shown, and both views are made
        // visible.
        if (TextUtils.isEmpty(niceno) || "0".equals(niceno) || niceno.equals("null") || niceno
                .equals("undefined")) {
            vipIcon.setImageResource(R.drawable.icon_official);
            levelText.setText(roomno);
        } else {
            vipIcon.setImageResource(R.drawable.vip);
            levelText.setText(niceno);
            levelText.setVisibility(View.VISIBLE);
            vipIcon.setVisibility(View.VISIBLE);
        }
        // Hidden by default here; bindUser and bindGuard show it again afterwards when the guard
        // id calls for it.
        genderIcon.setVisibility(View.GONE);
    }

    /**
     * On the telrorio card, the action buttons are hidden when the current user is the telrorio being
     * shown.
     */
    private void bindTelrorio() {
        telrorioLayout.setVisibility(View.VISIBLE);
        userLayout.setVisibility(View.GONE);
        if (UserPrefs.userId.get().equals(userInfo.getUserid()))
        {
            telrorioActionLayout.setVisibility(View.GONE);
            actionButton.setVisibility(View.GONE);
        }
        else
        {
            telrorioActionLayout.setVisibility(View.VISIBLE);
            actionButton.setVisibility(View.VISIBLE);
        }

        avatarKey = userInfo.getSmallheadpic();
        genderIcon.setVisibility(View.GONE);
        levelText.setVisibility(View.VISIBLE);

        // Shows the follow state passed to showTelrorio, or the state UserInfoFollowListener last
        // toggled.
        if (following) {
            followButton.setBackgroundResource(R.drawable.follow_button_activated);
            followButton.setText(R.string.followed);
        } else {
            followButton.setBackgroundResource(R.drawable.follow_button);
            followButton.setText(R.string.follow);
        }
        // A new listener replaces the previous one on every refresh; it toggles the shared
        // following field.
        followButton.setOnClickListener(new UserInfoFollowListener(this));
        // A non-numeric level keeps the previous levelKey. The drawable id is looked up again and
        // applied here, and refreshView applies it once more.
        if (CommonUtils.isNumeric(userInfo.getEmceeinfo().getEmceelevel())) {

            // Telrorio levels are capped at 30 the same way, using the ws_level_e_ names.
            if (Integer.valueOf(userInfo.getEmceeinfo().getEmceelevel()) >= 30) {
                levelKey = "ws_level_e_30";
            } else {
                levelKey = "ws_level_e_" + userInfo.getEmceeinfo().getEmceelevel();
            }
        }
        levelResId = context.getResources().getIdentifier(levelKey, "drawable", context
                .getPackageName());
        levelImage.setImageResource(levelResId);
        nameText.setText(userInfo.getNickname());
        if ("2".equals(userInfo.getVipid()))
        {
            identityBadge.setImageResource(R.drawable.icon_vip_2);
        } else if ("1".equals(userInfo.getVipid()))
        {
            identityBadge.setImageResource(R.drawable.icon_vip_1);
        } else {
            identityBadge.setVisibility(View.GONE);
        }
        // Only an empty niceno or "0" counts as official here, which is a narrower check than in
        // bindCommon.
        if (TextUtils.isEmpty(userInfo.getNiceno()) || "0".equals(userInfo.getNiceno())) {
            vipIcon.setImageResource(R.drawable.icon_official);
            levelText.setText(userInfo.getRoomno());
        } else {
            vipIcon.setImageResource(R.drawable.vip);
            levelText.setText(userInfo.getNiceno());
        }

        // These counts come from the telrorio's emcee info; setCount can overwrite the viewer
        // count later.
        countText.setText(userInfo.getEmceeinfo().getViewerCount());
        sameText.setText(userInfo.getEmceeinfo().getSameCount());
        descText.setText(userInfo.getEarnmoney());
    }

    /**
     * Overwrites only the viewer count text; for example, a size of 42 shows "42".
     */
    public void setCount(int size) {
        countText.setText("" + size);
    }

    /**
     * Stores the telrorio and the follow state, then rebinds the card with the telrorio layout.
     */
    public void showTelrorio(UserInfo telrorioInfo, boolean isFollwing1) {
        dialogType = ShowType.ShowTelrorio;
        this.userInfo = telrorioInfo;
        this.following = isFollwing1;
        refreshView();
    }

    /**
     * Stores the viewer's info, the room and the chat user, then rebinds. roomId and chatUser are
     * later used by kick, shut-up and private chat.
     */
    public void showUser(UserInfo uInfo, String roomId, ChatUser user) {
        dialogType = ShowType.ShowUser;
        this.userInfo = uInfo;
        this.roomId = roomId;
        this.chatUser = user;
        refreshView();
    }

    public void showSofa(SofaUserInfo info) {
        dialogType = ShowType.ShowSofaUser;
        this.sofaInfo = info;
        refreshView();
    }

    /**
     * Read only inside bindUser, so it has to be set before showUser to take effect.
     */
    public void setLimited(boolean b) {
        this.limited = b;
    }

    public void showGuard(GuardUserInfo info) {
        dialogType = ShowType.ShowGuardUser;
        this.guardInfo = info;
        refreshView();
    }

    /**
     * Package-private because UserInfoFollowListener calls onCompleteWithFlag on it. The action
     * button calls onComplete on it.
     */
    StateCallback actionListener = null;

    public void setActionListener(StateCallback actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Receives the chat user when the private chat button is tapped.
     */
    private UserCallback privateChatListener = null;

    public void setPrivateChatListener(UserCallback listener) {
        this.privateChatListener = listener;
    }

    /**
     * Sends the kick with userInfo's id and the chat user's id. KickOutCallback holds this dialog
     * and calls kickOut on success, even though onClick has already dismissed the dialog.
     */
    private void requestKick() {
        ApiRequests.recordKick(userInfo.getUserid(),
                chatUser.getUserid()).execute(new KickOutCallback(
                this, String.class));
    }

    /**
     * Same flow as requestKick, but ShutUpCallback calls shutUp on success.
     */
    private void requestShutUp() {
        ApiRequests.recordShutup(userInfo.getUserid(),
                chatUser.getUserid()).execute(new ShutUpCallback(
                this, String.class));
    }

    /**
     * Wraps a kick notice for the kicked user's id and nickname in a MessageObject, turns it into
     * JSON, and dispatches it as transition type 5 with action "liveKickOut". The "para" key
     * carries the kicked user's id.
     */
    final void kickOut() {
        MessageObject msg = new MessageObject();
        SendMessageObject sm = SendMessageObject.create("4", "0", MyApplication.getContext().getString(R.string.kickUserSuccess), userInfo, roomId);
        ChatMessage m = (ChatMessage) sm.getData();
        m.setKickeduserid(chatUser.getUserid());
        m.setKickednickname(chatUser.getNickname());
        msg.addMessage(sm);
        String msgStr = new Gson().toJson(msg);
        TransitionMessage transMsg = new TransitionMessage(5);
        transMsg.put("action", "liveKickOut");
        transMsg.put("value", msgStr);
        transMsg.put("para", chatUser.getUserid());
        TransitionManager.getInstance().dispatch(transMsg);
    }

    /**
     * Same as kickOut, but for a mute. It dispatches transition type 6 with action "liveShutUp"
     * and has no "para" entry.
     */
    final void shutUp() {
        MessageObject msg = new MessageObject();
        SendMessageObject sm = SendMessageObject.create("4", "1", MyApplication.getContext().getString(R.string.shutUserSuccess), userInfo, roomId);
        ChatMessage m = (ChatMessage) sm.getData();
        m.setShuteduserid(chatUser.getUserid());
        m.setShutedusername(chatUser.getNickname());
        msg.addMessage(sm);
        String msgStr = new Gson().toJson(msg);
        TransitionMessage transMsg = new TransitionMessage(6);
        transMsg.put("action", "liveShutUp");
        transMsg.put("value", msgStr);
        TransitionManager.getInstance().dispatch(transMsg);
    }

    /**
     * Views are matched by identity. Every handled branch dismisses the dialog after its work, and
     * clicks on any other view are ignored.
     */
    @Override
    public void onClick(View v) {
        if (v == actionButton) {
            if (actionListener != null) {
                actionListener.onComplete();
            }
            dismiss();
        } else if (v == closeButton) {
            dismiss();
        } else if (v == leftMask) {
            // Disabled masks get no clicks, so this branch runs only after bindUser has enabled
            // the masks.
            requestKick();
            dismiss();
        } else if (v == rightMask) {
            requestShutUp();
            dismiss();
        } else if (v == privateChatButton) {
            if (privateChatListener != null) {
                // Passes the chat user stored by showUser.
                privateChatListener.onUserSelected(chatUser);
            }
            dismiss();
        }
    }
}
