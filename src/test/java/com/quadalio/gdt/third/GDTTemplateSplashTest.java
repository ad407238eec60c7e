/*
 * Drives GDTTemplateSplash inside a Robolectric activity and records each listener callback by
 * name, in call order. The load helper builds an activity whose content is a FrameLayout
 * container, starts the splash with an AdEntity carrying the given id, and drains the main looper
 * so posted callbacks run. The filled case checks the view nesting, then advances the clock and
 * compares the whole callback sequence. The empty-id case checks that the container stays empty
 * and that only an error is reported.
 */
package com.quadalio.gdt.third;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quadalio.common.base.IAdGoods;
import com.quadalio.common.data.AdEntity;
import com.quadalio.common.data.ThirdAdError;
import com.quadalio.common.listener.IThirdAdBaseListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The splash shows the plain ad in its container, reports exposure and finishes; a space without an id gets no fill. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GDTTemplateSplashTest {
    /**
     * Names are appended in the order the callbacks fire, so a test checks both which callbacks
     * came and their order with one list comparison. JUnit makes a new test instance per method,
     * so the list starts empty in every test.
     */
    private final List<String> events = new ArrayList<>();
    private final IThirdAdBaseListener listener = new IThirdAdBaseListener() {
        public void onThirdReceived(AdEntity e, IAdGoods... goods) { events.add("received"); }
        public void onThirdError(AdEntity e, ThirdAdError error) { events.add("error"); }
        public void onThirdExposure(AdEntity e) { events.add("exposure"); }
        public void onThirdFinish(AdEntity e) { events.add("finish"); }
        // A render error is recorded like the rest, so an unexpected one adds an entry and breaks
        // the expected list.
        public void onThirdRenderError(AdEntity e, ThirdAdError error) { events.add("renderError"); }
    };

    private FrameLayout load(String adId) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        AdEntity entity = new AdEntity();
        entity.adId = adId;
        new GDTTemplateSplash(activity, container, entity, listener).load(new Bundle());
        // idle runs only tasks already due on the paused main looper and does not move the clock,
        // so delayed work stays queued until a test advances time.
        shadowOf(Looper.getMainLooper()).idle();
        return container;
    }

    @Test
    public void splashShowsThePlainAdThenFinishes() {
        FrameLayout container = load("space-1");
        // The test expects the splash's own frame as the container's only child, with the ad text
        // view as that frame's first child.
        TextView ad = (TextView) ((FrameLayout) container.getChildAt(0)).getChildAt(0);
        assertEquals("Ad", ad.getText().toString());
        // Advancing the clock six seconds runs the delayed tasks, so the splash's timed finish
        // must fall within that window for "finish" to appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(List.of("received", "exposure", "finish"), events);
    }

    @Test
    public void spaceWithoutIdGetsNoFill() {
        assertEquals(0, load("").getChildCount());
        assertEquals(List.of("error"), events);
    }
}
