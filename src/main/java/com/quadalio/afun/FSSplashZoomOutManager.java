/*
 * Animates a splash ad view from its full-size position down to a small window near a bottom
 * corner, then re-parents it into a caller's container. One shared instance holds state across
 * calls: init derives the target size, margins and duration from the display, and setSplashInfo
 * records the ad, its view and its starting geometry. startZoomOut then lifts the view into an
 * animation container, scales and moves it, and when the animation ends places it inside an
 * FSSplashZoomOutLayout added to the zoom-out container. init and setSplashInfo must run first;
 * otherwise the target size stays 0 or the three-argument startZoomOut returns null.
 */
package com.quadalio.afun;

import android.animation.Animator;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import com.milavia.xm.ad.fsadview.FSSplashAD;

public class FSSplashZoomOutManager {
    private static final String TAG = "FSSplashZoomOutManager";

    /**
     * Set by setSplashInfo and cleared by clearStaticData at the start of the four-argument
     * startZoomOut, so getSplashAD returns null once a zoom-out has begun.
     */
    private FSSplashAD splashAD;
    //开屏控件
    private View splashView;
    //开屏控件初始位置(相对于屏幕左上角原点)
    private int[] originSplashPos = new int[2];
    //开屏控件初始尺寸,单位px
    private int originSplashWidth;
    /**
     * Captured in setSplashInfo and used as the layout size when the view is moved into the
     * animation container, so it keeps its on-screen size.
     */
    private int originSplashHeight;
    //展示缩小位置模式
    private int zoomOutPos;
    //开屏控件缩小后宽度,单位px
    private int zoomOutWidth;
    //开屏控件缩小后高度,单位px
    private int zoomOutHeight;
    //缩小后，开屏控件的边距，单位px
    private int zoomOutMargin;
    //缩小后，开屏控件的距离底部的距离，单位px
    private int zoomOutAbove;
    //动画时间，单位毫秒
    private int zoomOutAnimationTime;

    //decorView尺寸,单位px
    private int decorViewWidth;
    /**
     * Used only as a fallback when the animation container reports a width or height of 0, as it
     * does before it has been laid out.
     */
    private int decorViewHeight;

    //缩放到左下角
    private static final int LEFT = 0;
    //缩放到右下角
    private static final int RIGHT = 1;

    /**
     * dp转px
     */
    private int dpToPx(Context context, int dp) {
        if (context == null) {
            return 0;
        }

        DisplayMetrics displayMetrics = context.getApplicationContext().getResources().getDisplayMetrics();
        // applyDimension multiplies dp by the display density; for example, 6dp at density 3.0
        // gives 18px, and the int cast truncates any fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
    }

    private int getDeviceHeightInPixel(Context context) {
        if (context == null) {
            return 0;
        }
        DisplayMetrics dm = context.getApplicationContext().getResources().getDisplayMetrics();
        // heightPixels follows the current orientation, which is why init takes the smaller of
        // height and width.
        return dm.heightPixels;
    }

    private int getDeviceWidthInPixel(Context context) {
        if (context == null) {
            return 0;
        }
        DisplayMetrics dm = context.getApplicationContext().getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    /**
     * 单例持有类
     */
    public static final class Holder {
        /**
         * Created once, when Holder is first loaded by getInstance, so every caller shares this
         * one object and its recorded state.
         */
        private static FSSplashZoomOutManager instance = new FSSplashZoomOutManager();

        private Holder() {
        }
    }

    public static FSSplashZoomOutManager getInstance() {
        return FSSplashZoomOutManager.Holder.instance;
    }

    /**
     * 清空静态变量，用于释放内存
     */
    public void clearStaticData() {
        // Only the ad and view references are dropped; sizes, positions and settings keep their
        // values.
        splashAD = null;
        splashView = null;
    }

    public FSSplashAD getSplashAD() {
        return splashAD;
    }

    /**
     * 初始化参数
     */
    public void init(Context context) {
        // A null context leaves every size unchanged, which is 0 if init has never succeeded.
        if (context == null) {
            return;
        }

        //缩小比例为30%
        zoomOutWidth = Math.round(0.3f * Math.min(getDeviceHeightInPixel(context), getDeviceWidthInPixel(context)));
        // Gives the target a 9:16 portrait shape; for example, a 1080px-wide screen gives a width
        // of 324 and a height of 324*16/9 = 576. The arithmetic is integer division, so the result
        // is already truncated and Math.round has nothing left to round.
        zoomOutHeight = Math.round(zoomOutWidth * 16 / 9);
        //距离6dp
        zoomOutMargin = dpToPx(context, 6);
        //距离底部100dp
        zoomOutAbove = dpToPx(context, 100);
        //缩放到右下角
        zoomOutPos = RIGHT;
        //动画时间
        zoomOutAnimationTime = 300;
    }

    /**
     * 记录开屏控件及其初始位置和尺寸
     *
     * @param splashAD   开屏广告
     * @param splashView 开屏控件
     * @param decorView  用于记录decorView尺寸
     */
    public void setSplashInfo(FSSplashAD splashAD, View splashView, View decorView) {
        // Neither view may be null, and both must already be laid out; before layout,
        // getLocationOnScreen and the sizes read as 0.
        this.splashAD = splashAD;
        this.splashView = splashView;
        splashView.getLocationOnScreen(originSplashPos);
        originSplashWidth = splashView.getWidth();
        originSplashHeight = splashView.getHeight();
        decorViewWidth = decorView.getWidth();
        decorViewHeight = decorView.getHeight();
    }

    private FSSplashZoomOutManager() {

    }

    /**
     * 缩小动画，使用setSplashInfo记录的开屏控件
     * 缩小后加载在zoomOutContainer上
     * 动画过程中显示在animationContainer上
     *
     * @param animationContainer 动画过程中开屏显示的容器
     * @param zoomOutContainer   缩小后开屏显示的容器
     * @param callBack           动画播放回调
     * @return FSSplashZoomOutView
     */
    public ViewGroup startZoomOut(final ViewGroup animationContainer, final ViewGroup zoomOutContainer, final AnimationCallBack callBack) {
        // Returns null without moving anything if either container is missing or setSplashInfo has
        // not supplied the ad and view.
        if (animationContainer == null
                || zoomOutContainer == null
                || splashAD == null
                || splashView == null) {
            return null;
        }
        //将view临时移到AD全屏的父控件上
        int[] animationContainerPos = new int[2];
        animationContainer.getLocationOnScreen(animationContainerPos);
        // Converts the recorded screen position into coordinates inside animationContainer; for
        // example, a splash at screen (0, 80) with the container at (0, 0) is placed at x=0, y=80,
        // so it appears not to move.
        int requestDistX = originSplashPos[0] - animationContainerPos[0];
        int requestDistY = originSplashPos[1] - animationContainerPos[1];

        //移除view
        removeFromParent(splashView);
        //放置到临时父控件上，并实现外观无变化
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(originSplashWidth, originSplashHeight);
        animationContainer.addView(splashView, params);
        splashView.setX(requestDistX);
        splashView.setY(requestDistY);
        // The four-argument overload measures the view again from its new place and clears the
        // recorded ad and view.
        return startZoomOut(splashView, animationContainer, zoomOutContainer, callBack);
    }

    /**
     * 执行缩小动画，并返回FSSplashZoomOutView
     *
     * @param splashView       开屏控件
     * @param animateContainer 开屏控件当前的父容器,推荐是decorView
     * @param zoomOutContainer 缩小后开屏显示的容器
     * @param callBack         动画播放回调
     * @return FSSplashZoomOutView
     */
    public ViewGroup startZoomOut(final View splashView, final ViewGroup animateContainer, final ViewGroup zoomOutContainer, final AnimationCallBack callBack) {
        // The splashView parameter shadows the field, so clearing the field does not affect this
        // call. A later three-argument call returns null until setSplashInfo runs again.
        clearStaticData();
        if (splashView == null
                || zoomOutContainer == null) {
            return null;
        }
        final Context zoomOutContainerContext = zoomOutContainer.getContext();

        final int[] splashScreenPos = new int[2];
        splashView.getLocationOnScreen(splashScreenPos);
        int splashWidth = splashView.getWidth();
        int splashHeight = splashView.getHeight();

        int animationContainerWidth = animateContainer.getWidth();
        int animationContainerHeight = animateContainer.getHeight();
        // Falls back to the decorView size recorded by setSplashInfo when the container has not
        // been measured.
        if (animationContainerWidth == 0) {
            animationContainerWidth = decorViewWidth;
        }
        if (animationContainerHeight == 0) {
            animationContainerHeight = decorViewHeight;
        }

        // For example, a 1080x2340 splash shrinking to 324x576 gives scaleX 0.3 and scaleY about
        // 0.246, so the aspect ratio changes unless the splash is already 9:16.
        final float scaleX = zoomOutWidth / (float) splashWidth;
        final float scaleY = zoomOutHeight / (float) splashHeight;
        // With the pivot at (0, 0), these are the top-left targets of the scaled view. For
        // example, with RIGHT, a width of 1080 and an 18px margin, x is 1080-18-324 = 738; with a
        // height of 2340 and 100dp = 300px, y is 2340-300-576 = 1464.
        final float animationDistX = zoomOutPos == LEFT ? zoomOutMargin : animationContainerWidth - zoomOutMargin - zoomOutWidth;
        final float animationDistY = animationContainerHeight - zoomOutAbove - zoomOutHeight;
        new StringBuilder().append("zoomOut animationContainerWidth:").append(animationContainerWidth)
                .append(" animationContainerHeight:").append(animationContainerHeight);
        new StringBuilder().append("zoomOut splashScreenX:").append(splashScreenPos[0])
                .append(" splashScreenY:").append(splashScreenPos[1]);
        new StringBuilder().append("zoomOut splashWidth:").append(splashWidth)
                .append(" splashHeight:").append(splashHeight);
        new StringBuilder().append("zoomOut width:").append(zoomOutWidth)
                .append(" height:").append(zoomOutHeight);
        new StringBuilder().append("zoomOut animationDistX:").append(animationDistX)
                .append(" animationDistY:").append(animationDistY);

        //提升开屏控件层级
        removeFromParent(splashView);
        // addView appends the view as the last child, which FrameLayout draws on top of its
        // siblings.
        FrameLayout.LayoutParams animationParams = new FrameLayout.LayoutParams(splashWidth, splashHeight);
        animateContainer.addView(splashView, animationParams);

        //缩放父容器
        final FSSplashZoomOutLayout zoomOutView = new FSSplashZoomOutLayout(zoomOutContainerContext, zoomOutMargin);
        //缩放动画
        splashView.setPivotX(0);
        // Scaling therefore shrinks toward the top-left corner, which is the corner the x and y
        // targets place.
        splashView.setPivotY(0);
        // OvershootInterpolator with tension 0 gives an ease-out curve that does not pass beyond
        // the target.
        splashView.animate()
                .scaleX(scaleX)
                .scaleY(scaleY)
                .x(animationDistX)
                .y(animationDistY)
                .setInterpolator(new OvershootInterpolator(0))
                .setDuration(zoomOutAnimationTime)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        if (callBack != null) {
                            // Passes the duration set by init, 300ms, or 0 if init never ran.
                            callBack.animationStart(zoomOutAnimationTime);
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Undoes the scale and offset because the small size now comes from
                        // zoomOutView's layout params rather than from scaling.
                        removeFromParent(splashView);
                        splashView.setScaleX(1);
                        splashView.setScaleY(1);
                        splashView.setX(0);
                        splashView.setY(0);

                        //获取父布局屏幕左上角的距离
                        int[] containerScreenPos = new int[2];
                        zoomOutContainer.getLocationOnScreen(containerScreenPos);
                        // Adds the splash's starting screen position to the animation target and
                        // subtracts the zoom-out container's screen position; for example, target
                        // 738, splash start 0 and container 0 give distX 738.
                        float distX = animationDistX - containerScreenPos[0] + splashScreenPos[0];
                        float distY = animationDistY - containerScreenPos[1] + splashScreenPos[1];
                        new StringBuilder().append("zoomOut distX:").append(distX).append(" distY:").append(distY);
                        new StringBuilder().append("zoomOut containerScreenX:").append(containerScreenPos[0])
                                .append(" containerScreenY:").append(containerScreenPos[1]);

                        //缩小的布局装载splashView
                        zoomOutView.addView(splashView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        //缩小的布局添加到父容器上
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(zoomOutWidth, zoomOutHeight);
                        // The window is sized zoomOutWidth by zoomOutHeight, and the splash fills
                        // it through MATCH_PARENT.
                        zoomOutContainer.addView(zoomOutView, layoutParams);

                        // Placed with translation, not margins, so the container's own layout
                        // keeps the view at its origin and translation shifts it.
                        zoomOutView.setTranslationX(distX);
                        zoomOutView.setTranslationY(distY);

                        if (callBack != null) {
                            // Runs only after the view has been re-parented and positioned, so the
                            // caller can rely on the final layout here.
                            callBack.animationEnd();
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });
        // Returned at once while the animation is still running; zoomOutView is empty and detached
        // until onAnimationEnd fills it.
        return zoomOutView;
    }

    private void removeFromParent(View view) {
        // Does nothing for a null view or for a parent that is not a ViewGroup.
        if (view != null) {
            ViewParent viewParent = view.getParent();
            if (viewParent instanceof ViewGroup) {
                ((ViewGroup) viewParent).removeView(view);
            }
        }
    }

    /**
     * animationStart receives the duration in milliseconds; animationEnd fires after the view sits
     * in its small window.
     */
    public interface AnimationCallBack {
        void animationStart(int animationDuration);

        void animationEnd();
    }
}
