/*
 * Measures how responsive book-source websites are and keeps the results in a database table
 * fronted by a 50-entry LRU cache. checkQuality hands a URL list to queueChecks, which
 * deduplicates it and runs probeSite for each http URL on a four-thread pool. probeSite times a
 * GET of the site's index page, turns the time into a weight, saves it through createOrUpdate and
 * caches it by host. getHostQualityData reads the cache or database back and maps the stored time
 * to a Level. Database calls share the object's monitor, through @Synchronized or
 * synchronized(this), so they run one at a time.
 */
package com.lanrolor.fantasyhouse.help

import android.text.TextUtils
import androidx.collection.LruCache
import com.jalvabex.baselib.utils.DateUtils
import com.jalvabex.baselib.utils.UrlUtils
import com.lanrolor.fantasyhouse.App
import com.lanrolor.fantasyhouse.data.entities.BookSourceQuality
import com.lanrolor.fantasyhouse.data.entities.BookSourceUrlQuality
import com.lanrolor.fantasyhouse.model.webBook.HostQualityData
import com.lanrolor.fantasyhouse.model.webBook.Level
import com.lanrolor.fantasyhouse.utils.DebugUtils
import com.tencent.bugly.crashreport.CrashReport
import java.net.HttpURLConnection
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.RxHttpNoBodyParam

/**
 * 书源质量管理类：质量用评分、时长、域名、更新时间存储
 */
object BookSourceQualityManager {
    /**
     * Holds the Level constants; each score times SCORE_SCALE gives an upper bound in milliseconds
     * for getQualityLeveL and getRequestElapsedWeight, e.g. BAD is 4 * 400 = 1600.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class QualityLevel {
        companion object {
            //时延(0,400]
            val EXCELLENT =Level(1,"顺畅")
            //时延(400,800]
            val GOOD = Level(2,"良好")
            //时延(800,1200]
            val COMMON = Level(3,"一般")
            //时延(1200,1600]
            val BAD = Level(4,"较差")
            /**
             * Returned by getHostQualityData when no usable record exists for the URL.
             */
            val UNREQUESTED = Level(5,"神秘")
            /**
             * Its bound 6 * 400 = 2400 is the weight given to an available site slower than 1600
             * ms.
             */
            val UNKNOWN = Level(6,"失联")
        }
    }


    //Do not delete
    const val REQUEST_FAILED_MAX_VALUE = 999999

    //或者关一下
    private const val ENABLED = true

    private const val LOG_TAG = "BookSourceQualityManager"
    private const val REQUEST_TIMEOUT_MS = 3000
    /**
     * A stored record younger than this, by the difference of DateUtils.getTimestamp values, stops
     * probeSite before any request is made.
     */
    private const val QUALITY_VALID_SECONDS = 60 * 60 //1小时

    //时间因素在前，需要分级，就需要拉伸一下
    private const val SCORE_SCALE = 400

    /**
     * 请求网络IO的进程池
     */
    private val DOWNLOAD_POOL: Lazy<ExecutorService> = lazy { Executors.newFixedThreadPool(4) }

    /**
     * Keys are full URLs when filled by findCachedQuality and hosts when filled by probeSite, so
     * one site can occupy two of the 50 slots.
     */
    private val QUALITY_CACHE = LruCache<String, BookSourceUrlQuality>(50)
    private val QUALITY_DAO = App.db.bookSourceQualityDao

    private fun reportError(e: Exception) {
        if (ENABLED) CrashReport.postCatchedException(e) else e.printStackTrace()
    }

    private fun getDownloadPool(): ExecutorService? {
        return DOWNLOAD_POOL.value
    }

    /**
     * 查找缓存
     */
    private fun findCachedQuality(url: String): BookSourceUrlQuality? {
        // The database is consulted only on a cache miss and only after isExist confirms a row, so
        // a URL never probed costs one count query and is not cached.
        var hostQualityDO = QUALITY_CACHE[url]
        if (hostQualityDO == null && isExist(url)) {
            hostQualityDO = selectBookSourceQuality(url)
            hostQualityDO?.let { QUALITY_CACHE.put(url, it) }
        }
        return hostQualityDO
    }

    /**
     * 保存或更新记录
     */
    private fun saveQuality(bookSourceUrlQuality: BookSourceUrlQuality): Boolean {
        return try {
            // Shares the object's monitor with the @Synchronized readers, so the exists check and
            // the write cannot interleave with another save in this process.
            synchronized(this) {
                if (isExist(bookSourceUrlQuality.bookSourceUrl)) {
                    QUALITY_DAO.update(bookSourceUrlQuality)
                } else {
                    QUALITY_DAO.insert(bookSourceUrlQuality)
                }
                //或者这里也只是清缓存了，默认没有的话放下次访问获取缓存的时候再去查数据库
                QUALITY_CACHE.remove(bookSourceUrlQuality.bookSourceUrl)
            }
            true
        } catch (e: Exception) {
            reportError(e)
            false
        }
    }

    /**
     * 入队并请求网络
     */
    private fun queueChecks(urls: List<String>?) {
        if (!ENABLED) {
            return
        }

        if (urls == null || urls.isEmpty()) {
            return
        }
        // Duplicates are dropped before submission so each URL is probed at most once per call;
        // blank and non-http entries are then skipped.
        val urlSet: Set<String> = HashSet(urls);
        for (url in urlSet) {
            if (TextUtils.isEmpty(url)) {
                continue
            }
            if (!url.startsWith("http")) {
                continue
            }
            // The pool is created on first use; further tasks wait in its queue behind the four
            // worker threads.
            getDownloadPool()?.execute { probeSite(url) }
        }
    }

    /**
     * 请求网站主页并记录下质量状态
     */
    private fun probeSite(url: String) {
        val index = UrlUtils.getWebsiteIndex(url)
        val timestamp = DateUtils.getTimestamp()
        val hostQuality = selectBookSourceQuality(index)
        if (hostQuality != null) {
            if ((timestamp - hostQuality.updateTime) < QUALITY_VALID_SECONDS) {
                return
            }
        }
        var available = 0
        // Starts at the failure sentinel so a request that throws is still saved, as unavailable
        // with 999999.
        var requestElapsedTime: Int = BookSourceQualityManager.REQUEST_FAILED_MAX_VALUE
        val start: Long = System.currentTimeMillis()
        try {

            val params: MutableMap<String, String> = HashMap()
            params["User-Agent"] =
                "Mozilla/5.0 (Windows NT 6.1; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/61.0.3163.100 Safari/537.36"
            val request: RxHttpNoBodyParam = RxHttp.get(index)
                .addAllHeader(params)
                .connectTimeout(REQUEST_TIMEOUT_MS) as RxHttpNoBodyParam
            val code: Int =
                request
                    .readTimeout(REQUEST_TIMEOUT_MS)
                    .execute()
                    .code
            val end = System.currentTimeMillis()
            requestElapsedTime = (end - start).toInt()
            // Only HTTP 200 counts as available; any other code keeps the measured time but yields
            // weight 999999 from getRequestElapsedWeight.
            available = if(code == HttpURLConnection.HTTP_OK) 1 else 0
        } catch (e: Exception) {
            DebugUtils.e(LOG_TAG, "请求网站主页错误 url=$url ${e.message}")
        }

        // A thrown request always passes because the sentinel is positive; only a measured time of
        // 0 ms reaches the else branch.
        if (requestElapsedTime > 0) {
            val host = UrlUtils.getHost(url)
            val quality = getRequestElapsedWeight(available, requestElapsedTime)
            val hostQualityDO = BookSourceUrlQuality(
                url,
                host,
                available,
                requestElapsedTime,
                quality,
                timestamp.toLong()
            )
            // saveQuality has already cleared the url key, so after this the fresh record sits in
            // the cache under its host.
            if (createOrUpdate(hostQualityDO)) {
                //****************注意：这里全部存成host键********************************
                QUALITY_CACHE.put(hostQualityDO.host, hostQualityDO)
            }
        } else {
            DebugUtils.e(LOG_TAG, "错误hostQualityDO url=$url requestElapsedTime=$requestElapsedTime")
        }
        try {
            // The pause keeps this pool thread busy, spacing out the next probe it picks up.
            Thread.sleep(75)
        } catch (ignored: InterruptedException) {

        }
    }


    /**
     * Returns at once; records reach the database only as the pooled probes finish.
     */
    fun checkQuality(urlList: List<String>) {
        if (!ENABLED) {
            return
        }
        if (urlList.isEmpty()) {
            return
        }
        queueChecks(urlList)
    }

    /**
     * 保存
     */
    fun createOrUpdate(bookSourceUrlQuality: BookSourceUrlQuality): Boolean {
        if (!ENABLED) {
            return false
        }
        // A blank bookSourceUrl is rejected without touching the database.
        return if (TextUtils.isEmpty(bookSourceUrlQuality.bookSourceUrl)) {
            false
        } else saveQuality(bookSourceUrlQuality)
    }

    /**
     * 删除老数据
     */
    fun deleteAncientData() {
        try {
            synchronized(this){
                // The cutoff is now minus 604800, which is seven days when getTimestamp counts
                // seconds.
                QUALITY_DAO.deleteAncient(DateUtils.getTimestamp()-7 * 24 * 60 * 60)
            }

        } catch (e: Exception) {
            reportError(e)
        }
    }

    /**
     * 获取host的质量数据
     */
    fun getHostQualityData(url: String): HostQualityData {
        if (!ENABLED) {
            return HostQualityData(0,url,QualityLevel.UNREQUESTED.name,QualityLevel.UNREQUESTED.score)
        }

        val quality = findCachedQuality(url)
        // An updateTime of 0 is treated like a missing record and reported as UNREQUESTED.
        if(quality!=null&&quality.updateTime!=0L){
            val elapsedTime = quality.requestElapsedTime
            // The level is derived from the raw elapsed time, not from the stored weight.
            val qualityLeveL = getQualityLeveL(elapsedTime)
            return HostQualityData().apply {
                this.elapsedTime = elapsedTime
                hots = url
                this.level = qualityLeveL.score
                this.levelName = qualityLeveL.name
            }
        }else{
            return HostQualityData(0,url,QualityLevel.UNREQUESTED.name,QualityLevel.UNREQUESTED.score)
        }
    }


    /**
     * 计算该时延对应的质量等级
     */
    fun getQualityLeveL (requestElapsedTime: Int):Level{

        val RESPOND_EXCELLENT_MAX = QualityLevel.EXCELLENT.score*SCORE_SCALE
        val RESPOND_GOOD_MAX = QualityLevel.GOOD.score*SCORE_SCALE
        val RESPOND_COMMON_MAX = QualityLevel.COMMON.score*SCORE_SCALE
        val RESPOND_BAD_MAX = QualityLevel.BAD.score*SCORE_SCALE
        val RESPOND_UNKNOWN = QualityLevel.UNKNOWN.score*SCORE_SCALE

        // For example 300 ms gives EXCELLENT, while 0, negative times and the 999999 failure
        // sentinel fall through to UNKNOWN.
        if(1<= requestElapsedTime&& requestElapsedTime<=RESPOND_EXCELLENT_MAX){
            return QualityLevel.EXCELLENT
        }else if(RESPOND_EXCELLENT_MAX+1<= requestElapsedTime&& requestElapsedTime<=RESPOND_COMMON_MAX){
            return QualityLevel.COMMON
        }else if(RESPOND_COMMON_MAX+1<= requestElapsedTime&& requestElapsedTime<=RESPOND_BAD_MAX){
            return QualityLevel.BAD
        }else{
            return QualityLevel.UNKNOWN
        }
    }

    /**
     * Rounds an available site's time up to its band's upper bound: 650 ms gives 800, 1500 gives
     * 1600, 2000 gives 2400; an unavailable result gives 999999 whatever the time.
     */
    fun getRequestElapsedWeight(isAvailable: Int, requestElapsedTime: Int): Int {
        val RESPOND_EXCELLENT_MAX = QualityLevel.EXCELLENT.score*SCORE_SCALE
        val RESPOND_GOOD_MAX = QualityLevel.GOOD.score*SCORE_SCALE
        val RESPOND_COMMON_MAX = QualityLevel.COMMON.score*SCORE_SCALE
        val RESPOND_BAD_MAX = QualityLevel.BAD.score*SCORE_SCALE
        val RESPOND_UNKNOWN = QualityLevel.UNKNOWN.score*SCORE_SCALE

        if(isAvailable==1){
            if(1<= requestElapsedTime&& requestElapsedTime<=RESPOND_EXCELLENT_MAX){
                return RESPOND_EXCELLENT_MAX
            }else if(RESPOND_EXCELLENT_MAX+1<= requestElapsedTime&& requestElapsedTime<=RESPOND_GOOD_MAX){
                return RESPOND_GOOD_MAX
            }else if(RESPOND_GOOD_MAX+1<= requestElapsedTime&& requestElapsedTime<=RESPOND_COMMON_MAX){
                return RESPOND_COMMON_MAX
            }else if(RESPOND_COMMON_MAX+1<= requestElapsedTime&& requestElapsedTime<=RESPOND_BAD_MAX){
                return RESPOND_BAD_MAX
            }else{
                return RESPOND_UNKNOWN
            }
        }else{
            return REQUEST_FAILED_MAX_VALUE
        }
    }

    /**
     * 判断url是否存在
     */
    @Synchronized
    fun isExist(urlOrHost: String): Boolean {
        try {
            // Any positive count from the DAO means present; a database error is reported and
            // treated as absent.
            return QUALITY_DAO.isExist(urlOrHost)>0
        } catch (e: Exception) {
            reportError(e)
        }
        return false
    }

    @Synchronized
    fun selectBookSourceQuality(bookSourceUrl: String): BookSourceUrlQuality? {
        try {
            // Null comes back both when no row matches and when the query throws.
            return QUALITY_DAO.select(bookSourceUrl)
        } catch (e: Exception) {
            reportError(e)
        }
        return null
    }

    @Synchronized
    private fun loadEarliestUpdated(num: Long): List<BookSourceQuality?> {
        try {
            return QUALITY_DAO.selectEarliestUpdated(num)
        } catch (e: Exception) {
            reportError(e)
        }
        return emptyList()
    }
}
