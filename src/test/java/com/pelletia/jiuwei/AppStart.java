/*
 * Starts local API and chat servers on ports 18080 and 18081, opens SplashActivity and then reads
 * one command per line from the file in the "commands" system property, or stdin. screens acts as
 * the back stack of ActivityControllers; settle() advances the main looper, opens screens the app
 * starts, records requests to other apps, runs started services, closes finishing screens and
 * delivers their results. top(), find(), byId() and click() pick and tap views as a person would,
 * while print() and shot() show what is on screen. Every command, failed or not, is followed by
 * half a second of settling.
 */
package com.pelletia.jiuwei;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.pelletia.jiuwei.ui.activity.SplashActivity;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import server.ApiServer;
import server.ChatServer;

/**
 * The start command (README): the replacement servers and the app under Robolectric from SplashActivity, then typed
 * commands to use it as a person would. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class, AppStart.DeviceLocation.class})
public class AppStart {
    /** The device's last known location, for every screen: under Robolectric each context's LocationManager keeps its own
     *  (a tab's screen has its own context). */
    @Implements(LocationManager.class)
    public static class DeviceLocation extends ShadowLocationManager {
        /**
         * Static, so every LocationManager shadow returns the same fix; null until a location
         * command sets one.
         */
        static Location fix;

        @Implementation
        @Override
        protected Location getLastKnownLocation(String provider) {
            return fix;
        }
    }

    // The back stack: the last controller is the screen shown, and settle() removes any that are
    // finishing.
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();
    /** The request code of each screen opened for a result. */
    private final Map<Activity, Integer> requests = new HashMap<>();
    // How many toasts have been printed, so settle() prints only the new ones.
    private int toastsShown;
    /** Robolectric's one app-wide record of the screens started (with their request codes): any screen's shadow reads it. */
    private ShadowActivity starts;
    /** The latest request to another app (gallery, camera, crop) and the screen waiting on it. */
    private ShadowActivity.IntentForResult request;
    // Set together with request; answer() sends the result to this screen.
    private Activity asker;
    // Notifications already printed, so each is printed once.
    private final Set<Notification> notified = new HashSet<>();
    // Class names of services already run, so each service class starts only once.
    private final Set<String> services = new HashSet<>();

    @Test
    public void run() throws Exception {
        ApiServer api = ApiServer.start(18080);
        ChatServer chat = ChatServer.start(18081);
        // The API server is given the chat server's address.
        api.chatUrl = chat.url();
        System.out.println("API server on " + api.url() + ", chat server on " + chat.url());
        // A request code of -1 means no result is expected back.
        open(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class), -1);
        // Gives the splash screen time to run and move on before the first prompt.
        settle(2000);
        System.out.println("commands: start CLASS | click ID[:N]|\"TEXT\" | type ID[:N] TEXT | back | tree | shot FILE.png | wait MS"
                + " | answer FILE | push JSON | pushclick JSON | location LNG LAT | network off|on | quit");
        BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(System.getProperty("commands", "/dev/stdin"))));
        String line;
        // prompt() always returns true, so the loop ends only at end of input or on quit.
        while (prompt() && (line = in.readLine()) != null) {
            // At most three parts, so the text of "type ID TEXT" keeps its spaces.
            String[] words = line.trim().split(" ", 3);
            try {
                switch (words[0]) {
                    case "start":
                        open(new Intent(RuntimeEnvironment.getApplication(),
                                Class.forName("com.pelletia.jiuwei.ui.activity." + words[1])), -1);
                        break;
                    case "click":
                        // Drops the word click so a quoted text with spaces stays whole; e.g.
                        // click "Log in" looks for "Log in".
                        click(find(line.trim().substring(5).trim()));
                        break;
                    case "type":
                        ((TextView) find(words[1])).setText(words.length > 2 ? words[2] : "");
                        break;
                    case "back":
                        // A down then an up event, as a hardware back key sends.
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
                    case "answer":
                        answer(words[1]);
                        break;
                    case "push":
                        // The JSON is everything after the first space, spaces included.
                        PushAgent.deliver(RuntimeEnvironment.getApplication(), new UMessage(new JSONObject(line.trim().split(" ", 2)[1])));
                        break;
                    case "pushclick":
                        PushAgent.click(RuntimeEnvironment.getApplication(), new UMessage(new JSONObject(line.trim().split(" ", 2)[1])));
                        break;
                    case "location":
                        Location fix = new Location(LocationManager.GPS_PROVIDER);
                        fix.setLongitude(Double.parseDouble(words[1]));
                        fix.setLatitude(Double.parseDouble(words[2]));
                        // Used by every screen's LocationManager through DeviceLocation; GPS is
                        // then enabled on the app's manager.
                        DeviceLocation.fix = fix;
                        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
                        break;
                    case "network":
                        // "on" sets a connected Wi-Fi network and anything else sets none; the
                        // broadcast lets the app's receivers hear of the change.
                        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                                .setActiveNetworkInfo("on".equals(words[1]) ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                                        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
                        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
                        break;
                    case "quit":
                        api.stop();
                        chat.stop();
                        return;
                    // An empty line does nothing but still settles.
                    case "":
                        break;
                    default:
                        System.out.println("unknown command");
                }
            } catch (Exception e) {
                // A failing command is reported and the loop goes on.
                System.out.println("failed: " + e);
            }
            settle(500);
        }
        // Reached when the input ends without quit.
        api.stop();
        chat.stop();
    }

    private boolean prompt() {
        Activity activity = current();
        // The waiting note shows only while the pending request belongs to the screen on top.
        System.out.print((activity == null ? "(no screen)" : activity.getClass().getSimpleName())
                + (request != null && asker == activity ? " (waiting on " + request.intent.getAction() + ")" : "") + "> ");
        System.out.flush();
        return true;
    }

    private Activity current() {
        return screens.isEmpty() ? null : screens.get(screens.size() - 1).get();
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent, int requestCode) throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        if (!screens.isEmpty()) {
            // The screen below is paused and stopped, as when another screen covers it.
            screens.get(screens.size() - 1).pause().stop();
        }
        // setup() takes the new screen through create, start and resume and makes it visible.
        screens.add(Robolectric.buildActivity(cls, intent).setup());
        if (starts == null) {
            // Any screen's shadow reads the same start record, so the first one serves for the
            // whole run.
            starts = shadowOf(current());
        }
        if (requestCode >= 0) {
            requests.put(current(), requestCode);
        }
        System.out.println("opened " + cls.getSimpleName());
    }

    /** Lets the app work for a while, following the screens it opens and closes, their results and its toasts, then
     *  prints the notifications it posted. */
    @SuppressWarnings("unchecked")
    private void settle(long millis) throws Exception {
        // Each pass idles 20 ms of looper time and sleeps 20 ms of real time, so the app's time
        // roughly keeps pace with the clock.
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
            // Prints toasts from toastsShown on; the text is read by reflection from the toast's
            // shadow.
            for (; toastsShown < toasts.size(); toastsShown++) {
                System.out.println("toast: " + ReflectionHelpers.getField(shadowOf(toasts.get(toastsShown)), "text"));
            }
            Activity activity = current();
            ShadowActivity.IntentForResult next = starts.getNextStartedActivityForResult(); // also with no screen open
            // A start with a component is one of the app's own screens: it is opened and the pass
            // ends there.
            if (next != null && next.intent.getComponent() != null) {
                open(next.intent, next.requestCode);
                continue;
            }
            if (activity == null) {
                // With no screen left, settling ends early; the notifications are still printed.
                break;
            }
            if (next != null && next.requestCode >= 0) { // a request to another app
                request = next;
                asker = activity;
            }
            // A service the app starts runs, once: e.g. MainService, whose receiver hands network changes to the live rooms.
            Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            // add() returns false for a class already run, so a repeat start is ignored; the
            // service is created and given one start command with start id 1.
            if (service != null && services.add(service.getComponent().getClassName())) {
                Robolectric.buildService((Class<? extends Service>) Class.forName(service.getComponent().getClassName()), service)
                        .create().startCommand(0, 1);
            }
            // Walks from the top down so removing a screen does not shift those still to be
            // checked.
            for (int i = screens.size() - 1; i >= 0; i--) {
                if (screens.get(i).get().isFinishing()) {
                    ActivityController<? extends Activity> gone = screens.remove(i);
                    gone.pause().stop().destroy();
                    System.out.println("closed " + gone.get().getClass().getSimpleName());
                    // True only when the closed screen was on top and a screen is left below it.
                    boolean back = i == screens.size() && !screens.isEmpty();
                    if (back) {
                        // Restart, result, then resume: the screen below gets onActivityResult
                        // before onResume, in the order Android uses.
                        screens.get(i - 1).restart();
                    }
                    Integer requestCode = requests.remove(gone.get());
                    // The result goes to the screen just below the closed one in the stack.
                    if (requestCode != null && i > 0) {
                        shadowOf(screens.get(i - 1).get()).callOnActivityResult(requestCode,
                                shadowOf(gone.get()).getResultCode(), shadowOf(gone.get()).getResultIntent());
                    }
                    if (back) {
                        screens.get(i - 1).resume();
                    }
                }
            }
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
        // After settling, prints each notification not printed before.
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            if (notified.add(notification)) {
                if (notification.contentView != null) { // the app's own view of it
                    System.out.println("notification:");
                    // Applied without a parent just to print its view tree.
                    print(notification.contentView.apply(RuntimeEnvironment.getApplication(), null), "  ");
                } else {
                    System.out.println("notification: " + notification.extras.getCharSequence(Notification.EXTRA_TITLE)
                            + " / " + notification.extras.getCharSequence(Notification.EXTRA_TEXT));
                }
            }
        }
    }

    /** Answers the latest request to another app with the image file, as that app would, and returns OK. */
    private void answer(String file) throws Exception {
        // Needs a pending request; it is cleared so the same request is not answered twice.
        Intent asked = request.intent;
        request = null;
        Uri output = asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT); // camera and crop write where they are told
        if (output != null) {
            try (OutputStream out = asker.getContentResolver().openOutputStream(output)) {
                Files.copy(new File(file).toPath(), out);
            }
        }
        // Camera and crop get an empty intent since the file is already at their output; the
        // gallery gets the file's uri as data.
        shadowOf(asker).receiveResult(asked, Activity.RESULT_OK,
                output != null ? new Intent() : new Intent().setData(Uri.fromFile(new File(file).getAbsoluteFile()))); // the gallery returns it
    }

    /** The views on top: a showing dialog, else a showing popup window, else the screen's. */
    private View top() {
        // Only the latest dialog counts; an older one still showing beneath it is passed over.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            return dialog.getWindow().getDecorView();
        }
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // A popup's content is reached through its root view so the whole popup window is
        // searched.
        return popup != null && popup.isShowing() ? popup.getContentView().getRootView()
                : current().getWindow().getDecorView();
    }

    /** The view a command names: "TEXT", the first shown view whose text holds it (views without an id), else by id. */
    private View find(String name) {
        // The quote marks are removed before the text search; e.g. "\"Send\"" looks for Send.
        View view = name.startsWith("\"") ? AppTest.findText(top(), name.replace("\"", "")) : byId(name);
        if (view == null) {
            throw new IllegalArgumentException("no view " + name);
        }
        return view;
    }

    /**
     * The Nth shown view (ID:N, from 0; ID alone is the first) of the app's id, else of android's id of that name, also
     * inside the screens of the main screen's tabs (findViewById stops there).
     */
    private View byId(String name) {
        String[] idAndN = name.split(":");
        // N defaults to 0, the first match.
        int n = idAndN.length > 1 ? Integer.parseInt(idAndN[1]) : 0;
        int appId = current().getResources().getIdentifier(idAndN[0], "id", current().getPackageName());
        View view = null;
        // The app's id is tried first; android's id of that name only when the first gave no view,
        // and a name with no such id (0) is skipped.
        for (int id : new int[] {appId, current().getResources().getIdentifier(idAndN[0], "id", "android")}) {
            // A one-element array so the lambda can count the matches it has seen.
            int[] seen = {0};
            // Post-increment makes the first match compare 0 with n; e.g. item:2 takes the third
            // view with that id.
            view = view != null || id == 0 ? view : AppTest.find(top(), v -> v.getId() == id && seen[0]++ == n);
        }
        // For the first match only, falls back to findViewById on the top view.
        return view == null && n == 0 ? top().findViewById(appId) : view;
    }

    /** A tap: inside a list row, a view without a click listener passes it up the row, at last to the list's item click. */
    private static void click(View view) {
        if (!view.isEnabled()) {
            System.out.println("disabled: nothing happens");
            return;
        }
        View row = view;
        // Climbs to the direct child of an AdapterView, the row, or else to the root.
        while (row.getParent() instanceof View && !(row.getParent() instanceof AdapterView)) {
            row = (View) row.getParent();
        }
        boolean inList = row.getParent() instanceof AdapterView;
        View tapped = view;
        // Inside a row, climbs from the view to the nearest ancestor with a click listener,
        // stopping at the row.
        while (inList && !tapped.hasOnClickListeners() && tapped != row) {
            tapped = (View) tapped.getParent();
        }
        // Outside lists the view is clicked even without a listener.
        if (tapped.hasOnClickListeners() || !inList) {
            tapped.performClick();
            return;
        }
        AdapterView<?> list = (AdapterView<?>) row.getParent();
        // With no listener up to the row, the list gets an item click for that row's position, as
        // a tap on the row gives.
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
    }

    private void print(View view, String indent) {
        // Invisible and gone views are skipped with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = "";
        // Only positive ids are named; one with no resource entry name throws and is printed
        // without a name.
        if (view.getId() > 0) {
            try {
                id = "#" + view.getResources().getResourceEntryName(view.getId()) + " ";
            } catch (Exception e) {
                id = "";
            }
        }
        // TextViews show their text in quotes and WebViews their url.
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\""
                : view instanceof WebView ? " " + ((WebView) view).getUrl() : "";
        text += view.isEnabled() ? "" : " (disabled)";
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
        // At least 1×1, since a bitmap cannot have a zero size before layout.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        // The top view (dialog, popup or the screen itself) is drawn over the screen.
        View over = top();
        WindowManager.LayoutParams at = (WindowManager.LayoutParams) over.getLayoutParams();
        Rect place = new Rect();
        // Places that view within the bitmap from its window's gravity and x and y offsets, as the
        // window manager would; e.g. a BOTTOM popup lands at the bottom edge.
        Gravity.apply(at.gravity, over.getWidth(), over.getHeight(), new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), at.x, at.y, place);
        canvas.translate(place.left, place.top);
        over.draw(canvas);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file);
    }
}
