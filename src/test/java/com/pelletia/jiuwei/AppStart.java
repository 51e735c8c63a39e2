package com.pelletia.jiuwei;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelletia.jiuwei.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.ApiServer;
import server.ChatServer;

/**
 * The start command (README): the replacement servers and the app under Robolectric from SplashActivity, then typed
 * commands to use it as a person would. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
public class AppStart {
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    @Test
    public void run() throws Exception {
        ApiServer api = ApiServer.start(18080);
        ChatServer chat = ChatServer.start(18081);
        api.chatUrl = chat.url();
        System.out.println("API server on " + api.url() + ", chat server on " + chat.url());
        open(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        settle(2000);
        System.out.println("commands: start CLASS | click ID | type ID TEXT | back | tree | shot FILE.png | wait MS | quit");
        BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(System.getProperty("commands", "/dev/stdin"))));
        String line;
        while (prompt() && (line = in.readLine()) != null) {
            String[] words = line.trim().split(" ", 3);
            try {
                switch (words[0]) {
                    case "start":
                        open(new Intent(RuntimeEnvironment.getApplication(),
                                Class.forName("com.pelletia.jiuwei.ui.activity." + words[1])));
                        break;
                    case "click":
                        find(words[1]).performClick();
                        break;
                    case "type":
                        ((TextView) find(words[1])).setText(words.length > 2 ? words[2] : "");
                        break;
                    case "back":
                        top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                        top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                        break;
                    case "tree":
                        print(top(), "");
                        break;
                    case "shot":
                        shot(words[1]);
                        break;
                    case "wait":
                        settle(Long.parseLong(words[1]));
                        break;
                    case "quit":
                        api.stop();
                        chat.stop();
                        return;
                    case "":
                        break;
                    default:
                        System.out.println("unknown command");
                }
            } catch (Exception e) {
                System.out.println("failed: " + e);
            }
            settle(500);
        }
        api.stop();
        chat.stop();
    }

    private boolean prompt() {
        Activity activity = current();
        System.out.print((activity == null ? "(no screen)" : activity.getClass().getSimpleName()) + "> ");
        System.out.flush();
        return true;
    }

    private Activity current() {
        return screens.isEmpty() ? null : screens.get(screens.size() - 1).get();
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        if (!screens.isEmpty()) {
            screens.get(screens.size() - 1).pause().stop();
        }
        screens.add(Robolectric.buildActivity(cls, intent).setup());
        System.out.println("opened " + cls.getSimpleName());
    }

    /** Lets the app work for a while, following the screens it opens and closes. */
    private void settle(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Activity activity = current();
            if (activity == null) {
                break;
            }
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                open(next);
                continue;
            }
            for (int i = screens.size() - 1; i >= 0; i--) {
                if (screens.get(i).get().isFinishing()) {
                    ActivityController<? extends Activity> gone = screens.remove(i);
                    gone.pause().stop().destroy();
                    System.out.println("closed " + gone.get().getClass().getSimpleName());
                    if (i == screens.size() && !screens.isEmpty()) {
                        screens.get(screens.size() - 1).restart().resume();
                    }
                }
            }
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
    }

    /** The views on top: a showing dialog, else a showing popup window, else the screen's. */
    private View top() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            return dialog.getWindow().getDecorView();
        }
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup != null && popup.isShowing() ? popup.getContentView().getRootView()
                : current().getWindow().getDecorView();
    }

    private View find(String idName) {
        Activity activity = current();
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        View view = byId(top(), id) != null ? byId(top(), id) : top().findViewById(id);
        if (view == null) {
            throw new IllegalArgumentException("no view " + idName);
        }
        return view;
    }

    /** The first shown view of the id, also inside the screens of the main screen's tabs (findViewById stops there). */
    private static View byId(View view, int id) {
        if (view.getId() == id && view.isShown()) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = byId(((ViewGroup) view).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = "";
        if (view.getId() > 0) {
            try {
                id = "#" + view.getResources().getResourceEntryName(view.getId()) + " ";
            } catch (Exception e) {
                id = "";
            }
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + id + view.getClass().getSimpleName() + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }

    private void shot(String file) throws Exception {
        View root = current().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        View over = top();
        WindowManager.LayoutParams at = (WindowManager.LayoutParams) over.getLayoutParams();
        Rect place = new Rect();
        Gravity.apply(at.gravity, over.getWidth(), over.getHeight(), new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), at.x, at.y, place);
        canvas.translate(place.left, place.top);
        over.draw(canvas);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file);
    }
}
