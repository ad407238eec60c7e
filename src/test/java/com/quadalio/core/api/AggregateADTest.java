/*
 * Exercises the ad layer through static state that every test shares: init calls AggregateAD.init
 * only once per process, then each test waits for a non-zero LAST_ENLARGE_NUM_DATE stamp and for
 * TestIdleKt.awaitAds before it touches the cache. loadSplash drives one SplashAdController on a
 * fresh activity and turns each onError and onReceived into an AdError entry, so a test can check
 * both the order and the source of outcomes. Tests that change the in-memory strategy go through
 * replaceCache and undo it in a finally block with restoreCache, so later tests see the stored
 * strategy again. waitFor polls for state stored later, and offMain runs database calls on a
 * worker thread.
 */
package com.quadalio.core.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.lanrolor.fantasyhouse.TestIdleKt;

import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.quadalio.adwrap.SplashAdController;
import com.quadalio.core.ad.data.AdError;
import com.quadalio.core.ad.data.AdInfo;
import com.quadalio.core.ad.listener.BaseSplashAdListener;
import com.quadalio.core.constant.AdConst;
import com.quadalio.core.database.AggregateDBMemoryCache;
import com.quadalio.core.database.entitys.AdSequence;
import com.quadalio.core.database.entitys.AdSpace;
import com.quadalio.core.database.entitys.GroupInfo;
import com.quadalio.core.database.entitys.ShieldTime;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import localserver.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The ad layer from AggregateAD.init (its own strategy download pointed at a closed port, so that
 * only the default asset fills the cache) with the app's default strategy asset, through the splash
 * controller, the real-time group and its layer to the network adapters and the ad SDK stand-ins,
 * which fill a space that has an id and give no fill to one without.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AggregateADTest {

    /**
     * Can be called from every test: AggregateAD.init runs only while isInit is false, and once an
     * earlier test has stored the stamp, the wait below returns on its first check.
     */
    private static void init() throws Exception {
        if (!AggregateAD.isInit()) {
            AggregateAD.init(RuntimeEnvironment.getApplication(), new com.quadalio.core.api.Config.Builder()
                    .setDefaultStrategy("default_ad_strategy.json").setAdTimeout(5000)
                    .setStrategyReleaseUrl("http://api.adserver.example:9/adserver/advertisement/getAdConfigV2").build());
        }
        waitFor(() -> AggregateSp.getSp().getLong(AdConst.LAST_ENLARGE_NUM_DATE, 0) > 0);
        TestIdleKt.awaitAds();
    }

    /**
     * Polls the condition up to 200 times with 50 ms sleeps, about 10 s in all. It then idles the
     * main looper so that callbacks posted there run, and fails the test if the condition is still
     * false after that.
     */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200 && !condition.call(); i++) {
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.call());
    }

    /**
     * Runs the call on a new single-thread executor and blocks until it returns, so database work
     * happens off the Robolectric main thread the test runs on. An exception thrown by the call
     * comes back wrapped in ExecutionException.
     */
    private static <T> T offMain(Callable<T> call) throws Exception {
        return Executors.newSingleThreadExecutor().submit(call).get();
    }

    /** The cached strategy with these shield times and extra groups and sequences. */
    private static void replaceCache(List<ShieldTime> shields, List<GroupInfo> extraGroups, List<AdSequence> extraSequences) {
        // Keeps every group already cached for each known space, so the extra groups add to the
        // strategy rather than replace it.
        List<GroupInfo> groups = new ArrayList<>();
        for (AdSpace space : AggregateAD.getAdSpaces()) {
            groups.addAll(AggregateDBMemoryCache.getGroupInfoBySpaceId(space.spaceId));
        }
        groups.addAll(extraGroups);
        List<AdSequence> sequences = new ArrayList<>(AggregateAD.getAdSequences());
        sequences.addAll(extraSequences);
        // Only the shield list comes wholly from the caller; the spaces and both behaviour lists
        // are taken from the current cache, and the sequences and groups are the current ones plus
        // the extras.
        AggregateDBMemoryCache.updateCache(AggregateAD.getAdSpaces(), sequences, AggregateDBMemoryCache.getAllBehavior(),
                AggregateDBMemoryCache.getAllSdkBehaviorActive(), shields, groups);
    }

    /**
     * Rebuilds the cache from StrategyManager.db on a worker thread so the next test starts from
     * the stored strategy; pausedOrShieldedSpaceLoadsNothing relies on this when it finds 1002
     * unshielded afterwards.
     */
    private static void restoreCache() throws Exception {
        offMain(() -> {
            AggregateDBMemoryCache.updateCache(StrategyManager.db);
            return null;
        });
    }

    /**
     * Returns what the listener saw, in order: a fill appears as code "received", an error keeps
     * its own code, and each message is sdkType/adId of the ad involved. expectedTip is what
     * loadAd must return at once: an empty string in the tests that expect a fill, or a tip when
     * loading is refused.
     */
    private static List<AdError> loadSplash(int spaceId, String expectedTip) {
        ActivityController<FragmentActivity> activityController = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = activityController.get();
        List<AdError> errors = new ArrayList<>();
        SplashAdController controller = new SplashAdController(activity, activity.getLifecycle(), spaceId);
        controller.setSplashAdListener(new BaseSplashAdListener() {
            @Override
            public void onError(AdInfo adInfo, AdError adError) {
                errors.add(new AdError(adError.code, adInfo.getSdkType() + "/" + adInfo.getAdId()));
            }

            @Override
            public void onReceived(AdInfo adInfo) {
                errors.add(new AdError("received", adInfo.getSdkType() + "/" + adInfo.getAdId()));
            }
        });
        assertEquals(expectedTip, controller.loadAd(new FrameLayout(activity)));
        // Runs the callbacks already posted to the main looper before the activity is destroyed,
        // so they reach the returned list.
        shadowOf(Looper.getMainLooper()).idle();
        activityController.destroy();
        return errors;
    }

    @Test
    public void initStoresTheDefaultStrategy() throws Exception {
        init();
        assertEquals(8, AggregateAD.getAdSpaces().size());
        // Counts the stored spaces on a worker thread to show that the default asset reached the
        // database, not only the memory cache.
        assertEquals(8, (int) offMain(() -> StrategyManager.db.getStrategyDao().getAdSpaceAll().size()));
        assertEquals(4, AggregateDBMemoryCache.executableSequence(1001, 0).size());
        assertEquals(5000, AggregateAD.getDisplayDuration(1001));
        assertFalse(AggregateAD.isShieldingAdvertising(1001));
        assertTrue(AggregateAD.isShieldingAdvertising(4242));
    }

    @Test
    public void splashIsFilledByTheFirstNetworkOfTheSequence() throws Exception {
        init();
        List<AdError> results = loadSplash(1001, "");
        // A single received entry means that no network in the sequence reported an error before
        // the fill.
        assertEquals(1, results.size());
        assertEquals("received", results.get(0).code);
    }

    @Test
    public void anAdOfASpaceThatAnotherLiveAdUsesGetsItsOwn() throws Exception {
        init();
        ActivityController<FragmentActivity> first = Robolectric.buildActivity(FragmentActivity.class).setup();
        try {
            // The first controller's ad stays live on space 1001 until the finally block destroys
            // its activity, so the second load runs while the space is in use.
            assertEquals("", new SplashAdController(first.get(), first.get().getLifecycle(), 1001).loadAd(new FrameLayout(first.get())));
            shadowOf(Looper.getMainLooper()).idle();
            List<AdError> results = loadSplash(1001, "");
            assertEquals(1, results.size());
            assertEquals("received", results.get(0).code);
        } finally {
            first.destroy();
        }
    }

    @Test
    public void noFillOfTheFirstGroupHandsTheLoadToTheNextLayer() throws Exception {
        init();
        // A blank adId is one that PlainAd.canServe rejects, so every sequence of the first group
        // for 1001 answers no fill.
        for (AdSequence existing : AggregateAD.getAdSequences()) {
            if (existing.spaceId == 1001) existing.adId = "";
        }
        // Adds group 1 for the same space with one gdt sequence whose id is group-1, the only one
        // left that can fill.
        GroupInfo second = new GroupInfo();
        second.spaceId = 1001;
        second.groupId = 1;
        AdSequence sequence = new AdSequence();
        sequence.spaceId = 1001;
        sequence.groupId = 1;
        sequence.typeId = 3;
        sequence.frequency = -1;
        sequence.sdkType = "gdt";
        sequence.adId = "group-1";
        replaceCache(Collections.emptyList(), Collections.singletonList(second), Collections.singletonList(sequence));
        try {
            List<AdError> results = loadSplash(1001, "");
            // The earlier entries are the no-fill errors of the first group, and their count
            // depends on its sequences, so only the last entry is checked.
            assertEquals("received", results.get(results.size() - 1).code);
            assertEquals("gdt/group-1", results.get(results.size() - 1).msg);
        } finally {
            restoreCache();
        }
    }

    @Test
    public void pausedOrShieldedSpaceLoadsNothing() throws Exception {
        init();
        // The pause is global, so it is lifted in finally, before the shield part and before other
        // tests run.
        AggregateAD.setPause(true);
        try {
            // While paused, loadAd returns its tip and no listener callback runs, so the list
            // stays empty.
            assertTrue(loadSplash(1001, "广告SDK被暂停").isEmpty());
        } finally {
            AggregateAD.setPause(false);
        }
        // Shields space 1002 only in the memory cache, not in the database, so restoreCache
        // removes the shield, as the last assertion checks.
        ShieldTime shield = new ShieldTime();
        shield.spaceId = 1002;
        shield.end = -1;
        replaceCache(Collections.singletonList(shield), Collections.emptyList(), Collections.emptyList());
        try {
            assertTrue(loadSplash(1002, "广告位被屏蔽，无法加载广告").isEmpty());
        } finally {
            restoreCache();
        }
        assertFalse(AggregateAD.isShieldingAdvertising(1002));
    }

    @Test
    public void onlineStrategyIsDownloadedAndStored() throws Exception {
        init();
        // The server serves the files under stubs/localserver/data, a path resolved against the
        // working directory, and keeps its own state in a fresh temp directory.
        File state = Files.createTempDirectory("localserver").toFile();
        LocalServer server = LocalServer.start(new File("stubs/localserver/data"), state);
        try {
            // The update runs in the background and the callback given here does nothing, so the
            // test sees completion only when the stored ad version reaches 2.
            StrategyManager.asyncUpdateStrategy(RuntimeEnvironment.getApplication(),
                    new com.quadalio.core.api.Config.Builder().build(), () -> { });
            waitFor(() -> AggregateSp.getSp().getLong(AdConst.SP_KEY_AD_VERSION, 0) == 2);
        } finally {
            server.stop();
        }
        assertEquals(8, AggregateAD.getAdSpaces().size());
    }
}
