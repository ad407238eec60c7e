package me.jingbin.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the WebProgress view of the me.jingbin web-progress library, which no registry
 * serves: a thin bar across the top of a web page that fills with its load progress.
 */
public class WebProgress extends View {
    private final Paint paint = new Paint();
    private int progress;

    public WebProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumHeight((int) (3 * getResources().getDisplayMetrics().density));
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void show() {
        progress = 0;
        setVisibility(VISIBLE);
        invalidate();
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), paint);
    }
}
