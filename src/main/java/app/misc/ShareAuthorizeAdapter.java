/*
 * Restyles the ShareSDK authorization page when it is created. The title bar shows the app name,
 * centered and in the app's text color, on a custom background. The back button gets an app image,
 * and the title layout's second child is hidden. The built-in pop-up animation is replaced by a
 * 300 ms slide in from the right.
 */
package app.misc;

import android.annotation.SuppressLint;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout.LayoutParams;

import cn.sharesdk.framework.TitleLayout;
import cn.sharesdk.framework.authorize.AuthorizeAdapter;
import cn.sharesdk.framework.utils.ShareSDKR;

import com.pelletia.jiuwei.R;

import app.common.ScreenUtils;

public class ShareAuthorizeAdapter extends AuthorizeAdapter {

	@Override
	@SuppressLint("ResourceAsColor")
	public void onCreate() {

		// 隐藏ShareSDK的logo
		hideShareSDKLogo();
		// 获取标题栏布局
		TitleLayout llTitle = getTitleLayout();
		// 设置应用名称作为标题
		int resId = ShareSDKR.getStringRes(getActivity(), "app_name");
		llTitle.getTvTitle().setText(resId);
		llTitle.getTvTitle().setTextColor(getActivity().getResources().getColor(R.color.text_color));

		// Heights scale with screen width at 40 per 320. On a 1080-pixel-wide screen, 1080 * 40 /
		// 320 = 135 pixels.
		LayoutParams llTitleparamsparams = new LayoutParams(
				LayoutParams.MATCH_PARENT, ScreenUtils.getScreenWidth() * 40 / 320);
		llTitle.setLayoutParams(llTitleparamsparams);
		llTitle.setBackgroundResource(R.drawable.dialog_top_bg);
		llTitle.getTvTitle().setGravity(Gravity.CENTER);

		LayoutParams tvtitleparams = new LayoutParams(
				LayoutParams.MATCH_PARENT,
				ScreenUtils.getScreenWidth() * 40 / 320);
		// This margin goes onto the params object already given to the title bar above; the title
		// text receives tvtitleparams on the next line.
		llTitleparamsparams.rightMargin = ScreenUtils.getScreenWidth() * 40 / 320;
		
		llTitle.getTvTitle().setLayoutParams(tvtitleparams);
		//返回按钮
		LayoutParams btReturn = new LayoutParams(
				ScreenUtils.getScreenWidth() * 40 / 320,
				ScreenUtils.getScreenWidth() * 40 / 320);
		// Child 0 is cast to ImageView next, so the title layout must keep the back button as its
		// first child.
		llTitle.getChildAt(0).setLayoutParams(btReturn);
		((ImageView)llTitle.getChildAt(0)).setImageResource(R.drawable.frame_return);
		llTitle.getChildAt(1).setVisibility(View.GONE);
		//去掉动画
		disablePopUpAnimation();

		View bodyView = (View) getBodyView().getParent();
		// The start x offset is one full own width to the right, ending at the laid-out position,
		// with no vertical movement.
		TranslateAnimation animation = new TranslateAnimation(
		        Animation.RELATIVE_TO_SELF,1f,
		        Animation.RELATIVE_TO_SELF,0f,
		        Animation.RELATIVE_TO_SELF,0f,
		        Animation.RELATIVE_TO_SELF,0f);
		animation.setDuration(300);
		// setAnimation attaches the animation to run when the view is next drawn; it does not
		// start it immediately the way startAnimation would.
		bodyView.setAnimation(animation);
	}
}
