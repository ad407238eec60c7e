/*
 * Stores cache entries in one of three places chosen by the value's type: QueryTTF objects in an
 * in-process map, byte arrays in ACache, and everything else as strings in the cacheDao table with
 * a millisecond deadline, where 0 means no expiry.
 */
package com.lanrolor.fantasyhouse.help

import com.lanrolor.fantasyhouse.App
import com.lanrolor.fantasyhouse.data.entities.Cache
import com.lanrolor.fantasyhouse.model.analyzeRule.QueryTTF
import com.lanrolor.fantasyhouse.utils.ACache

object CacheManager {

    /**
     * Pairs hold (deadline ms, font); expired entries are never removed, only ignored by
     * getQueryTTF.
     */
    private val queryTTFCache = HashMap<String, Pair<Long, QueryTTF>>()

    operator fun get(key: String): String? {
        return App.db.cacheDao
            .get(key, System.currentTimeMillis())
    }

    fun getByteArray(key: String): ByteArray? {
        return ACache.get(App.INSTANCE).getAsBinary(key)
    }

    /**
     * Parses the stored string, returning null when the key is absent or the text is not a valid
     * number.
     */
    fun getInt(key: String): Int? {
        return get(key)?.toIntOrNull()
    }

    fun getLong(key: String): Long? {
        return get(key)?.toLongOrNull()
    }

    fun getFloat(key: String): Float? {
        return get(key)?.toFloatOrNull()
    }

    fun getDouble(key: String): Double? {
        return get(key)?.toDoubleOrNull()
    }

    fun getQueryTTF(key: String): QueryTTF? {
        queryTTFCache[key]?.let {
            if (it.first == 0L) {
                return it.second
            } else if (it.first > System.currentTimeMillis()) {
                return it.second
            }
        }
        return null
    }

    /**
     * 存储数据
     * @param key 键
     * @param value 值
     * @param saveTime 保存时间(秒)
     */
    @JvmOverloads
    fun put(key: String, value: Any, saveTime: Int = 0) {
        val deadline = if (saveTime == 0) {
            0
        } else {
            // saveTime 60 gives now + 60000; the Long multiplier keeps large saveTime values from
            // overflowing Int.
            System.currentTimeMillis() + saveTime * 1000L
        }
        when (value) {
            is QueryTTF -> queryTTFCache.put(key, Pair(deadline, value))
            is ByteArray -> ACache.get(App.INSTANCE).put(key, value, saveTime)
            else -> {
                val cache = Cache(key, value.toString(), deadline)
                App.db.cacheDao.insert(cache)
            }
        }
    }
}
