package com.pelletia.jiuwei;

import android.widget.TabHost;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric's own TabHost shadow keeps the tabs as records and never starts a tab's screen. This empty shadow
 * (with {@link RealTabSpec}) lets the real TabHost run, so MainActivity's tabs open their activities through
 * LocalActivityManager as on a device. The SDK-sandbox feature flag is turned off for that: with it on, the embedded
 * launch asks the package manager a question Robolectric can't answer.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {
    static {
        try {
            Class<?> flags = Class.forName("com.android.sdksandbox.flags.FeatureFlags");
            Field field = Class.forName("com.android.sdksandbox.flags.Flags").getDeclaredField("FEATURE_FLAGS");
            field.setAccessible(true);
            field.set(null, Proxy.newProxyInstance(flags.getClassLoader(), new Class<?>[] {flags}, (p, m, a) -> false));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }
}
