/*
 * Shows a three-page introduction in a ViewFlipper, with pages indexed 0 to 2, that the user moves
 * through with horizontal flings. onCreate binds the views, starts three endlessly looping cloud
 * animations and installs a GestureDetector. onTouchEvent feeds touches to that detector, whose
 * onFling changes page, swaps the bottom indicator image and attaches a listener to the incoming
 * page animation that plays the man and icon effects. On the last page the indicator is replaced
 * by an open button, whose click starts MainActivity and closes this screen. onDestroy cancels the
 * cloud animators started in onCreate.
 */
package com.landemex.airtravel.ui.guide;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landemex.airtravel.R;
import com.landemex.airtravel.common.base.BaseActivity;
import com.landemex.airtravel.ui.MainActivity;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;

public class GuideActivity extends BaseActivity {
    /**
     * Holds the three guide pages. getDisplayedChild gives the current page index, which every
     * branch in onFling tests.
     */
    @BindView(R.id.guide_flipper)
    ViewFlipper mGuideFlipper;
    @BindView(R.id.cloud_one)
    ImageView mCloud1;
    @BindView(R.id.cloud_three)
    ImageView mCloud3;
    @BindView(R.id.cloud_two)
    ImageView mCloud2;
    @BindView(R.id.guide_one_man)
    ImageView mMan;
    @BindView(R.id.guide_three_icon1)
    ImageView icon1;
    @BindView(R.id.guide_three_icon2)
    ImageView icon2;
    @BindView(R.id.guide_three_icon3)
    ImageView icon3;
    @BindView(R.id.guide_three_icon4)
    ImageView icon4;
    @BindView(R.id.guide_three_icon5)
    ImageView icon5;
    @BindView(R.id.guide_three_icon6)
    ImageView icon6;
    @BindView(R.id.iv_air)
    ImageView ivAir;
    /**
     * Page indicator. onFling sets one_page_point when going back to page 0, sets two_page_point
     * for page 1, and hides the indicator on page 2.
     */
    @BindView(R.id.iv_botton_btn)
    ImageView ivBottonBtn;
    /**
     * Visible only on page 2, where it takes the indicator's place. hideOpenBtn swaps them back.
     */
    @BindView(R.id.iv_open_btn)
    ImageView ivOpenBtn;
    /**
     * Null until onCreate creates it, which is why onTouchEvent checks it.
     */
    private GestureDetector detector;
    /**
     * Kept as fields so onDestroy can cancel their infinite repeats.
     */
    private ObjectAnimator animator1, animator2, animator3;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        // 第一更换statusBar
        translucentStatusBar();
        // bind must come after setContentView, since it finds views in that layout, and before
        // initCloud, which reads the bound cloud views.
        ButterKnife.bind(this);
        initCloud();

        // SimpleOnGestureListener supplies no-op defaults for every other gesture, so only flings
        // have an effect.
        detector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener(){
            @SuppressLint("NewApi")
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // 向左滑动
                if(e1.getX() - e2.getX() > 120){
                    // Reached when the fling ended more than 120 px left of where it began. For
                    // example, x going from 400 to 250 gives 150 and advances, while 400 to 300
                    // gives 100 and does nothing. The indicator is set here for the page about to
                    // be shown, before showNext changes the index.
                    if(mGuideFlipper.getDisplayedChild() == 0) {
                        ivBottonBtn.setImageDrawable(getResources().getDrawable(R.drawable.two_page_point));
                    }else if(mGuideFlipper.getDisplayedChild() == 1){
                        // Moving from page 1 to the last page, so the indicator gives way to the
                        // open button.
                        ivBottonBtn.setVisibility(View.GONE);
                        ivOpenBtn.setVisibility(View.VISIBLE);
                    }
                    // setInAnimation with a resource id loads new Animation objects on each fling.
                    // The listener attached below therefore belongs only to this fling's incoming
                    // animation.
                    mGuideFlipper.setInAnimation(mContext,R.anim.tip_left_in);//设置进入的动画效果
                    mGuideFlipper.setOutAnimation(mContext,R.anim.tip_left_out);
                    // Index 2 is the last page, so a left fling there does not advance, although
                    // the listener below is still attached.
                    if(mGuideFlipper.getDisplayedChild() < 2){
                        mGuideFlipper.showNext();
                        // On arrival at page 1, the plane image starts its translate animation,
                        // and hideOpenBtn makes sure the indicator is shown and the open button is
                        // not.
                        if(mGuideFlipper.getDisplayedChild() == 1){
                            Animation anim = AnimationUtils.loadAnimation(GuideActivity.this, R.anim.translate_anim);
                            ivAir.startAnimation(anim);
                            hideOpenBtn();
                        }

                    }

                    // Picks effects by the index of the page now displayed, read when the incoming
                    // animation starts and again when it ends.
                    mGuideFlipper.getInAnimation().setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            // ★★★实现 人的移动动画　★★★

                            if(mGuideFlipper.getDisplayedChild() == 1){
                                // 将ObjectAnimator通过合本到AnimatorSet
                                ObjectAnimator animatorX = ObjectAnimator.ofFloat(mMan, "scaleX", 1.0f,0.3f,1f);
                                ObjectAnimator animatorY = ObjectAnimator.ofFloat(mMan, "scaleY", 1.0f,0.3f,1f);
                                ObjectAnimator animatorTranslate = ObjectAnimator.ofFloat(mMan, "translationY", 200);
                                // All three animators run together for 500 ms: the man shrinks to
                                // 30% and back on both axes while moving 200 px down.
                                AnimatorSet animatorSet = new AnimatorSet();
                                animatorSet.play(animatorX).with(animatorY).with(animatorTranslate);
                                animatorSet.setDuration(500);
                                animatorSet.start();
                            }
                            if(mGuideFlipper.getDisplayedChild() == 2){
                                // The icons are made transparent as the last page slides in, so
                                // the fades started in onAnimationEnd begin from nothing.
                                initIconAlpha();
                            }
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // ★★★将第三页的icon显示 ★★★
                            if(mGuideFlipper.getDisplayedChild() == 2){
                                // Six fades of 300 ms each are posted 300 ms apart (0, 300, 600,
                                // 900, 1200, 1500), so each icon starts fading as the previous one
                                // finishes. The last icon is fully shown 1800 ms after the slide
                                // ends.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // 展现特效
                                        ObjectAnimator animator = ObjectAnimator.ofFloat(icon1, "alpha", 0.0f, 1.0f);
                                        animator.setDuration(300);
                                        animator.start();
                                    }
                                }, 0);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // 展现特效
                                        ObjectAnimator animator = ObjectAnimator.ofFloat(icon2, "alpha", 0.0f, 1.0f);
                                        animator.setDuration(300);
                                        animator.start();
                                    }
                                }, 300);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // 展现特效
                                        ObjectAnimator animator = ObjectAnimator.ofFloat(icon3, "alpha", 0.0f, 1.0f);
                                        animator.setDuration(300);
                                        animator.start();
                                    }
                                }, 600);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // 展现特效
                                        ObjectAnimator animator = ObjectAnimator.ofFloat(icon4, "alpha", 0.0f, 1.0f);
                                        animator.setDuration(300);
                                        animator.start();
                                    }
                                }, 900);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // 展现特效
                                        ObjectAnimator animator = ObjectAnimator.ofFloat(icon5, "alpha", 0.0f, 1.0f);
                                        animator.setDuration(300);
                                        animator.start();
                                    }
                                }, 1200);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // 展现特效
                                        ObjectAnimator animator = ObjectAnimator.ofFloat(icon6, "alpha", 0.0f, 1.0f);
                                        animator.setDuration(300);
                                        animator.start();
                                    }
                                }, 1500);
                            }
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });


                }else if(e1.getX() - e2.getX() < -120){
                    // Reached when the fling ended more than 120 px right of its start. Going from
                    // page 2 back to page 1 restores the indicator in place of the open button and
                    // replays the plane animation.
                    if(mGuideFlipper.getDisplayedChild() == 2){
                        hideOpenBtn();
                        ivBottonBtn.setImageDrawable(getResources().getDrawable(R.drawable.two_page_point));
                        Animation anim = AnimationUtils.loadAnimation(GuideActivity.this, R.anim.translate_anim);
                        ivAir.startAnimation(anim);
                    }else if(mGuideFlipper.getDisplayedChild() == 1) {
                            // Going from page 1 back to page 0 only restores the first-page
                            // indicator image.
                            hideOpenBtn();
                            ivBottonBtn.setImageDrawable(getResources().getDrawable(R.drawable.one_page_point));
                    }
                    mGuideFlipper.setInAnimation(mContext,R.anim.tip_right_in);//设置滑出的动画效果
                    mGuideFlipper.setOutAnimation(mContext,R.anim.tip_right_out);
                    // Page 0 is the first page, so a right fling there only sets the animations
                    // and does not change page.
                    if(mGuideFlipper.getDisplayedChild() > 0) {
                        mGuideFlipper.showPrevious();
                    }
                }

                // Returning false reports the fling as not consumed, and onTouchEvent passes this
                // result on.
                return false;
            }

        });

    }

    /**
     * 隐藏打开按钮
     */
    private void hideOpenBtn() {
        // Puts back the indicator used on pages 0 and 1 and hides the open button, which belongs
        // only to page 2.
        ivBottonBtn.setVisibility(View.VISIBLE);
        ivOpenBtn.setVisibility(View.GONE);
    }

    /**
     * 云彩移动动画 实现
     */
    private void initCloud(){
        // Each cloud drifts from its starting translationX to 80 px and back over 4 s, then plays
        // in reverse, repeating from onCreate until onDestroy.
        float cloudOneTX = mCloud1.getTranslationX();
        // The first and last keyframes are both the starting offset, so every pass, forward or
        // reversed, ends where it began.
        animator1 = ObjectAnimator.ofFloat(mCloud1, "translationX", cloudOneTX, 80, cloudOneTX);
        animator1.setDuration(4000);
        animator1.setRepeatCount(ObjectAnimator.INFINITE);
        animator1.setRepeatMode(ObjectAnimator.REVERSE);
        animator1.start();
        float cloudTwoTX = mCloud2.getTranslationX();
        animator2 = ObjectAnimator.ofFloat(mCloud2, "translationX", cloudTwoTX, 80, cloudTwoTX);
        animator2.setDuration(4000);
        animator2.setRepeatCount(ObjectAnimator.INFINITE);
        animator2.setRepeatMode(ObjectAnimator.REVERSE);
        animator2.start();
        float cloudThreeTX = mCloud3.getTranslationX();
        animator3 = ObjectAnimator.ofFloat(mCloud3, "translationX", cloudThreeTX, 80, cloudThreeTX);
        animator3.setDuration(4000);
        animator3.setRepeatCount(ObjectAnimator.INFINITE);
        animator3.setRepeatMode(ObjectAnimator.REVERSE);
        animator3.start();
    }

    /**
     * 初始化第三个icon的 alpha
     */
    private void initIconAlpha(){
        // Alpha 0 hides all six icons until the staggered fades posted in onAnimationEnd bring
        // each one back to 1.
        ViewHelper.setAlpha(icon1,0);
        ViewHelper.setAlpha(icon2,0);
        ViewHelper.setAlpha(icon3,0);
        ViewHelper.setAlpha(icon4,0);
        ViewHelper.setAlpha(icon5,0);
        ViewHelper.setAlpha(icon6,0);
    }

    /**
     * 滑动手势
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The activity only receives touches that no child view consumed. Once onCreate has run,
        // these go to the fling detector, and its result is returned.
        if(detector != null){
            return detector.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }

    /**
     * 透明色状态栏
     */
    private void translucentStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 5.0以上修改statusBar
            View decorView = getWindow().getDecorView();
            // LAYOUT_FULLSCREEN lets content draw under the status bar, and LAYOUT_STABLE keeps
            // the layout insets fixed as the system bars show or hide.
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            // 这个方法是选主要颜色的方法，貌似对4.4无效
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            // On KitKat, where the status bar colour cannot be set, the translucent status flag is
            // OR-ed into the window attributes. Below KitKat neither branch runs and nothing
            // changes.
            WindowManager.LayoutParams localLayoutParams = getWindow()
                    .getAttributes();
            localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the infinitely repeating cloud animators. initCloud creates them during onCreate,
        // so these fields are set once onCreate has completed.
        animator1.cancel();
        animator2.cancel();
        animator3.cancel();
    }

    /**
     * ★★★此为打开首页按钮
     */
    @OnClick(R.id.iv_open_btn)
    public void onClick() {
        // finish closes this guide screen after MainActivity is started, so Back from MainActivity
        // does not return here.
        Intent intent = new Intent(this,MainActivity.class);
        startActivity(intent);
        finish();
    }
}
