/*
 * Drives the settings screen end to end, reached from the me tab through openSettings, against the
 * test server and push tag store that AppTest provides. Each test signs in as user 10001, clicks a
 * row or switch and then polls with idleUntil, because preference writes, tag updates and server
 * calls finish asynchronously. Push tag checks read the device's tags through pushTags, so a test
 * that needs tags first resets the tag manager and refreshes tags before asserting. Feedback,
 * cache clearing, navigation and logout are each checked by what they leave behind: server
 * records, the local store, the started activity and the stored token.
 */
package com.pelletia.jiuwei.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.pelletia.jiuwei.AppTest;
import com.pelletia.jiuwei.R;
import com.pelletia.jiuwei.application.AppPrefs;
import com.pelletia.jiuwei.application.UserPrefs;
import com.pelletia.jiuwei.db.LocalDataStore;
import com.umeng.message.PushAgent;

import app.data.TelrorioTagManager;
import app.util.UmengManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SettingActivityTest extends AppTest {
    /** The settings screen as the user reaches it: the me tab's settings row. */
    private SettingActivity openSettings(String userid) {
        signIn(userid);
        MeActivity me = start(MeActivity.class);
        me.findViewById(R.id.right_setting_rl).performClick();
        // The cast holds only if the settings row started SettingActivity, so a change to that
        // row's target fails here rather than in a later assertion.
        return (SettingActivity) next(me);
    }

    /** The device's push tags, as the push service holds them. */
    private static List<String> pushTags() {
        List<String> tags = new ArrayList<>();
        // The result is whatever the callback has added by the time list returns; callers poll it
        // inside idleUntil rather than trusting a single read.
        PushAgent.getInstance(null).getTagManager().list((ok, result) -> tags.addAll(result));
        return tags;
    }

    @Test
    public void thePushSwitchAndTheAnchorLiveSwitchSetTheirPreferenceAndThePushTags() {
        SettingActivity settings = openSettings("10001");
        PushAgent.getInstance(settings).getTagManager().reset(null); // a device without push tags yet
        TelrorioTagManager.getInstance().refreshTags(); // as the main tabs do on start
        // The full set for user 10001 is the system tag plus one telrorio tag per anchor, here
        // 20001 and 20002; containsAll is used because the order of tags is not fixed.
        List<String> all = Arrays.asList("systemMessageTag", "telrorio20001", "telrorio20002");
        idleUntil(() -> pushTags().containsAll(all));

        // sound_switch drives noticeTelrorioOpen: switching it off removes only the anchor tags
        // and leaves systemMessageTag, and switching it back on restores all three.
        settings.findViewById(R.id.sound_switch).performClick();
        idleUntil(() -> pushTags().equals(Arrays.asList("systemMessageTag")));
        assertFalse(AppPrefs.noticeTelrorioOpen.get());
        settings.findViewById(R.id.sound_switch).performClick();
        idleUntil(() -> pushTags().containsAll(all));
        assertTrue(AppPrefs.noticeTelrorioOpen.get());

        // push_switch drives noticeOpen and removes systemMessageTag, while the anchor tags are
        // not checked here.
        settings.findViewById(R.id.push_switch).performClick();
        idleUntil(() -> !pushTags().contains("systemMessageTag"));
        assertFalse(AppPrefs.noticeOpen.get());
        // The 100 ms idle gives the late push registration time to run, and the next assertion
        // proves it does not add systemMessageTag back while noticeOpen is false.
        UmengManager.getInstance().init(settings); // the next start: its push registration completes after init
        idleFor(100);
        assertFalse(pushTags().contains("systemMessageTag"));
        settings.findViewById(R.id.push_switch).performClick();
        idleUntil(() -> pushTags().contains("systemMessageTag"));
        assertTrue(AppPrefs.noticeOpen.get());
    }

    @Test
    public void feedbackIsSentOnlyWithText() {
        SettingActivity settings = openSettings("10001");
        settings.findViewById(R.id.user_feedback_layout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming with an empty field only shows the feedback_empty toast; the same dialog
        // stays the latest one, so the steps below keep typing into it.
        dialog.findViewById(R.id.dialog_confirm_button).performClick();
        assertEquals(settings.getString(R.string.feedback_empty), ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.popup_content_edit)).setText("   ");
        // Text of spaces only counts as empty too, so after 300 ms the server still holds no
        // feedback for 10001.
        dialog.findViewById(R.id.dialog_confirm_button).performClick();
        idleFor(300);
        assertNull(api.state.feedback.get("10001"));

        ((EditText) dialog.findViewById(R.id.popup_content_edit)).setText("More anchors at night, please");
        dialog.findViewById(R.id.dialog_confirm_button).performClick();
        // On success the input dialog is replaced by a thanks dialog whose message is the
        // empty_correction string after a leading newline.
        idleUntil(() -> ShadowDialog.getLatestDialog() != dialog);
        TextView thanks = ShadowDialog.getLatestDialog().findViewById(R.id.msg_text);
        assertEquals("\n" + settings.getString(R.string.empty_correction), thanks.getText().toString());
        assertEquals(Arrays.asList("More anchors at night, please"), api.state.feedback.get("10001"));
    }

    @Test
    public void clearingTheCacheForgetsTheSearchHistoryWithoutCrashing() {
        SettingActivity settings = openSettings("10001");
        LocalDataStore store = new LocalDataStore(settings);
        store.insertSearchHistory("10001", "Mai", System.currentTimeMillis());
        List<Throwable> crashes = new CopyOnWriteArrayList<>(); // on a device, a crash on any thread ends the app
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // Uncaught exceptions from any thread are collected here, so a crash on a background
        // thread shows up as a failed assertion; the previous handler is restored in finally so
        // later tests are unaffected.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            settings.findViewById(R.id.clear_cache_layout).performClick();
            idleFor(300);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
        assertEquals(settings.getString(R.string.cache_cleared), ShadowToast.getTextOfLatestToast());
        assertTrue(store.getSearchHistory("10001").isEmpty());
        // Comparing with an empty list puts every collected throwable into the failure message.
        assertEquals(new ArrayList<Throwable>(), crashes);
    }

    @Test
    public void theRowsOpenChangePasswordAndAbout() {
        SettingActivity settings = openSettings("10001");
        settings.findViewById(R.id.user_change_password_layout).performClick();
        // Each click is checked right after it, so startedClass reads the activity that this row
        // started.
        assertEquals(ModifyPassActivity.class.getName(), startedClass(settings));
        settings.findViewById(R.id.user_about_layout).performClick();
        assertEquals(AboutActivity.class.getName(), startedClass(settings));
    }

    @Test
    public void logoutClosesEveryScreenAndOpensTheWelcomeScreen() {
        SettingActivity settings = openSettings("10001");
        PushAgent.getInstance(settings).getTagManager().reset(null);
        TelrorioTagManager.getInstance().refreshTags();
        // Waiting for an anchor tag first means logout has tags to remove, so the last check
        // proves they are dropped.
        idleUntil(() -> pushTags().contains("telrorio20001"));
        settings.findViewById(R.id.user_login_out_text).performClick();
        // Logout starts the welcome screen, finishes settings, blanks the token and drops every
        // anchor tag, leaving only systemMessageTag.
        assertEquals(WelcomeLoginActivity.class.getName(), startedClass(settings));
        assertTrue(settings.isFinishing());
        assertEquals("", UserPrefs.token.get());
        idleUntil(() -> pushTags().equals(Arrays.asList("systemMessageTag")));
    }
}
