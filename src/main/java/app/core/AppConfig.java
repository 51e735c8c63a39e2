package app.core;

import com.pelletia.jiuwei.application.AppPrefs;
import com.pelletia.jiuwei.application.MyApplication;

import java.io.InputStream;
import java.util.Properties;

/**
 * The build's settings, read from assets/app.properties: the hosts of each mode, the channel and the debug flag.
 * A system property of the same name stands over a value of the file.
 */
public class AppConfig {
    public static final String MODE_PRODUCT = "product";

    private static AppConfig instance;
    private final Properties settings = new Properties();
    private String srHost;
    private String appHost;

    private AppConfig() {
        try {
            InputStream in = MyApplication.getContext().getAssets().open("app.properties");
            settings.load(in);
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static synchronized AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }

    /** Uses the hosts of a mode of the host switch: product, external or internal. */
    public void applyHostMode(String mode) {
        srHost = setting("srHost." + mode, setting("srHost." + MODE_PRODUCT, null));
        appHost = setting("appHost." + mode, setting("appHost." + MODE_PRODUCT, null));
    }

    public String getSrHost() {
        if (srHost == null) {
            applyHostMode(AppPrefs.testHost.get());
        }
        return srHost;
    }

    public String getAppHost() {
        if (appHost == null) {
            applyHostMode(AppPrefs.testHost.get());
        }
        return appHost;
    }

    public String getChannel() {
        return setting("channel", "");
    }

    public boolean isDebug() {
        return Boolean.parseBoolean(setting("debug", "false"));
    }

    private String setting(String key, String defaultValue) {
        return System.getProperty(key, settings.getProperty(key, defaultValue));
    }
}
