/*
 * Loads, stores and refreshes the ad strategy that ads read through AggregateDBMemoryCache. init()
 * builds the database and, on a single worker thread, fills the cache from it or seeds it, then
 * starts the periodic download. save() flattens a strategy JSON into six entity lists, writes them
 * and reloads the cache. resetDaily() restores the daily counters once per day, and
 * decreaseFrequency() spends them per exposure. Database work runs on the worker thread, while
 * callbacks and timers run on the main thread.
 */
package com.quadalio.core.api;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import androidx.room.Room;

import com.quadalio.common.data.AdEntity;
import com.quadalio.common.utils.DateUtils;
import com.quadalio.common.utils.LogUtils;
import com.quadalio.core.constant.AdConst;
import com.quadalio.core.database.AggregateDBMemoryCache;
import com.quadalio.core.database.AggregateDatabase;
import com.quadalio.core.database.entitys.AdSequence;
import com.quadalio.core.database.entitys.AdSpace;
import com.quadalio.core.database.entitys.Behavior;
import com.quadalio.core.database.entitys.GroupInfo;
import com.quadalio.core.database.entitys.SdkBehaviorActive;
import com.quadalio.core.database.entitys.ShieldTime;
import com.quadalio.core.des.ParamsSignUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Keeps the ad strategy: the database and its memory cache, filled from the last stored strategy,
 * else the offline or default (asset) one, then from the strategy server at the update interval.
 * A strategy is {"version", "positions": [{positionId, typeId, ..., "groups": [{cacheState, ...,
 * "sequences": [...]}], "behaviors": [{..., "sdkActives": [...]}], "shieldTimes": [...]}]}; the
 * server answers {"code": 200, "data": strategy}, with no positions when the version is current.
 */
public class StrategyManager {
    private static final String TAG = "AggregateAD";
    /**
     * Set by init. save, resetDaily and decreaseFrequency all use it, so init must run before
     * them.
     */
    public static volatile AggregateDatabase db;
    /**
     * One worker thread: the initial load, every update and the frequency writes run one at a
     * time, in the order they are submitted.
     */
    private static final ExecutorService service = Executors.newSingleThreadExecutor();
    private static final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The pending self-call of asyncUpdateStrategy, kept so that a new call can cancel it.
     */
    private static Runnable nextUpdate;

    public static void init(Application app, Config config, Runnable onStrategyLoaded) {
        // A schema change drops the tables instead of failing. The empty cache then makes init
        // seed the offline or default strategy.
        db = Room.databaseBuilder(app, AggregateDatabase.class, "aggregate_ad.db")
                .fallbackToDestructiveMigration().build();
        service.execute(() -> {
            try {
                AggregateDBMemoryCache.updateCache(db);
                // Seeding happens only when the stored strategy has no space.
                if (AggregateDBMemoryCache.getAllAdSpace().isEmpty()) {
                    String local = config.getOfflineStrategy();
                    if (local == null || local.isEmpty()) {
                        local = readAsset(app, config.getDefaultStrategy());
                    }
                    save(new JSONObject(local));
                }
                resetDaily();
            } catch (Exception e) {
                e.printStackTrace();
                AggregateAD.postCrash(e);
            }
            handler.post(onStrategyLoaded);
        });
        // Queued behind the initial load on the same thread, so its save cannot race with the
        // seeding.
        asyncUpdateStrategy(app, config, onStrategyLoaded);
    }

    /**
     * Downloads the strategy now, then again after each update interval.
     */
    public static void asyncUpdateStrategy(Application app, Config config, Runnable onStrategyLoaded) {
        // Each call cancels the pending timer and starts a new one, so the interval counts from
        // the latest call.
        if (nextUpdate != null) {
            handler.removeCallbacks(nextUpdate);
        }
        nextUpdate = () -> asyncUpdateStrategy(app, config, onStrategyLoaded);
        handler.postDelayed(nextUpdate, AggregateAD.getStrategyUpdateIntervalDuration());
        service.execute(() -> {
            try {
                JSONObject response = new JSONObject(request(config));
                JSONObject data = response.optJSONObject("data");
                // When the version is current, the answer has data but no positions: nothing is
                // saved and onStrategyLoaded is not posted.
                if (response.optInt("code") != 200 || data == null) {
                    LogUtils.e(TAG, "策略更新失败：" + response.optString("msg"));
                } else if (data.has("positions")) {
                    save(data);
                    resetDaily();
                    handler.post(onStrategyLoaded);
                }
            } catch (Exception e) {
                // Network and parse failures are only logged; the timer set above tries again
                // after the interval.
                LogUtils.e(TAG, "策略更新失败：" + e);
            }
        });
    }

    private static String request(Config config) throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("appNo", config.getAppNo());
        params.put("interfaceCode", config.getInterfaceCode());
        params.put("channel", config.getChannel());
        params.put("sensorId", config.getSensorId());
        // Sending the stored version lets the server tell whether the app already has the current
        // strategy.
        params.put("version", AggregateSp.getSp().getLong(AdConst.SP_KEY_AD_VERSION, AdConst.DEFAULT_AD_VERSION));
        params.put("timestamp", System.currentTimeMillis());
        // The sign covers every other param, so it must be added last.
        params.put("sign", ParamsSignUtils.signForParametersV2(params, config.getAuthKey()));
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (entry.getValue() != null) {
                // Builds a form body such as a=1&b=x%20y. Params with null values are left out,
                // and the order follows the HashMap.
                body.append(body.length() == 0 ? "" : "&").append(entry.getKey()).append('=')
                        .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
            }
        }
        // The debug URL is used only in debug mode when the online-strategy switch is off.
        String url = config.isDebug() && !config.isDebugOnlineStrategy() ? config.getStrategyDebugUrl() : config.getStrategyReleaseUrl();
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            // HttpURLConnection throws here on an error status, which reaches the caller's catch
            // as a failed update.
            try (InputStream in = connection.getInputStream()) {
                return readAll(in);
            }
        } finally {
            // Runs even when writing or reading throws.
            connection.disconnect();
        }
    }

    private static String readAsset(Context context, String name) throws Exception {
        try (InputStream in = context.getAssets().open(name)) {
            return readAll(in);
        }
    }

    private static String readAll(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        // Bytes are collected first and decoded once as UTF-8, so a multibyte character split
        // across two reads stays whole.
        return out.toString("UTF-8");
    }

    /**
     * Replaces the stored strategy with this one and reloads the cache.
     */
    static void save(JSONObject strategy) {
        List<AdSpace> spaces = new ArrayList<>();
        List<AdSequence> sequences = new ArrayList<>();
        List<Behavior> behaviors = new ArrayList<>();
        List<SdkBehaviorActive> actives = new ArrayList<>();
        List<ShieldTime> shieldTimes = new ArrayList<>();
        List<GroupInfo> groupInfos = new ArrayList<>();
        // Child rows get their position's spaceId and their index in the JSON array. For example,
        // the third sequence of the second group gets group 1 and sn 2, and a behaviour's
        // sdkActives share its index b.
        JSONArray positions = strategy.optJSONArray("positions");
        for (int i = 0; positions != null && i < positions.length(); i++) {
            JSONObject position = positions.optJSONObject(i);
            AdSpace space = AdSpace.createFromJson(position);
            spaces.add(space);
            JSONArray groups = position.optJSONArray("groups");
            for (int g = 0; groups != null && g < groups.length(); g++) {
                JSONObject group = groups.optJSONObject(g);
                groupInfos.add(GroupInfo.createFromJson(space.spaceId, g, group));
                JSONArray items = group.optJSONArray("sequences");
                for (int sn = 0; items != null && sn < items.length(); sn++) {
                    sequences.add(AdSequence.createFromJson(items.optJSONObject(sn), sn, space.spaceId, space.typeId, g));
                }
            }
            JSONArray behaviorArray = position.optJSONArray("behaviors");
            for (int b = 0; behaviorArray != null && b < behaviorArray.length(); b++) {
                JSONObject behavior = behaviorArray.optJSONObject(b);
                behaviors.add(Behavior.createFromJson(behavior, space.spaceId, b));
                JSONArray activeArray = behavior.optJSONArray("sdkActives");
                for (int a = 0; activeArray != null && a < activeArray.length(); a++) {
                    actives.add(SdkBehaviorActive.createFromJson(activeArray.optJSONObject(a), space.spaceId, b));
                }
            }
            JSONArray shieldArray = position.optJSONArray("shieldTimes");
            for (int s = 0; shieldArray != null && s < shieldArray.length(); s++) {
                shieldTimes.add(ShieldTime.createFromJson(space.spaceId, shieldArray.optJSONObject(s)));
            }
        }
        // All six lists go to the DAO in one call. Only then is the version stored and the cache
        // reloaded, so readers see the new strategy only after it is written.
        db.getStrategyDao().reset(spaces, sequences, behaviors, actives, shieldTimes, groupInfos);
        AggregateSp.getSp().edit().putLong(AdConst.SP_KEY_AD_VERSION, strategy.optLong("version", AdConst.DEFAULT_AD_VERSION)).apply();
        AggregateDBMemoryCache.updateCache(db);
    }

    /**
     * On the first run of a day, gives every sequence its daily frequency and every behaviour
     * its daily hot-zone count again.
     */
    private static void resetDaily() {
        SharedPreferences sp = AggregateSp.getSp();
        long now = System.currentTimeMillis();
        // A last date of 0, meaning never reset, is not today, so the first run resets.
        if (!DateUtils.isSameDay(sp.getLong(AdConst.LAST_FREQUENCY_DATE, 0), now)) {
            for (AdSequence sequence : AggregateDBMemoryCache.getAllAdSequence()) {
                // Changes the cached objects and writes each one back to the database.
                sequence.frequency = sequence.originalFrequency;
                db.getStrategyDao().update(sequence);
            }
            // Frequencies and hot-zone counts keep separate dates, so one can be reset without the
            // other.
            sp.edit().putLong(AdConst.LAST_FREQUENCY_DATE, now).apply();
        }
        if (!DateUtils.isSameDay(sp.getLong(AdConst.LAST_ENLARGE_NUM_DATE, 0), now)) {
            for (Behavior behavior : AggregateDBMemoryCache.getAllBehavior()) {
                behavior.enlargeNum = behavior.originalEnlargeNum;
                db.getStrategyDao().update(behavior);
            }
            sp.edit().putLong(AdConst.LAST_ENLARGE_NUM_DATE, now).apply();
        }
    }

    /**
     * Counts one exposure against the daily frequency of the sequence that showed it; -1 means
     * no limit.
     */
    public static void decreaseFrequency(AdEntity adEntity) {
        for (AdSequence sequence : AggregateDBMemoryCache.getAllAdSequence()) {
            // frequency > 0 skips both unlimited (-1) and used-up (0) sequences. Only the first
            // match is counted; for example, 3 becomes 2.
            if (sequence.spaceId == adEntity.adPosition && sequence.frequency > 0
                    && sequence.adId.equals(adEntity.adId) && sequence.sdkType.equals(adEntity.adSdk)) {
                // The cached count drops at once, and the database write follows on the worker
                // thread, with failures posted as crashes.
                sequence.frequency -= 1;
                service.execute(() -> {
                    try {
                        db.getStrategyDao().update(sequence);
                    } catch (Exception e) {
                        AggregateAD.postCrash(e);
                    }
                });
                return;
            }
        }
    }
}
