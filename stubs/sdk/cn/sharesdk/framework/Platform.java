// Stand-in for ShareSDK's cn.sharesdk.framework.Platform: one sign-in/share platform; signing in fills its PlatformDb with a stand-in account of this platform (no network), results go to the listener on the main looper.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public abstract class Platform {
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private final PlatformDb db = new PlatformDb(getName());
    private PlatformActionListener listener;

    public abstract String getName();

    public PlatformDb getDb() {
        return db;
    }

    public boolean isValid() {
        return db.isValid();
    }

    public void removeAccount() {
        db.removeAccount();
    }

    public void removeAccount(boolean removeCookie) {
        db.removeAccount();
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** true: sign in through the web page instead of the platform's app (the stand-in has neither). */
    public void SSOSetting(boolean disabled) {
    }

    /** Signs in first when no account is held, then reports the user's info (null: the signed-in user) as ACTION_USER_INFOR. */
    public void showUser(String account) {
        if (!isValid()) {
            String name = getName();
            db.putAccount(name + "-standin-user", name + " stand-in user", "", name + "-standin-token");
        }
        HashMap<String, Object> res = new HashMap<String, Object>();
        res.put("id", account == null ? db.getUserId() : account);
        res.put("name", account == null ? db.getUserName() : account);
        res.put("icon", account == null ? db.getUserIcon() : "");
        report(ACTION_USER_INFOR, res);
    }

    /** Posts the share to this platform; the stand-in platform takes every share. */
    public void share(ShareParams params) {
        System.out.println("ShareSDK: shared to " + getName() + ": " + params.getText() + " [" + params.getImageUrl() + "]");
        HashMap<String, Object> res = new HashMap<String, Object>();
        res.put("text", params.getText());
        report(ACTION_SHARE, res);
    }

    private void report(final int action, final HashMap<String, Object> res) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onComplete(Platform.this, action, res);
                }
            }
        });
    }

    public static class ShareParams {
        private String text;
        private String imageUrl;

        public void setTitle(String title) {
        }

        public void setTitleUrl(String titleUrl) {
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setSite(String site) {
        }
    }
}
