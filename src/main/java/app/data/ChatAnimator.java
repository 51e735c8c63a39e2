/*
 * Shows incoming gift messages as animated rows in a LinearLayout, at most two at a time. enqueue
 * records the sender's ChatUser and adds the message to a bounded queue; on first use it starts a
 * Timer task and a Handler poll loop. ChatHandler takes messages off that queue and calls
 * showMessage for each through the Handler. showMessage either updates the count on an existing
 * row or inflates a new one, first posting a request to slide out the older of two rows. stop
 * clears the queue, cancels the Timer and drops pending poll and show messages.
 */
package app.data;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.api.ApiRequests;
import app.imageloader.ImageLoader;
import app.util.ParseUtil;
import com.pelletia.jiuwei.R;
import com.pelletia.jiuwei.application.UserPrefs;
import com.pelletia.jiuwei.bean.ChatMessage;
import com.pelletia.jiuwei.bean.ChatUser;
import com.pelletia.jiuwei.widget.giftsendview.MagicTextView;

import java.util.Timer;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;

public class ChatAnimator {

    /**
     * These are the what codes for the Handler. ChatHandler's switch matches them as the literals
     * 0, 1 and 2, so the two must stay in step.
     */
    private final static int MSG_POLL = 0;
    private final static int MSG_SHOW = 1;
    private final static int MSG_REMOVE_TOP = 2;

    /**
     * Holds pending messages, with a capacity of 100000; add throws IllegalStateException once it
     * is full. ChatHandler polls this field directly, and stop swaps in a new queue.
     */
    LinkedBlockingQueue<ChatMessage> messageQueue;

    /**
     * Maps user ID to sender details. enqueue stores only the first non-null ChatUser per ID, and
     * showMessage reads it for the avatar URL.
     */
    private ConcurrentHashMap<String, ChatUser> users = new ConcurrentHashMap<>();

    int intervalMillis = 1000;

    private Timer timer;
    /**
     * Set by startTimer and cleared by stop, so enqueue starts the timer and poll loop only once
     * per run.
     */
    private boolean running = false;

    /**
     * Package-visible because ChatHandler posts its follow-up poll and show messages through this
     * Handler.
     */
    Handler handler = new ChatHandler(this);
    private Context context;
    LinearLayout container;
    private TranslateAnimation enterAnimation;

    /**
     * One slide-out animation is shared by every row removal. ChatHandler gives it a new
     * AnimationEndRemover for the target row before each start.
     */
    TranslateAnimation shiftAnimation;

    ScaleAnimation pulseAnimation;

    /**
     * A single LayoutParams object is reused for every inflated row, with topMargin reset to 10
     * each time.
     */
    private LinearLayout.LayoutParams layoutParams;

    public ChatAnimator(Context context, LinearLayout container) {
        this.context = context;
        this.container = container;
        messageQueue = new LinkedBlockingQueue<>(100000);
        enterAnimation = (TranslateAnimation) AnimationUtils.loadAnimation(context, R.anim.combo_show_animation);
        shiftAnimation = (TranslateAnimation) AnimationUtils.loadAnimation(context, R.anim.combo_shift_animation);
        pulseAnimation = (ScaleAnimation) AnimationUtils.loadAnimation(context, R.anim.combo_txt_scale);

        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Called from the Handler's MSG_SHOW case. Rows are matched by tag: user "42" sending gift "7"
     * gets tag "427", so repeats of that gift by that user update one row instead of adding
     * another.
     */
    final void showMessage(ChatMessage message) {
        final String userId = message.getUserid();
        ChatUser chatUser = null;
        if (users.containsKey(userId)) {
            chatUser = users.get(userId);
        }
        // 每个礼物&用户ID拼接成唯一标识
        // 标识相同的礼物更新数量显示
        final String giftTag = userId + message.getGiftId();
        final int count = ParseUtil.parseIntSafe(message.getGiftCount());
        View parentView = container.findViewWithTag(giftTag);
        // A fresh listener is set on every call because all count updates share this one animation
        // object.
        pulseAnimation.setAnimationListener(new AnimationDelayListener(this));
        // 本地不存在GroupTag
        if (parentView == null) {
            // container中只能有两个usercontainer(因为只显示最新两个)
            if (container.getChildCount() >= 2) {
                // 1.看看那两个用户，哪个用户出现在前面?
                long time1 = (long) ((TextView) container.getChildAt(0).findViewById(R.id.chat_user_name_tv)).getTag();
                long time2 = (long) ((TextView) container.getChildAt(1).findViewById(R.id.chat_user_name_tv)).getTag();
                // 2.出现在前面的_视图先上移
                Message removeMsg = new Message();
                if (time1 > time2) {
                    removeMsg.obj = 1;
                } else {
                    removeMsg.obj = 0;
                }
                removeMsg.what = MSG_REMOVE_TOP;
                // The removal is posted rather than run inline. The new row is appended after the
                // existing two, so the chosen index still points at the older row when the handler
                // runs.
                handler.sendMessage(removeMsg);
            }
            final View itemView = LayoutInflater.from(context).inflate(R.layout.layout_send_gift, null);
            itemView.setTag(giftTag);
            layoutParams.topMargin = 10;
            itemView.setLayoutParams(layoutParams);
            final MagicTextView giftCntTxt = (MagicTextView) itemView.findViewById(R.id.chat_gift_count_txt);
            giftCntTxt.setTag(count);
            // The tag keeps the raw parsed count, while the text shows at least X1: a parsed 0
            // displays as X1.
            giftCntTxt.setText("X" + (count == 0 ? 1 : count));
            ImageView userAva = (ImageView) itemView.findViewById(R.id.chat_user_ava_img);
            // The avatar comes from the cached ChatUser. If there is none and the sender is the
            // logged-in user, UserManager's small head picture is used instead. Otherwise the
            // image is left unset.
            if (chatUser != null) {
                ImageLoader.load(context, userAva, ApiRequests.getServerHost() + chatUser.getUseravatar());
            } else if (userId.equals(UserPrefs.userId.get())) {
                ImageLoader.load(context, userAva, ApiRequests.getServerHost() + UserManager.getInstance().getUserInfo().getSmallheadpic());
            }
            TextView userNameTxt = (TextView) itemView.findViewById(R.id.chat_user_name_tv);
            userNameTxt.setText(message.getNickname());
            // This timestamp is what the two-row comparison above reads.
            userNameTxt.setTag(System.currentTimeMillis());
            TextView giftDesc = (TextView) itemView.findViewById(R.id.chat_user_send_gift_tv);
            giftDesc.setText(context.getString(R.string.msg_send_gift) + message.getGiftName());

            ImageView giftImage = (ImageView) itemView.findViewById(R.id.chat_gift_img_view);
            ImageLoader.load(context, giftImage, ApiRequests.getServerHost() + message.getGiftIcon());
            container.addView(itemView);
            itemView.startAnimation(enterAnimation);
            // 文字显示完毕后，开始执行数字动画
            enterAnimation.setAnimationListener(new TextShowListener(this, giftCntTxt));
        } else {
            MagicTextView giftCntTxt = (MagicTextView) parentView.findViewById(R.id.chat_gift_count_txt);
            // 本地存在GroupTag，更新数量
            int newCount = ParseUtil.parseIntSafe(message.getGiftCount());
            giftCntTxt.setText("X" + (newCount == 0 ? 1 : newCount));
            giftCntTxt.setTag(newCount);
            ((TextView) parentView.findViewById(R.id.chat_user_name_tv)).setTag(System.currentTimeMillis());
            giftCntTxt.startAnimation(pulseAnimation);
        }
    }

    /**
     * The timer is started before the message is queued, so the first poll, 300 ms later, finds
     * it. A ChatUser arriving for an ID already in the map is ignored.
     */
    public void enqueue(ChatMessage message, ChatUser user) {
        if (user != null && !users.containsKey(message.getUserid())) {
            users.put(message.getUserid(), user);
        }

        if (!running) {
            startTimer();
        }

        messageQueue.add(message);
    }

    /**
     * Schedules ExpiryCheckTask on a Timer thread every 1500 ms after a 1500 ms delay, and starts
     * the poll loop 300 ms from now. The Timer keeps running until stop cancels it.
     */
    private void startTimer() {
        ExpiryCheckTask detachedTask = new ExpiryCheckTask(this);
        timer = new Timer();
        timer.schedule(detachedTask, 1500, 1500);
        handler.sendEmptyMessageDelayed(MSG_POLL, 300);
        running = true;
    }

    /**
     * Pending MSG_REMOVE_TOP messages are not removed here, so a slide-out already posted can
     * still run after stop.
     */
    public void stop() {
        messageQueue.clear();
        messageQueue = new LinkedBlockingQueue<>(100000);
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        handler.removeMessages(MSG_POLL);
        handler.removeMessages(MSG_SHOW);
        running = false;
    }

}
