/*
 * Tests StringScrollPicker by laying out a 500 by 100 picker of four tags and feeding raw touch
 * sequences to onTouchEvent, while collecting each position the selection listener reports. The
 * picker helper builds a fresh view with or without circulation. The touch helper turns a list of
 * x positions into one down, any moves and one up, all at y 50 and with the same timestamp.
 */
package com.lanrolor.fantasyhouse.ui.widget;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The top list's tag picker selects the tag the user taps or drags to the middle. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StringScrollPickerTest {
    /**
     * The listener and the assertions share this list. JUnit makes one test class instance per
     * test, so each test starts with an empty list.
     */
    private final List<Integer> selected = new ArrayList<>();

    private StringScrollPicker picker(boolean circulation) {
        StringScrollPicker picker = new StringScrollPicker(RuntimeEnvironment.getApplication(), null);
        picker.setData(Arrays.<CharSequence>asList("A", "B", "C", "D"));
        picker.setIsCirculation(circulation);
        picker.setOnSelectedListener((view, position) -> selected.add(position));
        // The exact 500 by 100 measure and layout fix the geometry the test comments rely on, with
        // the middle at x 250.
        picker.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        picker.layout(0, 0, 500, 100);
        return picker;
    }

    private static void touch(View view, float... xs) {
        long time = SystemClock.uptimeMillis();
        for (int i = 0; i < xs.length; i++) {
            // The first x is the down, the last is the up, and any between are moves, so two xs
            // give a tap with no move.
            int action = i == 0 ? MotionEvent.ACTION_DOWN
                    : i == xs.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Every event carries the same timestamp, so the picker sees no time pass between
            // them.
            view.onTouchEvent(MotionEvent.obtain(time, time, action, xs[i], 50, 0));
        }
    }

    @Test
    public void tapAndDragSelectTags() {
        StringScrollPicker picker = picker(false);
        // Items are 100 px wide around the middle at 250: a tap at 350 is the next tag.
        touch(picker, 350, 350);
        // Dragging left by 1.6 items moves two on: the rest past half an item counts as one.
        touch(picker, 400, 300, 240);
        // Without circulation a drag past the first tag stops there.
        touch(picker, 0, 200, 400, 500);
        // The tap selects 1. The 160 px leftward drag, 1.6 items, moves from 1 to 3. The 500 px
        // rightward drag from 3 stops at 0.
        assertEquals(Arrays.asList(1, 3, 0), selected);
    }

    @Test
    public void circulationWrapsPastTheEnds() {
        StringScrollPicker picker = picker(true);
        // With circulation, a tap at 150, one item left of the middle, wraps from 0 to the last
        // tag, 3.
        touch(picker, 150, 150);
        // setSelectedPosition must not call the listener, since only the two taps may add entries.
        picker.setSelectedPosition(3);
        // From position 3, a tap on the next tag wraps round to 0.
        touch(picker, 350, 350);
        assertEquals(Arrays.asList(3, 0), selected);
    }
}
