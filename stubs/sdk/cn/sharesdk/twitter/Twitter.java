// Stand-in for ShareSDK's Twitter platform (cn.sharesdk.twitter.Twitter): signs in as a stand-in Twitter account, no network.
package cn.sharesdk.twitter;

import cn.sharesdk.framework.Platform;

public class Twitter extends Platform {
    public static final String NAME = "Twitter";

    @Override
    public String getName() {
        return NAME;
    }
}
