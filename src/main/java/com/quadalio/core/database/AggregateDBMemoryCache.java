/*
 * Keeps a process-wide, in-memory copy of the ad strategy tables and answers lookups from it
 * without database queries. updateCache reads all six tables through the strategy DAO, clears
 * every map, rebuilds them keyed by space id (ad sequences nested by space, then group, then sn),
 * and then calls GroupManager.update. The insert, update and delete methods change only these
 * maps, never the database. The read methods mostly return new lists, but the entities inside are
 * the cached instances, so a caller that mutates one changes the cache. Errors during a reload are
 * printed and passed to AggregateAD.postCrash instead of being thrown.
 */
package com.quadalio.core.database;

import com.quadalio.common.utils.LogUtils;
import com.quadalio.core.api.AggregateAD;
import com.quadalio.core.api.group.GroupManager;
import com.quadalio.core.database.entitys.AdSequence;
import com.quadalio.core.database.entitys.AdSpace;
import com.quadalio.core.database.entitys.Behavior;
import com.quadalio.core.database.entitys.GroupInfo;
import com.quadalio.core.database.entitys.SdkBehaviorActive;
import com.quadalio.core.database.entitys.ShieldTime;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class AggregateDBMemoryCache {

    /**
     * Three levels: space id, then group id, then sn, then the sequence; lookups without a group
     * argument use group 0.
     */
    private static final Map<Integer, Map<Integer, Map<Integer, AdSequence>>> adSequenceMap = new ConcurrentHashMap<>();
    private static final Map<Integer, AdSpace> adSpaceMap = new ConcurrentHashMap<>();

    /**
     * The per-space lists are plain ArrayLists that are filled only during updateCache.
     */
    private static final Map<Integer, List<Behavior>> behaviorMap = new ConcurrentHashMap<>();
    private static final Map<Integer, List<SdkBehaviorActive>> sdkBehaviorActiveMap = new ConcurrentHashMap<>();
    private static final Map<Integer, List<ShieldTime>> shieldTimeMap = new ConcurrentHashMap<>();
    private static final Map<Integer, List<GroupInfo>> groupInfoMap = new ConcurrentHashMap<>();

    /**
     * All six DAO queries are arguments, so they run before the overload clears anything; if one
     * throws, the previous cache is kept unchanged.
     */
    public static void updateCache(AggregateDatabase database) {
        if (database == null) {
            return;
        }
        try {
            AggregateDBMemoryCache.updateCache(database.getStrategyDao().getAdSpaceAll(), database.getStrategyDao().getAdSequenceAll(),database.getStrategyDao().getBehaviorAll(), database.getStrategyDao().getSdkBehaviorActiveAll(), database.getStrategyDao().getAllShieldTime(), database.getStrategyDao().getAllGroupInfo());
        } catch (Throwable e) {
            e.printStackTrace();
            AggregateAD.postCrash(e);
        }
    }

    /**
     * clearCache runs outside the try. A null list or entity throws inside it, which leaves
     * earlier maps filled and later ones empty and skips GroupManager.update. Readers running
     * during a reload can also see partly filled maps.
     */
    public static void updateCache(List<AdSpace> adSpace, List<AdSequence> adSequence,List<Behavior> behaviors, List<SdkBehaviorActive> sdkBehaviorActive, List<ShieldTime> shieldTimes, List<GroupInfo> groupInfos) {
        clearCache();
        try {
            for (AdSpace as : adSpace) {
                // If two spaces share a spaceId, the later one replaces the earlier one.
                adSpaceMap.put(as.spaceId, as);
            }
            for (AdSequence as : adSequence) {
                Map<Integer, Map<Integer, AdSequence>> earlierMap = adSequenceMap.get(as.spaceId);
                if (earlierMap == null) {
                    earlierMap = new ConcurrentHashMap<>();
                    adSequenceMap.put(as.spaceId, earlierMap);
                }
                Map<Integer, AdSequence> laterMap = earlierMap.get(as.groupId);
                if (laterMap == null) {
                    laterMap = new ConcurrentHashMap<>();
                    earlierMap.put(as.groupId, laterMap);
                }
                // sn must be unique within a space and group; a repeated sn overwrites the earlier
                // sequence.
                laterMap.put(as.sn, as);
            }
            for (Behavior behavior : behaviors) {
                List<Behavior> behaviorList = behaviorMap.get(behavior.spaceId);
                if (behaviorList == null) {
                    behaviorList = new ArrayList<>();
                    behaviorMap.put(behavior.spaceId, behaviorList);
                }
                behaviorList.add(behavior);
            }
            for (SdkBehaviorActive sdkBehaviorActives : sdkBehaviorActive) {
                List<SdkBehaviorActive> sdkBehaviorActiveList = sdkBehaviorActiveMap.get(sdkBehaviorActives.spaceId);
                if (sdkBehaviorActiveList == null) {
                    sdkBehaviorActiveList = new ArrayList<>();
                    sdkBehaviorActiveMap.put(sdkBehaviorActives.spaceId, sdkBehaviorActiveList);
                }
                sdkBehaviorActiveList.add(sdkBehaviorActives);
            }
            for (ShieldTime shieldTime : shieldTimes) {
                List<ShieldTime> shieldTimeList = shieldTimeMap.get(shieldTime.spaceId);
                if (shieldTimeList == null) {
                    shieldTimeList = new ArrayList<>();
                    shieldTimeMap.put(shieldTime.spaceId, shieldTimeList);
                }
                shieldTimeList.add(shieldTime);
            }
            for (GroupInfo groupInfo : groupInfos) {
                List<GroupInfo> groupInfoList = groupInfoMap.get(groupInfo.spaceId);
                if (groupInfoList == null) {
                    groupInfoList = new ArrayList<>();
                    groupInfoMap.put(groupInfo.spaceId, groupInfoList);
                }
                groupInfoList.add(groupInfo);
            }
            // Called only after every map has been rebuilt.
            GroupManager.getInstance().update();
            LogUtils.i("AggregateAD", "更新所有缓存广告位");
        }catch (Throwable throwable){
            throwable.printStackTrace();
            AggregateAD.postCrash(throwable);
        }
    }

    /**
     * Each map is cleared in turn, not all at once, so a concurrent reader can see some maps empty
     * and others still full.
     */
    public static void clearCache() {
        adSpaceMap.clear();
        adSequenceMap.clear();
        behaviorMap.clear();
        sdkBehaviorActiveMap.clear();
        shieldTimeMap.clear();
        groupInfoMap.clear();
    }

    /**
     * Adds the space only when its id is not cached yet; an existing entry is never replaced here,
     * so use update for that.
     */
    public static void insert(AdSpace adSpace) {
        if (adSpace == null) {
            return;
        }
        AdSpace as = adSpaceMap.get(adSpace.spaceId);
        if (as == null) {
            AdSpace copy = new AdSpace();
            copy.showInterval = adSpace.showInterval;
            copy.lastExposureDate = adSpace.lastExposureDate;
            copy.spaceId = adSpace.spaceId;
            copy.spaceName = adSpace.spaceName;
            copy.typeId = adSpace.typeId;
            copy.typeName = adSpace.typeName;
            adSpaceMap.put(adSpace.spaceId, adSpace);
        }
    }

    /**
     * Copies the fields onto the cached instance in place, so everyone holding that instance sees
     * the change; an id that is not cached is ignored.
     */
    public static void update(AdSpace adSpace) {
        if (adSpace == null) {
            return;
        }
        AdSpace as = adSpaceMap.get(adSpace.spaceId);
        if (as == null) {
            return;
        }
        as.showInterval = adSpace.showInterval;
        as.lastExposureDate = adSpace.lastExposureDate;
        as.spaceId = adSpace.spaceId;
        as.spaceName = adSpace.spaceName;
        as.typeId = adSpace.typeId;
        as.typeName = adSpace.typeName;
        as.displayDuration = adSpace.displayDuration;
        as.pageInterval = adSpace.pageInterval;
    }

    public static void delete(AdSpace adSpace) {
        if (adSpace == null) {
            return;
        }
        // Removal needs both the id key and a value equal to the argument (by AdSpace.equals); the
        // space's sequences in every group go with it, but behaviors, shield times and group info
        // stay.
        if (adSpaceMap.containsKey(adSpace.spaceId) && adSpaceMap.containsValue(adSpace)) {
            adSpaceMap.remove(adSpace.spaceId);
            adSequenceMap.remove(adSpace.spaceId);
        }
    }

    /**
     * Ignored when the space is not cached; otherwise nested maps are created as needed and a
     * field copy is stored only if the sn is free in that group.
     */
    public static void insert(AdSequence adSequence) {
        if (adSequence == null) {
            return;
        }
        if (!adSpaceMap.containsKey(adSequence.spaceId)) {
            return;
        }
        Map<Integer, Map<Integer, AdSequence>> earlierMap = adSequenceMap.get(adSequence.spaceId);
        if (earlierMap == null) {
            earlierMap = new ConcurrentHashMap<>();
            adSequenceMap.put(adSequence.spaceId, earlierMap);
        }
        Map<Integer, AdSequence> laterMap = earlierMap.get(adSequence.groupId);
        if (laterMap == null) {
            laterMap = new ConcurrentHashMap<>();
            earlierMap.put(adSequence.groupId, laterMap);
        }

        AdSequence as = laterMap.get(adSequence.sn);
        if (as == null) {
            AdSequence copy = new AdSequence();
            copy.appId = adSequence.appId;
            copy.sdkName = adSequence.sdkName;
            copy.frequency = adSequence.frequency;
            copy.adId = adSequence.adId;
            copy.name = adSequence.name;
            copy.originalFrequency = adSequence.originalFrequency;
            copy.sdkType = adSequence.sdkType;
            copy.sn = adSequence.sn;
            copy.spaceId = adSequence.spaceId;
            copy.typeId = adSequence.typeId;
            copy.horizontalMargin = adSequence.horizontalMargin;
            copy.groupId = adSequence.groupId;
            laterMap.put(adSequence.sn, copy);
        }
    }

    /**
     * 获取广告位
     */
    public static AdSpace getAdSpaceById(int adSpaceId) {
        return adSpaceMap.get(adSpaceId);
    }

    /**
     * Windows are compared in seconds, so 1,700,000,123,456 ms becomes 1,700,000,123. Both bounds
     * are inclusive, a negative end means no end, and the first matching window in list order
     * wins.
     */
    public static ShieldTime matchShieldTime(int spaceId, long currentTimeMillis) {
        List<ShieldTime> shieldTimes = shieldTimeMap.get(spaceId);
        long second = (currentTimeMillis / 1000);
        if (shieldTimes != null) {
            for (ShieldTime st : shieldTimes) {
                boolean start = st.start <= second;
                boolean end = st.end < 0 || st.end >= second;
                if (start && end) {
                    return st;
                }
            }
        }
        return null;
    }

    /**
     * 获取广告位所拥有的广告集合
     */
    public static List<AdSequence> getAdSequenceById(int adSpaceId) {
       // Looks only at group 0.
       return getAdSequenceById(adSpaceId,0);
    }

    /**
     * Returns a new, unsorted list in map iteration order, or null when the space or group is
     * absent.
     */
    public static List<AdSequence> getAdSequenceById(int adSpaceId,int groupId) {
        Map<Integer, Map<Integer, AdSequence>> earlierMap = adSequenceMap.get(adSpaceId);
        if (earlierMap != null) {
            Map<Integer, AdSequence> laterMap = earlierMap.get(groupId);
            if (laterMap != null) {
                List<AdSequence> adSequences = new ArrayList<>();
                for (Map.Entry<Integer, AdSequence> entry : laterMap.entrySet()) {
                    adSequences.add(entry.getValue());
                }
                return adSequences;
            }
        }
        return null;
    }

    /**
     * 获取当前广告位可执行的广告列表，并按顺序排好。
     */
    public static List<AdSequence> executableSequence(int adSpaceId) {
        // Uses group 0 and sorts by ascending sn. Frequency -1 is kept as unlimited and other
        // values above 0 are kept. For example, sn 3 with frequency 0, sn 1 with -1 and sn 2 with
        // 5 give [sn 1, sn 2]. The result is empty, never null, when nothing is cached.
        List<AdSequence> adSequences = getAdSequenceById(adSpaceId);
        if (adSequences != null&&!adSequences.isEmpty()) {
            Collections.sort(adSequences, (o1, o2) -> Integer.compare(o1.sn, o2.sn));
        }
        List<AdSequence> _adSequences = new ArrayList<>();
        if (adSequences != null) {
            for (AdSequence adSequence : adSequences) {
                //排除频次达到限制的广告
                if (adSequence.frequency == -1||adSequence.frequency > 0) {
                    _adSequences.add(adSequence);
                }
            }
        }
        return _adSequences;
    }

    /**
     * 获取当前广告位指定分组可执行的广告列表，并按顺序排好。
     */
    public static List<AdSequence> executableSequence(int adSpaceId, int groupId) {
        // Unlike the group-0 variant, this returns null when the space or group is missing;
        // otherwise it sorts and filters the same way.
        List<AdSequence> adSequences = getAdSequenceById(adSpaceId, groupId);
        if (adSequences == null) {
            return null;
        }
        List<AdSequence> groupSequences = new ArrayList<>();
        for (AdSequence adSequence : adSequences) {
            if (adSequence.groupId == groupId) {
                groupSequences.add(adSequence);
            }
        }
        if (!groupSequences.isEmpty()) {
            Collections.sort(groupSequences, (o1, o2) -> Integer.compare(o1.sn, o2.sn));
        }
        List<AdSequence> _adSequences = new ArrayList<>();
        for (AdSequence adSequence : groupSequences) {
            //排除频次达到限制的广告
            if (adSequence.frequency == -1||adSequence.frequency > 0) {
                _adSequences.add(adSequence);
            }
        }
        return _adSequences;
    }

    /**
     * Returns the first behavior in list order whose behaviorId matches.
     */
    public static Behavior getBehavior(int spaceId, int behaviorId) {
        List<Behavior> behaviors = getBehaviorsById(spaceId);
        if (behaviors == null) {
            return null;
        }
        for (Behavior behavior:behaviors ) {
            if(behavior.behaviorId == behaviorId){
                return behavior;
            }
        }
        return null;
    }

    /**
     * Returns the cached list itself, not a copy, so changes by the caller alter the cache.
     */
    public static List<Behavior> getBehaviorsById(int spaceId) {
        return behaviorMap.get(spaceId);
    }
    /**
     * Matches only when both bounds are exactly equal.
     */
    public static Behavior getBehaviorsById(int spaceId, int singleDayDurationStart, int singleDayDurationEnd) {
        List<Behavior> behaviors = getBehaviorsById(spaceId);
        if(behaviors != null){
            for(Behavior behavior:behaviors){
                if(behavior.singleDayDurationStart == singleDayDurationStart && behavior.singleDayDurationEnd == singleDayDurationEnd){
                    return behavior;
                }
            }
        }
        return null;
    }
    /**
     * Both bounds are inclusive and use the same unit as thisDuration; the first match in list
     * order wins.
     */
    public static Behavior getBehaviorsById(int spaceId, long thisDuration) {
        List<Behavior> behaviors = getBehaviorsById(spaceId);
        if(behaviors != null){
            for(Behavior behavior:behaviors){
                if(behavior.singleDayDurationStart <= thisDuration && behavior.singleDayDurationEnd >= thisDuration){
                    return behavior;
                }
            }
        }
        return null;
    }

    /**
     * Turns milliseconds into whole minutes before matching; for example, 150,000 ms becomes 2, so
     * behavior bounds are in minutes.
     */
    public static Behavior matchBehaviors(int spaceId, long thisDuration) {
        return getBehaviorsById(spaceId,thisDuration / 1000 / 60);
    }

    /**
     * A behavior is returned only when an SdkBehaviorActive with the same space and behaviorId has
     * an sdkCode equal to sdkType; otherwise the result is null.
     */
    public static Behavior matchBehaviors(int spaceId, long thisDuration,String sdkType) {
        Behavior behavior = getBehaviorsById(spaceId,thisDuration / 1000 / 60);
        if(behavior != null){
            SdkBehaviorActive sdkBehaviorActive = getSdkBehaviorActiveById(behavior.spaceId,behavior.behaviorId,sdkType);
            return sdkBehaviorActive != null?behavior:null;
        }
        return null;
    }

    /**
     * Flattens every space's list into one new list, in map iteration order.
     */
    public static List<SdkBehaviorActive> getAllSdkBehaviorActive(){
        List<SdkBehaviorActive> sdkBehaviorActives = new ArrayList<>();
        for (Map.Entry<Integer, List<SdkBehaviorActive>> entry : sdkBehaviorActiveMap.entrySet()) {
            sdkBehaviorActives.addAll(entry.getValue());
        }
        return sdkBehaviorActives;
    }

    public static List<Behavior> getAllBehavior(){
        List<Behavior> behaviors = new ArrayList<>();
        for (Map.Entry<Integer, List<Behavior>> entry : behaviorMap.entrySet()) {
            behaviors.addAll(entry.getValue());
        }
        return behaviors;
    }

    public static SdkBehaviorActive getSdkBehaviorActiveById(int spaceId, int behaviorId, int sdkId) {
        List<SdkBehaviorActive> sdkBehaviorActives =  sdkBehaviorActiveMap.get(spaceId);
        if(sdkBehaviorActives == null){
            return null;
        }
        for (SdkBehaviorActive item : sdkBehaviorActives) {
            if (item.behaviorId == behaviorId && sdkId == item.sdkId) {
                return item;
            }
        }
        return null;
    }

    public static SdkBehaviorActive getSdkBehaviorActiveById(int spaceId, int behaviorId, String sdkCode) {
        List<SdkBehaviorActive> sdkBehaviorActives =  sdkBehaviorActiveMap.get(spaceId);
        if(sdkBehaviorActives == null){
            return null;
        }
        for (SdkBehaviorActive item : sdkBehaviorActives) {
            // An entry with a null or empty sdkCode never matches, whatever sdkCode is passed in.
            if (item.behaviorId == behaviorId && item.sdkCode != null && !"".equals(item.sdkCode) && item.sdkCode.equals(sdkCode)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Prefix match: returns the appId of the first sequence, in nested map order, whose sdkType
     * starts with the argument. An empty argument matches any non-null sdkType. Returns "" when
     * nothing matches.
     */
    public static String getAppIdBySdkType(String sdkType){
        List<AdSequence> adSequences = getAllAdSequence();
        for (AdSequence adSequence : adSequences) {
            if(adSequence.sdkType != null && adSequence.sdkType.startsWith(sdkType)){
               return adSequence.appId;
            }
        }
        return "";
    }

    /**
     * Returns a snapshot list; the spaces in it are still the cached objects.
     */
    public static List<AdSpace> getAllAdSpace(){
        return new ArrayList<>(adSpaceMap.values());
    }

    public static List<GroupInfo> getGroupInfoBySpaceId(int spaceId) {
        List<GroupInfo> groupInfos = groupInfoMap.get(spaceId);
        // Copies the list so the caller cannot change the cached one; returns null when the space
        // has none.
        return groupInfos != null ? new ArrayList<>(groupInfos):null;
    }

    /**
     * Collects the sequences of every group, not just group 0.
     */
    public static List<AdSequence> getAllAdSequence(){
        List<AdSequence> adSequences = new ArrayList<>();
        for (Map.Entry<Integer, Map<Integer, Map<Integer, AdSequence>>> entry : adSequenceMap.entrySet()) {
            Map<Integer, Map<Integer, AdSequence>> earlierMap = entry.getValue();
            for (Map.Entry<Integer, Map<Integer, AdSequence>> _entry : earlierMap.entrySet()) {
                Map<Integer, AdSequence> laterMap = _entry.getValue();
                adSequences.addAll(laterMap.values());
            }
        }
        return adSequences;
    }

    /**
     * Searches group 0 only. Both adId and appId must be non-empty and equal to the arguments, so
     * null or empty arguments never match.
     */
    public static AdSequence getAdSequenceById(int adSpaceId,String appId,String adId) {
        List<AdSequence> list = getAdSequenceById(adSpaceId);
        if(list == null){
            return null;
        }
        for(AdSequence adSequence:list){
            if(adSequence.adId == null||"".equals(adSequence.adId)||!adSequence.adId.equals(adId)){
                continue;
            }
            if(adSequence.appId == null||"".equals(adSequence.appId)||!adSequence.appId.equals(appId)){
                continue;
            }
            return adSequence;
        }
        return null;
    }

    /**
     * Direct sn lookup in group 0 only; returns null when the space, the group or the sn is
     * absent.
     */
    public static AdSequence getAdSequenceByIdWithSn(int adSpaceId,int sn) {
        Map<Integer, Map<Integer, AdSequence>> earlierMap = adSequenceMap.get(adSpaceId);
        if (earlierMap != null) {
            Map<Integer, AdSequence> laterMap = earlierMap.get(0);
            if (laterMap != null) {
                return laterMap.get(sn);
            }
        }
        return null;
    }
}
