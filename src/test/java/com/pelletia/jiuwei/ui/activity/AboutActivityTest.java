/*
 * Drives AboutActivity against the test API server. The first test loads system info the way the
 * splash screen does, then checks the build label and that tapping the version opens
 * WebViewActivity on the server's about page. The second test long-presses the build label,
 * chooses the second of three host modes and confirms the dialog. It then checks the saved pref
 * and the toast.
 */
package com.pelletia.jiuwei.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.pelletia.jiuwei.AppTest;
import com.pelletia.jiuwei.R;
import com.pelletia.jiuwei.application.AppPrefs;
import com.pelletia.jiuwei.bean.SystemInfoResult;

import app.data.SystemInfoManager;
import app.misc.JsonCallback;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class AboutActivityTest extends AppTest {
    @Test
    public void showsTheVersionAndOpensTheAboutPage() {
        signIn("10001");
        // The empty callback is enough here because the loaded info is kept by SystemInfoManager.
        // AppTest clears that singleton before each test, so it has to be loaded again.
        SystemInfoManager.getInstance().load(new JsonCallback<SystemInfoResult>(SystemInfoResult.class) {
            @Override
            public void onResponse(SystemInfoResult result, int id) {
            }
        }); // as the splash screen does
        idleUntil(() -> SystemInfoManager.getInstance().getSystemInfo().getAboutPagePath() != null);
        AboutActivity about = start(AboutActivity.class);
        // The label is the version name and build name joined by " # ".
        assertEquals("1.3.6 # build136", ((TextView) about.findViewById(R.id.buildText)).getText().toString());
        about.findViewById(R.id.versionText).performClick();
        Intent page = shadowOf(about).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The about page path comes from the server's system info, under the API server's URL.
        assertEquals(api.url() + "/Home/Page/about", page.getStringExtra("url"));
        assertEquals(about.getString(R.string.about_page_title), page.getStringExtra("title"));
    }

    @Test
    public void aLongPressOnTheBuildSwitchesTheHostsOfADebugBuild() {
        AboutActivity about = start(AboutActivity.class);
        about.findViewById(R.id.buildText).performLongClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The three rows match the three host modes that AppTest points at the API server:
        // product, external and internal. Row 1 is "external".
        assertEquals(3, dialog.getListView().getCount());
        shadowOf(dialog).clickOnItem(1);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the toast posted by the positive button appear.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("external", AppPrefs.testHost.get());
        assertEquals("切换测试环境成功，请退出app后重新打开！", ShadowToast.getTextOfLatestToast());
    }
}
