/*
 * Keeps a selected index and a drag offset, moveLength, and draws from the two. onDraw asks the
 * subclass to draw the selected item and its neighbours, and onTouchEvent moves moveLength with
 * the finger, shifting selected by one each time the offset passes a whole item. On release a tap,
 * or a drag past half an item, picks the item, the offset goes back to zero, and the listener
 * hears only when the selection differs from the one at touch-down.
 */
package com.lanrolor.fantasyhouse.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of items that the user drags or taps to select one; the selected item sits in the middle.
 * Subclasses draw each item. With circulation on, the ends join up.
 */
public abstract class ScrollPickerView<T> extends View {

    public interface OnSelectedListener {
        void onSelected(ScrollPickerView<?> scrollPickerView, int position);
    }

    /**
     * The view is split into five slots along its axis, so each item is a fifth of the width.
     */
    private static final int VISIBLE_ITEM_COUNT = 5;

    private List<T> data = new ArrayList<>();
    private int selected;
    private boolean circulation;
    private final boolean horizontal = true;
    /**
     * Finger travel in pixels not yet turned into steps; it is 0 at rest and stays within one item
     * size, except past an end without circulation.
     */
    private float moveLength;
    private float lastTouch;
    private float downTouch;
    private int downSelected;
    private OnSelectedListener listener;

    public ScrollPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Draws the item at position; relativePosition is its place from the selected one (0), and
     * itemOffset the point along the picker it is drawn from.
     */
    public abstract void drawItem(Canvas canvas, List<T> list, int position, int relativePosition,
                                  float moveLength, float itemOffset);

    public void setData(List<T> data) {
        this.data = data == null ? new ArrayList<>() : data;
        // Keeps selected within the new data: selected 7 with 5 items becomes 4, and an empty list
        // gives 0.
        selected = Math.max(0, Math.min(selected, this.data.size() - 1));
        invalidate();
    }

    public void setSelectedPosition(int position) {
        if (position < 0 || position >= data.size()) {
            return;
        }
        selected = position;
        moveLength = 0;
        invalidate();
    }

    public void setIsCirculation(boolean circulation) {
        this.circulation = circulation;
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        this.listener = listener;
    }

    public boolean isHorizontal() {
        return horizontal;
    }

    public int getItemWidth() {
        return horizontal ? getWidth() / VISIBLE_ITEM_COUNT : getWidth();
    }

    public int getItemHeight() {
        return horizontal ? getHeight() : getHeight() / VISIBLE_ITEM_COUNT;
    }

    public int getItemSize() {
        return horizontal ? getItemWidth() : getItemHeight();
    }

    public int dip2px(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data.isEmpty()) {
            return;
        }
        // With five slots half is 2, so the loop draws relative positions -3 to 3, one past each
        // edge, so an item sliding in during a drag is already drawn.
        int half = VISIBLE_ITEM_COUNT / 2;
        // The middle item first, then outwards one step at a time on both sides, as drawItem
        // lays items out from the middle.
        drawAt(canvas, 0, half);
        for (int i = 1; i <= half + 1; i++) {
            drawAt(canvas, -i, half);
            drawAt(canvas, i, half);
        }
    }

    private void drawAt(Canvas canvas, int relative, int half) {
        int position = selected + relative;
        if (circulation) {
            // floorMod wraps negatives: with 5 items, selected 0 and relative -2 give position 3.
            position = Math.floorMod(position, data.size());
        } else if (position < 0 || position >= data.size()) {
            return;
        }
        // In horizontal mode every item gets the same offset, the centre plus the drag, and
        // drawItem places it by relativePosition: width 500 and a drag of 30 give 280.
        float itemOffset = horizontal ? getWidth() / 2F + moveLength
                : (relative + half) * getItemHeight() + moveLength;
        drawItem(canvas, data, position, relative, moveLength, itemOffset);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A view narrower than five pixels has item size 0 by integer division; returning here
        // keeps the divisions below from dividing by zero.
        if (data.isEmpty() || getItemSize() == 0) {
            return false;
        }
        float touch = horizontal ? event.getX() : event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouch = touch;
                downTouch = touch;
                downSelected = selected;
                return true;
            case MotionEvent.ACTION_MOVE:
                moveLength += touch - lastTouch;
                lastTouch = touch;
                // Dragging the row right by one item brings the previous item to the middle.
                while (moveLength >= getItemSize() && step(-1)) {
                    moveLength -= getItemSize();
                }
                // Each loop stops when step fails at an end without circulation, leaving the
                // excess in moveLength. With item size 100, a moveLength of -250 steps forward
                // twice and leaves -50.
                while (moveLength <= -getItemSize() && step(1)) {
                    moveLength += getItemSize();
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moveLength += touch - lastTouch;
                if (Math.abs(touch - downTouch) < dip2px(8)) {
                    // A tap selects the item under it.
                    float middle = (horizontal ? getWidth() : getHeight()) / 2F;
                    // With width 500 the item size is 100 and the middle is 250, so a tap at 430
                    // rounds 1.8 to 2 and moves two items forward. Without circulation, a move
                    // past an end changes nothing.
                    step(Math.round((touch - middle) / getItemSize()));
                } else if (Math.abs(moveLength) > getItemSize() / 2F) {
                    step(moveLength > 0 ? -1 : 1);
                }
                moveLength = 0;
                invalidate();
                // The selection is compared with the one at touch-down, so a drag that goes out
                // and back reports nothing.
                if (selected != downSelected) {
                    notifySelected();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private boolean step(int by) {
        int target = selected + by;
        if (circulation) {
            target = Math.floorMod(target, data.size());
        } else if (target < 0 || target >= data.size()) {
            return false;
        }
        selected = target;
        return true;
    }

    private void notifySelected() {
        if (listener != null) {
            listener.onSelected(this, selected);
        }
    }
}
