/*
 * Wraps Umeng analytics and push for the app through one lazily created instance. init must run
 * first: it sets debug mode and the analytics key, obtains the PushAgent, registers the
 * registration, message and click handlers, and applies the saved notice preference as the
 * systemMessageTag tag. The tag methods all go through pushAgent and report to the shared
 * tagCallback. onEvent is static and needs no init.
 */
package app.util;

import android.content.Context;

import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.IUmengCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.tag.TagManager;

import app.core.AppConfig;
import com.pelletia.jiuwei.application.AppPrefs;

/**
 * 友盟的封装
 *
 */
public class UmengManager {

    /** 友盟统计信息 ------------------------------------------------------*/
    // 主播收益统计
    public static final String EVENT_TELRORIO_INCOME = "telrorio_income";
    // 用户消费统计
    public static final String EVENT_USER_SPEND = "user_spend";
    // 主播直播时间
    public static final String EVENT_TELRORIO_LIVE_TIME = "telrorio_live_time";
    // 用户在线时长
    public static final String EVENT_USER_ONLINE_TIME = "user_online_time";
    // 被关注数量
    public static final String EVENT_NEW_ATTENTION = "new_attention";
    // 按钮点击:toplist:排行榜
    public static final String EVENT_TOPLIST = "toplist";
    // 按钮点击:charge_mall:商城
    public static final String EVENT_CHARGE_MALL = "charge_mall";
    // 按钮点击:charge_personal:个人充值
    public static final String EVENT_CHARGE_PERSONAL = "charge_personal";
    // 按钮点击:liveroom_activity:直播活动
    public static final String EVENT_LIVEROOM_ACTIVITY = "liveroom_activity";
    // 按钮点击:liveroom_game
    public static final String EVENT_LIVEROOM_GAME = "liveroom_game";
    // 按钮点击:activity_item
    public static final String EVENT_ACTIVITY_ITEM = "activity_item";
    /** 友盟客户端信息 ------------------------------------------------------*/
    private static final String ANALYTICS_APP_KEY = "YOUR_UMENG_APPKEY";
    private static final String PUSH_APP_KEY = "YOUR_UMENG_PUSH_APPKEY";
    private static final String LOG_TAG = "UMengUtils";
    private static UmengManager instance = null;
    /**
     * Null until init; each tag method dereferences it, so calling one before init throws
     * NullPointerException.
     */
    private PushAgent pushAgent;
    /**
     * Created with this instance as owner; every tag call passes this same object.
     */
    public TagManager.TCallBack tagCallback = new TagCallback(this);
    public IUmengCallback pushCallback = new PushCallback(this);

    private UmengManager() {
    }

    /**
     * The first call creates the instance; later calls return that same one.
     */
    public static UmengManager getInstance() {
        if (instance == null) {
            instance = new UmengManager();
        }
        return instance;
    }

    /**
     * Order matters: pushAgent is assigned before registerHandlers and setSystemMessageEnabled,
     * both of which dereference it.
     */
    public void init(Context context) {
        // The debug flag comes from AppConfig and is applied to both analytics and push.
        boolean isDebug = AppConfig.getInstance().isDebug();
        MobclickAgent.setDebugMode(isDebug);
        AnalyticsConfig.setAppkey(context, ANALYTICS_APP_KEY);
        pushAgent = PushAgent.getInstance(context);
        pushAgent.setDebugMode(isDebug);
        registerHandlers(context);
        // Applied here and again after a successful registration in RegisterCallback, so the tag
        // matches the preference either way.
        setSystemMessageEnabled(AppPrefs.noticeOpen.get());
    }

    private void registerHandlers(Context context) {
        // The registration result arrives through RegisterCallback, which applies the notice
        // preference again on success.
        pushAgent.register(new RegisterCallback(this));
        PushMessageHandler messageHandler = new PushMessageHandler(this);
        pushAgent.setMessageHandler(messageHandler);
        ClickActionHandler clickHandler = new ClickActionHandler(this);
        pushAgent.setNotificationClickHandler(clickHandler);
    }

    public static void onEvent(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }

    /**
     * One fixed tag toggles system messages: true adds systemMessageTag and false removes it.
     */
    public void setSystemMessageEnabled(boolean enable) {
        if (enable) {
            addTags("systemMessageTag");
        } else {
            removeTags("systemMessageTag");
        }
    }

    /**
     * The varargs are passed straight to the TagManager; calling with zero tags passes an empty
     * array.
     */
    public void addTags(String... tags) {
        pushAgent.getTagManager().add(tagCallback, tags);
    }

    public void removeTags(String... tags) {
        pushAgent.getTagManager().delete(tagCallback, tags);
    }

    public void updateTags(String... tags) {
        pushAgent.getTagManager().update(tagCallback, tags);
    }

    public void resetTags() {
        pushAgent.getTagManager().reset(tagCallback);
    }

}
