/*
 * Decides whether the current user counts as "isolated" by matching a cached network-environment
 * text against a list of shielded cities and a smaller list of priority cities. The environment
 * text comes from querying several IP geolocation endpoints in parallel and joining their replies.
 * The city list comes from a server call, stored in LocationIsolateSharedPreferences. Reads never
 * block: when no environment text is cached yet, the check returns false and starts a throttled
 * background refresh.
 */
package com.jalvabex.common.location.isolate

import android.text.TextUtils
import com.jalvabex.baselib.utils.DateUtils
import com.jalvabex.baselib.utils.LogUtils
import com.jalvabex.baselib.utils.UrlUtils
import com.jalvabex.common.location.isolate.mapping.ShieldingAreaCity
import com.google.gson.JsonObject
import com.lanrolor.fantasyhouse.App
import com.lanrolor.fantasyhouse.help.coroutine.Coroutine
import com.lanrolor.fantasyhouse.help.http.provider.NetDataProvider
import com.lanrolor.fantasyhouse.utils.GSON
import com.lanrolor.fantasyhouse.utils.UMengAgentUtils
import com.lanrolor.fantasyhouse.utils.channel
import com.lanrolor.fantasyhouse.utils.fromJsonArray
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.FileNotFoundException
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.Charset

/**
 * 隔离地域配置类
 */
object LocationIsolateManager {

    private const val TAG = "NetworkEnvironment"

    // 网络环境信息中还需包含其中之一，用户才会被隔离
    private val PRIORITY_CITIES = mutableListOf("北京", "上海")
    /**
     * Fallback list used only when the stored shielded-area value is the literal "none".
     */
    private val DEFAULT_CITY_LIST = listOf(
        ShieldingAreaCity("北京"),
        ShieldingAreaCity("上海"),
        ShieldingAreaCity("广州"),
        ShieldingAreaCity("福州"),
        ShieldingAreaCity("武汉"),
        ShieldingAreaCity("深圳"),
        ShieldingAreaCity("杭州")
    )
    // IP geolocation services queried for the network environment info
    private val SOURCE_LIST_JSON = """[{"url":"http://www.svlik.com/t/ipapi/ip.php","regular":".*+"},{"url":"http://whois.pconline.com.cn/ipJson.jsp","regular":".*+"},{"url":"http://ip.ws.126.net/ipquery","regular":".*+"},{"url":"http://ip-api.com/json/?lang=zh-CN","regular":".*+"},{"url":"https://www.ip.cn/api/index?ip=&type=0","regular":".*+"},{"url":"http://pv.sohu.com/cityjson?ie=utf-8&qq-pf-to=pcqq.c2c","regular":".*+"}]"""

    /**
     * Parsed once when the object is first used; if parsing yields null, requestLocationData
     * returns at once.
     */
    private var sourceList: List<JsonObject>? = GSON.fromJsonArray<JsonObject>(SOURCE_LIST_JSON).value
    /**
     * Set under the lock before the parallel requests start and cleared when they finish, so
     * overlapping refreshes are skipped.
     */
    private var isUpdating: Boolean = false
    private var lastUpdateTime: Int = 0
    private const val UPDATE_INTERVAL = 10

    /**
     * A shielded-city match alone is enough for channels starting with "lequ_pb". Any other
     * channel also needs a priority city in the same text, and then records an "isolated_user"
     * analytics event. For example, text holding "广州" but neither "北京" nor "上海" returns false
     * outside that channel.
     */
    fun isIsolate(): Boolean {
        val matchesShieldingCity = matchesShieldingCity()
        if (matchesShieldingCity) {
            if(App.INSTANCE.channel.startsWith("lequ_pb")){
                return true
            }
            if (containsPriorityCity()) {
                // "isolated_user" 用户已隔离
                UMengAgentUtils.dot(App.INSTANCE, "isolated_user")
                return true
            }
        } else {
            return false
        }
        return false
    }

    /**
     * 用户是否已经隔离
     */
    fun isIsolateCity(): Boolean {
        // Same matching as isIsolate but with no channel shortcut and no analytics event.
        return matchesShieldingCity() && containsPriorityCity()
    }


    /**
     * 是否是设置的优先级城市
     */
    private fun containsPriorityCity(): Boolean {
        // A plain substring test, so a city name appearing anywhere in any joined source reply
        // counts.
        val areaStr = LocationIsolateSharedPreferences.getNetEnvStr() ?: ""
        if (TextUtils.isEmpty(areaStr)) {
            return false
        }
        // 优先级城市
        for (city in PRIORITY_CITIES) {
            if(areaStr.contains(city)) {
                return true
            }
        }
        return false
    }


    /**
     * 地址是不是 黑名单 城市
     */
    private fun matchesShieldingCity(): Boolean {
        // With no cached text this starts a refresh, throttled inside requestLocationData, and
        // reports no match until a later call.
        val areaStr = LocationIsolateSharedPreferences.getNetEnvStr() ?: ""
        if (TextUtils.isEmpty(areaStr)) {
            requestLocationData()
            return false
        }
        // 黑名单城市
        for (city in getCityList()) {
            if (city == null) continue
            val name = city.city
            if (name != null && areaStr.contains(name)) {
                return true
            }
        }
        return false
    }


    /**
     * 获取环境信息
     */
    fun getAreaStr(): String {
        return LocationIsolateSharedPreferences.getNetEnvStr() ?: ""
    }

    /**
     * 更新隔离地域列表
     */
     fun updateShieldAreaData() {
        Coroutine.async {
            requestLocationData()
            fetchShieldAreaList()
        }
    }

    /**
     * 当前屏蔽城市列表
     */
    fun getCityList(): List<ShieldingAreaCity?> {
        // An empty stored value gives an empty list, so nothing matches; JSON that parses to null
        // is treated the same way.
        val cityListStr = LocationIsolateSharedPreferences.getShieldingAreaList()
        if ("none" == cityListStr) return DEFAULT_CITY_LIST
        if (TextUtils.isEmpty(cityListStr)) return emptyList()
        return GSON.fromJsonArray<ShieldingAreaCity>(cityListStr).value ?: emptyList()
    }

    /**
     * 从接口获取隔离数据
     */
    private suspend fun fetchShieldAreaList() {
        val shieldAreaList = NetDataProvider.getShieldAreaList()
        shieldAreaList?.let {
            // A response with a null list is stored as an empty string, which getCityList turns
            // into an empty list.
            LocationIsolateSharedPreferences.setShieldingAreaList(
                it.shieldAreaList?.let { list -> GSON.toJson(list) } ?: "")
        }
    }

    /**
     * 多接口获取网络环境信息
     */
    internal fun requestLocationData() {


        // Only one refresh may run at a time, and a new one needs the timestamp to have moved at
        // least UPDATE_INTERVAL past the last start. For example, a last start of 100 and now 105
        // gives 5 < 10, so the call returns.
        synchronized(this) {
            if (sourceList == null) return
            if (isUpdating) return
            //频率控制
            var timestamp = DateUtils.getTimestamp()
            if (timestamp - lastUpdateTime < UPDATE_INTERVAL) return
            isUpdating = true
            lastUpdateTime = timestamp
        }

        var successCount = 0
        var failCount = 0
        val sb = StringBuilder()
        val sourceList = sourceList!!
        val sourceCount = sourceList.size
        sourceList.forEach {
            // Each source runs in its own coroutine; the shared counters and builder are only
            // touched inside the class-level lock below.
            Coroutine.async {
                val url = it.get("url").getAsString()
                var response = ""
                var byteStream: InputStream? = null
                var httpConnection: HttpURLConnection? = null
                try {
                    httpConnection = URL(url).openConnection() as HttpURLConnection
                    httpConnection.connectTimeout = 5000
                    httpConnection.readTimeout = 5000
                    httpConnection.requestMethod = "GET"
                    // Reading responseCode sends the request first; for error statuses
                    // HttpURLConnection then throws FileNotFoundException from inputStream, so the
                    // error body is read instead.
                    httpConnection.responseCode
                    try {
                        byteStream = httpConnection.inputStream
                    } catch (ex: FileNotFoundException) {
                        byteStream = httpConnection.errorStream
                    }
                    val byteArray = readBytes(byteStream)
                    if (null != byteArray && byteArray.isNotEmpty()) {
                        // These two hosts are decoded as GBK; every other host is decoded as
                        // UTF-8.
                        val charset = if (url.contains("whois.pconline.com.cn") || url.contains("ip.ws.126.net")) {
                            Charset.forName("GBK")
                        } else {
                            Charsets.UTF_8
                        }
                        response = String(byteArray, charset)
                    }
                } catch (ex: Exception) {
                    LogUtils.e(TAG, "下载异常 " + ex.message)
                } finally {
                    closeQuietly(null, null, byteStream, httpConnection)
                    // Runs in finally, so every source reports exactly once, whether it succeeded
                    // or threw.
                    synchronized(LocationIsolateManager::class.java) {
                        val result = response.trim()
                        sb.append("\"").append(UrlUtils.getHost(url)).append("\"")
                            .append("-> ").append(result).append("\n\n")
                        // An empty reply still counts toward successCount unless it is the last of
                        // all-failed sources. So the joined text is saved once every source has
                        // finished, except when every reply was empty. Then the earlier value is
                        // kept and isUpdating is cleared.
                        if (result.isEmpty()) {
                            failCount++
                            if (failCount == sourceCount) {
                                LogUtils.e(TAG, "获取数据失败无法更新 Size=" + sourceCount + " 失败数据=" + failCount + " ")
                                isUpdating = false
                                return@async
                            }
                        }
                        successCount++
                        if (successCount == sourceCount) {
                            LocationIsolateSharedPreferences.setNetEnvStr(sb.toString())
                            isUpdating = false
                        }
                    }
                }
            }
        }
    }


    /**
     * 关闭所有请求资源
     */
    private fun closeQuietly(
        bos: BufferedOutputStream?,
        os: OutputStream?,
        byteStream: InputStream?,
        httpConnection: HttpURLConnection?
    ) {
        // Each close sits in its own try, so an exception from one does not skip the others.
        try {
            bos?.close()
        } catch (ignored: Exception) {
        }
        try {
            os?.close()
        } catch (ignored: Exception) {
        }
        try {
            byteStream?.close()
        } catch (ignored: Exception) {
        }
        try {
            httpConnection?.disconnect()
        } catch (ignored: Exception) {
        }
    }

    /**
     * 读取字节数组
     */
    private fun readBytes(byteStream: InputStream?): ByteArray? {
        // Reads the whole stream to its end in 8192-byte chunks; a null stream yields null, which
        // the caller treats as an empty reply.
        if (null == byteStream) {
            return null
        }
        val os = ByteArrayOutputStream()
        val buf = ByteArray(8192)
        while (true) {
            val read = byteStream.read(buf, 0, 8192)
            if (read == -1) break
            os.write(buf, 0, read)
        }
        os.flush()
        return os.toByteArray()
    }
}
