/*
 * Draws each picker item as a single line of text whose size and colour depend on how close it is
 * to the centre slot. In horizontal mode it also draws a small rounded indicator bar under the
 * text. The base class calls drawItem for each visible item with its position relative to the
 * selected one and the current scroll displacement. drawItem sets the paint size, lays the text
 * out with StaticLayout, places it, and paints text and bar with colours from applyTextColor and
 * applyRectColor. In horizontal mode leftOffset and rightOffset carry over between calls, so the
 * centre item (relativePosition 0) must be drawn before its neighbours in each pass.
 */
package com.lanrolor.fantasyhouse.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.lanrolor.fantasyhouse.R;

import java.util.List;

public class StringScrollPicker extends ScrollPickerView<CharSequence> {

    /**
     * Pixel sizes: items away from the centre use min, and the centred item at rest uses max.
     */
    private int minTextSize = 24, maxTextSize = 32;
    /**
     * startColor is the colour of the centred item and endColor the colour of distant items; the
     * colour moves between them with scroll displacement.
     */
    private int startColor = Color.BLACK, endColor = Color.GRAY;
    /**
     * Running edges measured from itemOffset. Drawing the centre item resets them around its text;
     * then leftOffset moves left by each left item's width and rightOffset moves right by each
     * right item's width.
     */
    private float leftOffset = 0, rightOffset = 0;
    /**
     * -1 means unset; onSizeChanged replaces any negative value with 5dp, while a value from XML
     * or the setter is kept.
     */
    private int itemInterval = -1;
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;

    /**
     * Used as the indicator's height (top = bottom - cornerRadius), and divided by 3 as its corner
     * radius.
     */
    private int cornerRadius = 2;
    private int indicatorWidth = 9;
    private int bottomOffset = 0;

    private final TextPaint textPaint;
    private final Paint rectPaint;
    private final RectF rect;
    /**
     * Cached in onSizeChanged; the indicator's bottom edge is measured up from it.
     */
    private int viewHeight;

    public StringScrollPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StringScrollPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
        rectPaint = new Paint();
        rectPaint.setColor(Color.BLACK);
        rect = new RectF(0, 0, 0, 0);

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.BLACK);
    }

    /**
     * The centre item fades toward endColor as |moveLength| nears one item height: with height 100
     * and moveLength 30 it is 30% of the way. A neighbour approaching the centre uses (height -
     * |move|)/height: at move -70 that is 0.3, close to startColor. Every other item stays at
     * endColor.
     */
    private void applyTextColor(int relativePosition, int height, float moveLength) {
        int textColor = endColor;
        switch (relativePosition) {
            case 0:
                float percent = (float) Math.abs(moveLength) / height;
                textColor = computeGradientColor(startColor, endColor, percent);
                break;
            case 1:
            case -1:
                float percent0 = (float) (height - Math.abs(moveLength)) / height;
                // A neighbour moving away from the centre (the left item with negative move, or
                // the right item with positive move) stays at endColor.
                if (relativePosition == -1 && moveLength < 0 || relativePosition == +1 && moveLength > 0) {
                    textColor = endColor;
                } else {
                    textColor = computeGradientColor(startColor, endColor, percent0);
                }
                break;
            default:
                break;
        }
        textPaint.setColor(textColor);
    }

    /**
     * Uses the same scheme as applyTextColor but fades toward transparent, so the bar shows only
     * under the centred item or one approaching the centre.
     */
    private void applyRectColor(int relativePosition, int height, float moveLength) {
        int rectColor = Color.TRANSPARENT;
        switch (relativePosition) {
            case 0:
                float percent = (float) Math.abs(moveLength) / height;
                rectColor = computeGradientColor(startColor, Color.TRANSPARENT, percent);
                break;
            case 1:
            case -1:
                float percent0 = (float) (height - Math.abs(moveLength)) / height;
                if (relativePosition == -1 && moveLength < 0 || relativePosition == +1 && moveLength > 0) {
                    rectColor = Color.TRANSPARENT;
                } else {
                    rectColor = computeGradientColor(startColor, Color.TRANSPARENT, percent0);
                }
                break;
            default:
                break;
        }
        rectPaint.setColor(rectColor);
    }

    /**
     * Interpolates each ARGB channel linearly, with percent clamped to [0,1]: 0 gives color1 and 1
     * gives color2. Example: alpha 255→0 at 0.25 gives round(191.25) = 191.
     */
    public static int computeGradientColor(int color1, int color2, float percent) {
        float realPercent = percent;
        if (realPercent < 0) {
            realPercent = 0f;
        }
        if (realPercent > 1) {
            realPercent = 1f;
        }

        int alphaC = Color.alpha(color2) - Color.alpha(color1);
        int redC = Color.red(color2) - Color.red(color1);
        int greenC = Color.green(color2) - Color.green(color1);
        int blueC = Color.blue(color2) - Color.blue(color1);

        return Color.argb(Math.round(Color.alpha(color1) + (alphaC * realPercent)),
                Math.round(Color.red(color1) + (redC * realPercent)),
                Math.round(Color.green(color1) + (greenC * realPercent)),
                Math.round(Color.blue(color1) + (blueC * realPercent)));
    }

    /**
     * With null attrs all field defaults stay. For alignment, 2 gives normal, 3 gives opposite,
     * and any other value, including the default 1, gives centre. The TypedArray is recycled once
     * read.
     */
    private void initAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.StringScrollPicker);

            minTextSize = ta.getDimensionPixelSize(R.styleable.StringScrollPicker_picker_min_size, minTextSize);
            maxTextSize = ta.getDimensionPixelSize(R.styleable.StringScrollPicker_picker_max_size, maxTextSize);
            startColor = ta.getColor(R.styleable.StringScrollPicker_picker_start_color, startColor);
            endColor = ta.getColor(R.styleable.StringScrollPicker_picker_end_color, endColor);
            cornerRadius = ta.getDimensionPixelSize(R.styleable.StringScrollPicker_picker_round_corner, cornerRadius);
            indicatorWidth = ta.getDimensionPixelSize(R.styleable.StringScrollPicker_picker_indicator_width, indicatorWidth);
            bottomOffset = ta.getDimensionPixelSize(R.styleable.StringScrollPicker_picker_indicator_bottom_offset, bottomOffset);

            itemInterval = ta.getDimensionPixelSize(R.styleable.StringScrollPicker_picker_item_interval, itemInterval);
            int align = ta.getInt(R.styleable.StringScrollPicker_picker_text_align, 1);
            if (align == 2) {
                alignment = Layout.Alignment.ALIGN_NORMAL;
            } else if (align == 3) {
                alignment = Layout.Alignment.ALIGN_OPPOSITE;
            } else {
                alignment = Layout.Alignment.ALIGN_CENTER;
            }
            ta.recycle();
        }
    }

    @Override
    public void drawItem(Canvas canvas, List<CharSequence> list, int position,
                            int relativePosition, float moveLength, float itemOffset) {
        CharSequence text = list.get(position);
        // The size of one full scroll step; every size and colour fraction below divides by it.
        int height = getItemSize();
        // The left neighbour grows only while moveLength is positive, which moves it toward the
        // centre. Example: min 24, max 32, height 100, move 50 gives 24 + 8·0.5 = 28.
        if (relativePosition == -1) {
            textPaint.setTextSize(minTextSize);
            if (moveLength < 0) {
                textPaint.setTextSize(minTextSize);
            } else {
                textPaint.setTextSize(minTextSize + (maxTextSize - minTextSize) * moveLength / height);
            }
        } else if (relativePosition == 0) {
            // The centred item is at max when move is 0 and shrinks to min as |move| reaches one
            // step.
            textPaint.setTextSize(minTextSize + (maxTextSize - minTextSize) * (height - Math.abs(moveLength)) / height);
        } else if (relativePosition == +1) {
            // The right neighbour mirrors the left one and grows only while moveLength is
            // negative.
            if (moveLength > 0) {
                textPaint.setTextSize(minTextSize);
            } else {
                textPaint.setTextSize(minTextSize + (maxTextSize - minTextSize) * -moveLength / height);
            }
        } else {
            textPaint.setTextSize(minTextSize);
        }

        // The layout width is the rounded-up text width, so the text normally stays on one line.
        int textWidth = (int) Math.ceil(textPaint.measureText(text, 0, text.length()));
        StaticLayout layout = new StaticLayout(text, 0, text.length(), textPaint, textWidth,
                alignment, 1.0f, 0, true, null,
                0);

        float x, y;
        if (isHorizontal()) {
            float offset;
            // The centre text straddles itemOffset: for width 40, leftOffset = -20 and rightOffset
            // = 20.
            if (relativePosition == 0) {
                rightOffset = textWidth / 2F;
                leftOffset = -rightOffset;
                offset = leftOffset;
            } else if (relativePosition < 0) {
                leftOffset -= textWidth;
                offset = leftOffset + (itemInterval * relativePosition);
            } else {
                offset = rightOffset + (itemInterval * relativePosition);
                rightOffset += textWidth;
            }
            // Centres the bar under the text: itemOffset + offset + textWidth/2 -
            // indicatorWidth/2, using integer division for the halves. rect is set only here, so
            // in vertical mode it keeps its last contents (all zeros at first).
            rect.left = (int) (itemOffset - (indicatorWidth / 2) + offset + (textWidth / 2));
            rect.right = rect.left + indicatorWidth;
            rect.bottom = viewHeight - bottomOffset;
            rect.top = rect.bottom - cornerRadius;

            x = itemOffset + offset;
            y = (getItemHeight() - layout.getHeight()) / 2F;
        } else {
            // Vertical mode centres the text across the item width and steps down by itemOffset.
            x = (getItemWidth() - textWidth) / 2F;
            y = itemOffset + (getItemHeight() - layout.getHeight()) / 2F;
        }

        applyTextColor(relativePosition, height, moveLength);
        // StaticLayout draws at the origin, so the canvas is translated to (x, y); restore keeps
        // that shift out of the bar and later items.
        canvas.save();
        canvas.translate(x, y);
        layout.draw(canvas);
        canvas.restore();

        applyRectColor(relativePosition, height, moveLength);
        canvas.save();
        canvas.drawRoundRect(rect, cornerRadius / 3F, cornerRadius / 3F, rectPaint);
        canvas.restore();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Later draws place the indicator's bottom relative to this height.
        viewHeight = getMeasuredHeight();

        if (itemInterval < 0) {
            itemInterval = dip2px(5);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    public Layout.Alignment getAlignment() {
        return alignment;
    }

    public int getEndColor() {
        return endColor;
    }

    public int getItemInterval() {
        return itemInterval;
    }

    public int getMaxTextSize() {
        return maxTextSize;
    }

    public int getMinTextSize() {
        return minTextSize;
    }

    public int getStartColor() {
        return startColor;
    }

    /**
     * Neither this setter nor setItemInterval calls invalidate, so a change shows only on the next
     * redraw.
     */
    public void setAlignment(Layout.Alignment alignment) {
        this.alignment = alignment;
    }

    public void setColor(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
        invalidate();
    }

    public void setItemInterval(int itemInterval) {
        this.itemInterval = itemInterval;
    }

    public void setTextSize(int minSize, int maxSize) {
        this.minTextSize = minSize;
        this.maxTextSize = maxSize;
        invalidate();
    }

}
