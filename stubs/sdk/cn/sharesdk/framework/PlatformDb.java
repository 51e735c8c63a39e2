// Stand-in for ShareSDK's cn.sharesdk.framework.PlatformDb: the signed-in account of one platform, held in memory.
package cn.sharesdk.framework;

/**
 * Holds one platform's account in fields only; removeAccount nulls all four, so isValid, which
 * needs a non-empty token, turns false.
 */
public class PlatformDb {
    private final String platformName;
    private String userId;
    private String userName;
    private String userIcon;
    private String token;

    PlatformDb(String platformName) {
        this.platformName = platformName;
    }

    void putAccount(String userId, String userName, String userIcon, String token) {
        this.userId = userId;
        this.userName = userName;
        this.userIcon = userIcon;
        this.token = token;
    }

    boolean isValid() {
        return token != null && token.length() > 0;
    }

    void removeAccount() {
        putAccount(null, null, null, null);
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public String getPlatformNname() {
        return platformName;
    }

    public String getToken() {
        return token;
    }
}
