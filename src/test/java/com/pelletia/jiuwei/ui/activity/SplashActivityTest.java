package com.pelletia.jiuwei.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelletia.jiuwei.AppTest;
import com.pelletia.jiuwei.application.AppPrefs;
import com.pelletia.jiuwei.application.UserPrefs;

import org.junit.Test;

public class SplashActivityTest extends AppTest {
    @Test
    public void newUserGetsServerConfigAndTheWelcomeScreen() {
        api.chatUrl = "http://127.0.0.1:18081";
        SplashActivity splash = start(SplashActivity.class);
        idleUntil(splash::isFinishing);
        assertEquals(api.url(), AppPrefs.hostApiPath.get());
        assertEquals("http://127.0.0.1:18081", AppPrefs.nodejsPath.get());
        assertEquals("rtmp://127.0.0.1/live/", AppPrefs.rtmpPath.get());
        assertEquals(WelcomeLoginActivity.class.getName(), startedClass(splash));
    }
}
