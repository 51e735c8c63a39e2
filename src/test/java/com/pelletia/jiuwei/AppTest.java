package com.pelletia.jiuwei;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pelletia.core.http.okhttp.OkHttpUtils;
import com.pelletia.jiuwei.application.AppPrefs;
import com.pelletia.jiuwei.application.UserPrefs;
import com.pelletia.jiuwei.bean.UserInfo;

import app.data.TransitionManager;
import app.data.UserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import server.ApiServer;
import server.ChatServer;
import server.State;

/** Base of the app's tests: the replacement servers on the ports of the app's setting, and ways to wait and look. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
public abstract class AppTest {
    /** The port the API server took in this JVM; the app's host setting points at it. */
    private static int apiPort;
    protected ApiServer api;
    /** The chat server of this JVM (getSystemInfo hands it out as nodejsPath); each test starts with no one in it. */
    protected static ChatServer chat;

    /** The app's singletons and caches, which outlive a test in the JVM: each test starts without them. */
    private static final String[] SINGLETONS = {"app.data.UserManager", "app.data.LevelResolver",
            "app.data.TelrorioTagManager", "app.data.GiftCache", "app.data.SystemInfoManager",
            "app.data.DirtyWordManager", "app.data.TopListCache", "app.data.StatusHolder", "app.data.RechargeCache",
            "app.data.CountryCache", "app.data.MallInfoCache", "app.data.BannerCache", "app.data.ReportOptionCache",
            "com.pelletia.jiuwei.db.DatabaseHelper", "com.pelletia.jiuwei.db.DaoManager",
            "app.dialog.DialogHelper", "app.dialog.LoadingDialog", "com.pelletia.jiuwei.ui.activity.NoticesActivity"};

    @Before
    public void resetSingletons() throws Exception {
        for (String name : SINGLETONS) {
            for (Field field : Class.forName(name).getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())
                        && !field.getType().isPrimitive()) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
        Constructor<TransitionManager> fresh = TransitionManager.class.getDeclaredConstructor();
        fresh.setAccessible(true);
        Field instance = TransitionManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, fresh.newInstance());
    }

    @Before
    public void startServers() throws Exception {
        api = ApiServer.start(apiPort);
        if (chat == null) {
            chat = ChatServer.start(0);
        }
        chat.reset();
        api.chatUrl = chat.url();
        if (apiPort == 0) {
            apiPort = api.port();
            for (String mode : new String[] {"product", "external", "internal"}) {
                System.setProperty("srHost." + mode, api.url());
                System.setProperty("appHost." + mode, api.url());
            }
        }
    }

    @After
    public void stopServers() {
        // An answer still on its way would otherwise reach the next test.
        OkHttpUtils.getClient().dispatcher().cancelAll();
        api.stop();
    }

    /** Runs the main looper until the condition holds, letting answers from other threads arrive (at most 10 s). */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Idles for a while, for things that must NOT happen. */
    public static void idleFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Signs a seed account in as the app would after a login: its session on the server, its values in the prefs. */
    protected State.Account signIn(String userid) {
        State.Account account = api.state.accounts.get(userid);
        String token = api.state.login(account);
        UserPrefs.token.set(token);
        UserManager.getInstance().setUserInfo(new Gson().fromJson(account.json(token), UserInfo.class));
        UserPrefs.userId.set(account.userid);
        UserPrefs.userNo.set(account.userno);
        UserPrefs.userName.set(account.username);
        AppPrefs.hostApiPath.set(api.url());
        AppPrefs.avatarPath.set(api.url());
        AppPrefs.nodejsPath.set(chat.url());
        AppPrefs.rtmpPath.set("rtmp://127.0.0.1/live/");
        return account;
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** The next screen the app started, opened for real. */
    protected static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("no screen was started");
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return start(cls, intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static String startedClass(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }

    /** Types the text into the screen's text field of that id. */
    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Clicks the shown text (exactly that text) in the view tree, or the nearest clickable view around it. */
    protected static void clickText(View root, String text) {
        View view = find(root, v -> v instanceof TextView && ((TextView) v).getText().toString().equals(text));
        while (view != null && !view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        if (view == null) {
            throw new AssertionError("nothing shows " + text);
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first shown view of the tree that matches. */
    protected static View find(View view, Predicate<View> match) {
        if (view.isShown() && match.test(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A shown text view whose text contains the text, or null. */
    protected static View findText(View view, String text) {
        return find(view, v -> v instanceof TextView && ((TextView) v).getText().toString().contains(text));
    }

    /** Whether any text view on the screen shows the text. */
    protected static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    protected static boolean shows(View view, String text) {
        return findText(view, text) != null;
    }
}
