package com.quadalio.tt.weight;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.quadalio.tt.R;

/**
 * 穿山甲全屏视频广告延迟跳过提示
 */
public class FullScreenVideoAdDelayHintWindow {

    /**
     * Total display time in milliseconds; the initial text shows HIDE_DELAY / 1000, so 6000
     * displays as 6 seconds.
     */
    private static final int HIDE_DELAY = 6000;

    private final Activity activity;

    private CountDownTimer countDownTimer;

    private WindowManager windowManager;
    private View hint;

    public FullScreenVideoAdDelayHintWindow(Activity activity) {
        this.activity = activity;
    }

    /**
     * 隐藏提示
     */
    public void hintSkipHintWindow() {
        Looper mainLooper = Looper.getMainLooper();
        Handler handler = new Handler(mainLooper);
        // Posted to the main thread so the timer and view removal are touched from the UI thread
        // whichever thread calls this.
        handler.post(() -> {
            // 取消计时器
            if (countDownTimer != null) countDownTimer.cancel();

            // 从屏幕移除跳过提示
            if (windowManager != null && hint != null) {
                try {
                    windowManager.removeView(hint);
                    // Cleared only after a successful removal; if removeView throws, hint keeps
                    // the old view.
                    hint = null;
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

        });
    }

    @SuppressLint("InflateParams")
    public void showSkipHintWindow() {
        if (activity == null) return;
        if (windowManager == null) {
            WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
            this.windowManager = windowManager;
        }
        if (windowManager == null) return;
        if (hint != null) {
            try {
                windowManager.removeView(hint);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        hint = LayoutInflater.from(activity).inflate(R.layout.layout_tt_full_screen_video_skip_hint, null, false);

        final WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams();
        wmParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wmParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // A sub panel of the activity's window, using the WindowManager taken from that activity.
        wmParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL;
        // Not focusable, so key input stays with the ad screen underneath.
        wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        wmParams.gravity = Gravity.END | Gravity.TOP;
        wmParams.format = PixelFormat.RGBA_8888;

        windowManager.addView(hint, wmParams);

        TextView hintText = hint.findViewById(R.id.hint_text);
        hintText.setText(activity.getResources().getString(R.string.tt_full_screen_video_ad_skip_hint_text, HIDE_DELAY / 1000));

        // Cancel any earlier countdown so two timers do not both update the text and hide the
        // hint.
        if (countDownTimer != null) countDownTimer.cancel();
        countDownTimer = new CountDownTimer(HIDE_DELAY, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 5999 ms left displays 5.
                hintText.setText(activity.getResources().getString(R.string.tt_full_screen_video_ad_skip_hint_text, millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                hintSkipHintWindow();
            }
        };
        countDownTimer.start();
    }

}
