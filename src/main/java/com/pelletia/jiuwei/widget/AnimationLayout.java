/*
 * Overlay layout that plays frame-animation effects on top of other content. showAnimation looks
 * up a numeric key in a table of animation resources, adds an ImageView and moves it with a
 * property animator; showGift resolves a resource by name and fades it out at the centre. Each
 * added view gets an AnimationRemoveListener bound to this layout and to that view. Every
 * constructor calls initLayout, which builds the layout params, sizes, key table and interpolators
 * before any show call, and which first adds a vertical gift container as a child.
 */
package com.pelletia.jiuwei.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.HashMap;
import java.util.Map;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.common.ScreenUtils;

/**
 * 弹幕和礼物动画池
 */
public class AnimationLayout extends RelativeLayout {

    private Context context;
    private LinearLayout giftContainer;

    /**
     * Pixel size of the left and right animation views (225 by 113 dp); width also sets the start
     * and end offsets of both animators.
     */
    private int width,height;
    /**
     * Each set is shared by every view placed at that spot, so changing one set changes all later
     * views.
     */
    private RelativeLayout.LayoutParams leftParams,rightParams, centerParams;

    private Interpolator linearInterpolator = new LinearInterpolator();
    private Interpolator accelerateInterpolator = new AccelerateInterpolator();
    private Interpolator decelerateInterpolator = new DecelerateInterpolator();
    private Interpolator accelerateDecelerateInterpolator = new AccelerateDecelerateInterpolator();

    /**
     * The floating and slide animators only use the accelerate-decelerate entry.
     */
    private Interpolator[] interpolators;

    /**
     * Animation drawable ids; entry N-1 is played for key N, so the order decides which mtype
     * shows which animation.
     */
    private int[] drawableIds = new int[]{
            2130968583,
            2130968586,
            2130968590,
            2130968585,
            2130968594,
            2130968589,
            2130968588,
            2130968587,
            2130968582,
            2130968592,
            2130968591,
            2130968584,
            2130968593,
            2130837616
    };

    private Map<String, Integer> resourceIds, extraIds;


    public AnimationLayout(Context c) {
        super(c);
        context = c;
        initLayout();
    }

    public AnimationLayout(Context c , AttributeSet attrs){
        super(c, attrs);
        context = c;
        initLayout();
    }

    public AnimationLayout(Context c , AttributeSet attrs, int defStyle){
        super(c, attrs, defStyle);
        context = c;
        initLayout();
    }

    private void initLayout(){
        // The gift container is added before any animation view, so it is drawn beneath them.
        initGiftContainer();

        height = ScreenUtils.dpToPx(113);
        width = ScreenUtils.dpToPx(225);
        leftParams = new RelativeLayout.LayoutParams(width, height);
        leftParams.addRule(ALIGN_PARENT_LEFT, TRUE);
        leftParams.addRule(CENTER_VERTICAL, TRUE);

        rightParams = new RelativeLayout.LayoutParams(width, height);
        rightParams.addRule(ALIGN_PARENT_RIGHT, TRUE);
        // Right-hand views are not centred vertically; they sit 200 dp below the top.
        rightParams.topMargin = ScreenUtils.dpToPx(200);

        // 中心位置动画
        centerParams = new RelativeLayout.LayoutParams(ScreenUtils.dpToPx(225), ScreenUtils.dpToPx(225));
        centerParams.addRule(CENTER_IN_PARENT, TRUE);

        // 以 "1"..."n" 为键映射动画资源
        resourceIds = new HashMap<>();
        for(int i=0;i<drawableIds.length;i++){
            // Index 0 gets key "1" and index 13 gets key "14", the one entry showAnimation does
            // not start as a frame animation.
            resourceIds.put("" + (i+1), drawableIds[i]);
        }

        interpolators = new Interpolator[]{
                linearInterpolator,accelerateInterpolator,decelerateInterpolator,accelerateDecelerateInterpolator
        };
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 根据mtype 获取对应的动画资源并播放
     */
    public void showAnimation(String mtype){
        final ImageView iv = new ImageView(context);
        // mtype must be one of the keys "1" to "14", because the looked-up value is unboxed into
        // an int.
        int resource = resourceIds.get(mtype);
        iv.setBackgroundResource(resource);
        if(!mtype.equals("14")) { // 14 不启动帧动画
            // The cast needs the background to be an AnimationDrawable, which is why key "14"
            // skips this step.
            AnimationDrawable animationDrawable = (AnimationDrawable) iv.getBackground();
            animationDrawable.start();
        }
        int mdata = 0;
        try {
            mdata = Integer.parseInt(mtype);
        }catch(Exception ex){}
        // Keys 11 to 14 go to the left slot and slide; keys 1 to 10 go to the right slot and
        // float, since createAnimator uses the same threshold.
        if(mdata > 10){
            iv.setLayoutParams(leftParams);
        }else {
            iv.setLayoutParams(rightParams);
        }
        addView(iv);

        Animator animator = createAnimator(iv, mdata);
        animator.addListener(new AnimationRemoveListener(this, iv));
        animator.start();
    }

    public void showGift(String mtype){
        // Looks up an anim resource named "giftid" plus mtype in the app package, so mtype "3"
        // gives giftid3; getIdentifier returns 0 when no such name exists.
        int resource = getResources().getIdentifier("giftid" + mtype, "anim", context.getPackageName());
        final ImageView iv = new ImageView(context);
        iv.setBackgroundResource(resource);
        AnimationDrawable animationDrawable = (AnimationDrawable) iv.getBackground();
        animationDrawable.start();
        iv.setLayoutParams(centerParams);
        addView(iv);

        // Fades from full to half opacity over 5 seconds.
        ObjectAnimator animator = ObjectAnimator.ofFloat(iv, View.ALPHA, 1.0f, 0.5f);
        animator.setDuration(5000);
        animator.addListener(new AnimationRemoveListener(this, iv));
        animator.start();
    }

    private Animator createAnimator(View v, int layou){
        if(layou > 10){ // 大于10，在左边
            return createSlideAnimator(v);
        }else { // 否则在右边
            return createFloatingAnimator(v);
        }
    }

    /**
     * 小弹幕的动画
     */
    private AnimatorSet createFloatingAnimator(View v) {
        ObjectAnimator x1 = ObjectAnimator.ofFloat(v, View.SCALE_X, 0.2f, 1.2f);
        ObjectAnimator y1 = ObjectAnimator.ofFloat(v, View.SCALE_Y, 0.2f, 1.2f);

        // X runs from width/2 to minus (half screen minus width/2), and Y runs from -width/2 to
        // plus that amount; with a 1080 px screen and a 600 px width, x goes from 300 to -240 and
        // y from -300 to 240, so the view drifts down and to the left.
        ObjectAnimator translationX = ObjectAnimator.ofFloat(v, View.TRANSLATION_X, width/2 , ((ScreenUtils.getScreenWidth()/2) - width/2)*-1);
        ObjectAnimator translationY = ObjectAnimator.ofFloat(v, View.TRANSLATION_Y, (width/2)*-1, (ScreenUtils.getScreenWidth()/2) - width/2);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(v, View.ALPHA, 1.0f, 0.0f);

        x1.setDuration(3000);
        y1.setDuration(3000);
        translationX.setDuration(3000);
        translationY.setDuration(3000);
        alpha.setDuration(3000);

        AnimatorSet set = new AnimatorSet();
        // Movement and growth from 0.2 to 1.2 scale run together for 3 seconds, then the fade runs
        // for 3 more, so the whole set lasts 6 seconds.
        set.play(translationX).with(translationY).with(x1).with(y1).before(alpha);
        set.setTarget(v);
        // The set interpolator replaces the interpolator of each child animator.
        set.setInterpolator(accelerateDecelerateInterpolator);
        return set;

    }

    /**
     * 大的幻灯片动画
     */
    private AnimatorSet createSlideAnimator(View v){
        // Moves from half a view width left of the laid-out position to a full screen width right
        // of it over 6 seconds, which carries the view off the right edge.
        ObjectAnimator translationX = ObjectAnimator.ofFloat(v, View.TRANSLATION_X, (width/2) * -1 , ScreenUtils.getScreenWidth());
        translationX.setDuration(6000);
        AnimatorSet set = new AnimatorSet();
        set.play(translationX);
        set.setTarget(v);
        set.setInterpolator(accelerateDecelerateInterpolator);
        return set;
    }

    private void loadImage(final ImageView iv, int resource) {
        Glide.with(context).load(resource).asGif()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE).listener(new ImageLoadCallback(this, iv)).into(iv);
    }

    public LinearLayout getSerialGiftContainer(){
        if(giftContainer == null){
            initGiftContainer();
        }
        return giftContainer;
    }

    private void initGiftContainer(){
        giftContainer = new LinearLayout(context);
        giftContainer.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(110));
        // Puts the container 80 dp above the screen's vertical middle; a 1920 px screen at 3x
        // density gives 960 - 240 = 720 px.
        params.topMargin = ScreenUtils.getScreenHeight()/2 - ScreenUtils.dpToPx(80);
        giftContainer.setLayoutParams(params);
        this.addView(giftContainer);

    }
}
