// Stand-in for ShareSDK's cn.sharesdk.framework.authorize.AuthorizeAdapter: the hook that restyles the web sign-in page. The stand-in signs in without a page, so nothing attaches one.
package cn.sharesdk.framework.authorize;

import android.app.Activity;
import android.view.View;

import cn.sharesdk.framework.TitleLayout;

public class AuthorizeAdapter {
    private Activity activity;
    private TitleLayout titleLayout;
    private View bodyView;

    /** Called once the sign-in page of the activity is built. */
    public void onCreate() {
    }

    public Activity getActivity() {
        return activity;
    }

    public TitleLayout getTitleLayout() {
        return titleLayout;
    }

    public View getBodyView() {
        return bodyView;
    }

    public void hideShareSDKLogo() {
    }

    public void disablePopUpAnimation() {
    }
}
