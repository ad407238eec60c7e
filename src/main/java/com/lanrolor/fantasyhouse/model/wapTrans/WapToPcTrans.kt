/*
 * Converts mobile (wap) page URLs into their desktop (pc) counterparts using per-host regex rules
 * loaded from a JSON document. A loadRules overload supplies the JSON text, loadBeans and
 * parseWrap turn it into Wap2PcBean entries, and those entries fill host-keyed tables held in the
 * companion object. Every caller shares these tables through the ins() singleton, so rules must be
 * loaded before isSupport or trans can match anything. trans looks up the rule for the URL's host,
 * runs its regexes on the path part, and substitutes the captured groups into a destination
 * pattern.
 */
package com.lanrolor.fantasyhouse.model.wapTrans

import android.content.Context
import android.text.TextUtils
import com.lanrolor.fantasyhouse.model.wapTrans.Wap2PcBean.BeanChild
import com.lanrolor.fantasyhouse.utils.getStr
import java.net.URI
import java.net.URL
import java.util.regex.Pattern
import org.json.JSONObject

class WapToPcTrans private constructor() : BaseTransEngine() {

    /**
     * Adds capture groups 1..n of the first match to groups, and returns true only when a match
     * has at least one group. On failure, groups is left untouched.
     */
    private fun matchGroups(url: String?, patternStr: String?, groups: MutableList<String>?): Boolean {
        //regex
        var result = false
        if (groups == null) return result
        if (patternStr == null) return result
        if (url == null) return result
        //get the regex match groups and values
        var matcher = Pattern.compile(patternStr).matcher(url)
        if (matcher.find()) {
            var groupCount = matcher.groupCount()
            if (groupCount > 0) {
                result = true
                for (i in 1..groupCount) {
                    groups.add(matcher.group(i))
                }
            }
        }
        return result
    }

    /**
     * Returns an empty list when the child's pattern does not match or has no groups.
     */
    private fun matchChild(url: String, child: BeanChild): MutableList<String> {
        var result = mutableListOf<String>()
        matchGroups(url, child.pattern, result)
        return result
    }

    /**
     * pattern1 takes priority. pattern is tried only when pattern1 yields no groups, so the list
     * never mixes groups from both.
     */
    private fun matchBean(url: String, bean: Wap2PcBean): MutableList<String> {
        var result = mutableListOf<String>()
        var isMatch = matchGroups(url, bean.pattern1, result)
        if (!isMatch) {
            matchGroups(url, bean.pattern, result)
        }
        return result
    }

    /**
     * Entries are added and never cleared here, so a second load overwrites beans for hosts
     * already seen and appends those hosts to the support lists again. Returns true whenever data
     * is non-empty, even if no entry has a host.
     */
    private fun loadBeans(rootObj: JSONObject?): Boolean {

        var result = false
        try {
            var beanWrap = parseWrap(rootObj)
            if (beanWrap != null && beanWrap.data != null && !beanWrap.data!!.isEmpty()) {
                for (bean in beanWrap.data!!) {
                    // Beans without a host are skipped, so the empty host that isSupport and trans
                    // fall back to is never a key.
                    if (!TextUtils.isEmpty(bean.host)) {
                        hostBeans[bean.host?:""] = bean
                        supportHosts.add(bean.host?:"")
                        if (!TextUtils.isEmpty(bean.pc_host))
                            supportPcHosts.add(bean.pc_host?:"")
                    }
                }
                result = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * Returns null only for a null root. Missing or empty data leaves data null, which loadBeans
     * treats as a failed load.
     */
    private fun parseWrap(rootObj: JSONObject?): Wap2PcBeanWrap? {
        var result: Wap2PcBeanWrap? = null

        if (rootObj == null) return result
        result = Wap2PcBeanWrap()
        result.version = rootObj.optLong("version")
        var dataArrays = rootObj.optJSONArray("data")
        if (dataArrays != null && dataArrays.length() > 0) {
            result.data = mutableListOf()
            for (i in 0u until dataArrays.length().toUInt()) {
                // Each entry has its own try, so a malformed entry is printed and skipped while
                // the remaining entries still load.
                try {
                    var bean = Wap2PcBean()
                    var jsonObj = dataArrays.optJSONObject(i.toInt())
                    if (jsonObj.has("dest_pattern")) bean.dest_pattern = jsonObj.optString("dest_pattern")
                    if (jsonObj.has("pc_host")) bean.pc_host = jsonObj.optString("pc_host")
                    if (jsonObj.has("host")) bean.host = jsonObj.optString("host")
                    if (jsonObj.has("pattern")) bean.pattern = jsonObj.optString("pattern")
                    if (jsonObj.has("pattern1")) bean.pattern1 = jsonObj.optString("pattern1")
                    if (jsonObj.has("version")) bean.version = jsonObj.optInt("version")

                    // alt is always set to a list, empty when the entry has no alt array.
                    bean.alt = mutableListOf()
                    if (jsonObj.has("alt")) {
                        var altArray = jsonObj.optJSONArray("alt")
                        if (altArray != null && altArray.length() > 0) {
                            for (j in 0 until altArray.length()) {
                                var child = BeanChild()
                                var altObj = altArray.optJSONObject(j)
                                if (altObj.has("dest_pattern")) child.dest_pattern = altObj.optString("dest_pattern")
                                if (altObj.has("pattern")) child.pattern = altObj.optString("pattern")
                                (bean.alt as MutableList<BeanChild>).add(child)
                            }
                        }
                    }

                    (result.data as MutableList<Wap2PcBean>).add(bean)

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return result
    }


    companion object {
        private const val DEFAULT_VERSION = 1L
        const val TYPE: Int = 5
        const val FILE_NAME: String = "WapToPc.json"

        @Volatile
        private var instance: WapToPcTrans? = null

        fun ins(): WapToPcTrans {
            if (instance == null) {
                synchronized(WapToPcTrans::class.java) {
                    if (instance == null) {
                        instance = WapToPcTrans()
                    }
                }
            }
            return instance!!
        }

        /**
         * Maps each wap host to its rule. Because it lives in the companion, it is shared by all
         * callers.
         */
        private val hostBeans: MutableMap<String, Wap2PcBean> = HashMap()
        private val supportHosts = mutableListOf<String>()  // wap会域名
        private val supportPcHosts = mutableListOf<String>()  //web会域名
    }

    override fun createEngineCode(): EngineCode {
        return EngineCode(TYPE, DEFAULT_VERSION, FILE_NAME)
    }

    fun getSupportHost(): List<String> {
        return supportHosts
    }

    fun getSupportPcHost(): List<String>  {
        return supportPcHosts
    }

    /**
     * A null or malformed URL leaves host empty, which never matches a loaded key, so the result
     * is false.
     */
    fun isSupport(url:String?): Boolean {
        var host = ""
        try {
            host = URL(url).host
        } catch (e: Exception) {
        }
        return hostBeans.containsKey(host)
    }

    /**
     * The version is read before the beans are parsed. A rule without a numeric version throws,
     * the exception is swallowed, and no beans are loaded.
     */
    @Synchronized
    fun loadRules(assetsName: String?): Boolean {

        var result = false
        var rule = superLoadRule(assetsName,true)
        if (TextUtils.isEmpty(rule)) {
            return result
        }
        try {
            var wraps = JSONObject(rule)
            engineCode.setVersion(wraps.getLong("version"))
            result = loadBeans(wraps)
        } catch (e: Exception) {
        }

        return result
    }

    fun trans(url: String): WapToPcTransResult {
        var result = WapToPcTransResult()
        result.url = url
        result.isTransSucc = false

        var host = ""
        try {
            var uri = URI(url)
            host = uri.host
        }catch (e:Exception){
            e.printStackTrace()
        }
        // case blank host
        if (TextUtils.isEmpty(host)) return result

        // split cuts at every occurrence of the host, so args is only the text between the first
        // and second occurrence.
        var splitPart = url.split(host)
        if (splitPart.size < 2) return result
        var headUrl = splitPart[0]
        var args = splitPart[1]

        //start trans
        var bean = hostBeans[host]
        if (bean != null) {
            var matchResult = matchBean(args, bean)
            if (!matchResult.isEmpty()) {
                result.catalogUrl = bean.dest_pattern
                for (i in 0 until matchResult.size) {
                    // Each pass replaces the first literal "$n" with group n, in order from $1
                    // upward.
                    result.catalogUrl = (result.catalogUrl).replaceFirst(("\\$" + (i + 1)).toRegex(), matchResult[i])
                }
                result.isTransSucc = true

            } else if (bean.alt != null && !bean.alt!!.isEmpty()) {
                for (child in bean.alt!!) {
                    matchResult = matchChild(args, child)
                    if (!matchResult.isEmpty()) {
                        result.catalogUrl = child.dest_pattern
                        for (i in 0 until matchResult.size) {
                            result.catalogUrl = (result.catalogUrl).replaceFirst(("\\$" + (i + 1)).toRegex(), matchResult[i])
                        }
                        result.isTransSucc = true
                    }
                }
            }
        }

        // The scheme and anything before the host are prepended only on success. On failure,
        // catalogUrl keeps whatever value WapToPcTransResult starts with.
        if (result.isTransSucc == true) {
            result.catalogUrl = headUrl + result.catalogUrl
        }

        return result
    }

    /**
     * Opening the asset is outside the try, so a missing asset throws an IOException to the caller
     * instead of returning false.
     */
    @Synchronized
    fun loadRules(context: Context, assetsName: String): Boolean {
        var inputStream = context.assets.open(assetsName)
        var rule = inputStream.getStr()
        var result = false
        if (TextUtils.isEmpty(rule)) {
            return result
        }
        try {
            var wraps = JSONObject(rule)
            engineCode.setVersion(wraps.getLong("version"))
            result = loadBeans(wraps)
        } catch (e: Exception) {
        }
        return result
    }

}
