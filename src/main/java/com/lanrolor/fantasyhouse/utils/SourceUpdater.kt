/*
 * Rebuilds the local book source table from remote source lists, falling back to a bundled asset
 * file. updateDefaultSource runs in a coroutine. It asks NetDataProvider for the list entries,
 * downloads the ones of the two accepted types through fetchSourcesIfNewer, merges every JSON
 * array into one list and converts each entry with OldRule. Per-type versions kept in preferences
 * decide which downloads happen, and fetchSourcesIfNewer advances a type's version only after its
 * payload parses.
 */
package com.lanrolor.fantasyhouse.utils

import android.content.Context
import android.text.TextUtils
import com.jalvabex.baselib.utils.DesUtils
import com.jalvabex.common.location.isolate.LocationIsolateManager
import com.lanrolor.fantasyhouse.App
import com.lanrolor.fantasyhouse.help.coroutine.Coroutine
import com.lanrolor.fantasyhouse.help.http.provider.NetDataProvider
import com.lanrolor.fantasyhouse.help.storage.OldRule
import com.lanrolor.fantasyhouse.help.storage.Restore
import com.lanrolor.fantasyhouse.model.wapTrans.WapToPcTrans
import org.json.JSONArray
import org.json.JSONObject
import rxhttp.wrapper.param.RxHttp

object SourceUpdater {
    private const val TAG = "SourceUpdater"

    /**
     * Type codes of the list entries that are downloaded; entries of any other type are skipped.
     */
    private const val TYPE_BOOK_SOURCE = 9
    private const val TYPE_BOOK_SOURCE_EXTRA = 10

    /**
     * The callback runs only after the table is written or cleared, and it does not run when
     * nothing was gathered.
     */
    fun updateDefaultSource(context: Context, updateSuccessCallback: (() -> Unit)? = null) {
        // The asset stream is opened on the calling thread, and at most one of the fallback
        // branches reads it.
        val defaultJson = context.assets.open("defaultSource/defaultSource.json")
        Coroutine.async {
            WapToPcTrans.ins().loadRules(App.INSTANCE,"defaultData/WapToPc.json")
            val jsonList = mutableListOf<String?>()
            var hasBookSource = false
            var hasBookSourceExtra = false
            NetDataProvider.getSourceUrlList()?.also { list ->
                // A newer version of either type refetches both, so the table is rebuilt from all types.
                val sources = list.filter { it.type == TYPE_BOOK_SOURCE || it.type == TYPE_BOOK_SOURCE_EXTRA }
                // For example, with stored versions 5 and 2 and remote versions 5 and 3, both
                // stored values become 4 and 2, so both types download again.
                if (sources.any { context.getPrefLong("current_sources_version_${it.type}", 0) < it.version }) {
                    sources.forEach { context.putPrefLong("current_sources_version_${it.type}", it.version - 1) }
                }
                for (si in list) {
                    if (si.type != TYPE_BOOK_SOURCE && si.type != TYPE_BOOK_SOURCE_EXTRA) {
                        continue
                    }
                    // A null result (current version, failed request or failed parse) leaves that
                    // type's flag false.
                    fetchSourcesIfNewer(context, si.rulesurl, si.version, si.type)?.also {
                        if (si.type == TYPE_BOOK_SOURCE) {
                            hasBookSource = it.length() > 0
                        } else if (si.type == TYPE_BOOK_SOURCE_EXTRA) {
                            hasBookSourceExtra = it.length() > 0
                        }
                        jsonList.add(it.toString())
                    }
                }
            }
            // Current rows decide whether the bundled file is needed when no download succeeded.
            val curLocalSources = App.db.bookSourceDao.all
            // Fall back to the bundled sources when nothing is available or only extra sources arrived
            if (jsonList.isEmpty() && curLocalSources.isEmpty()) {
                jsonList.add(defaultJson.getStr())
            } else if (hasBookSourceExtra && !hasBookSource) {
                jsonList.add(defaultJson.getStr())
            }
            // Reached only when the table already has rows and nothing new arrived, so the
            // existing rows stay.
            if (jsonList.isEmpty()) return@async
            val sourceList = mutableListOf<Any?>()
            for (jsonStr in jsonList) {
                // Each payload must be a top-level JSON array of objects.
                val bookSources = Restore.jsonPath.parse(jsonStr).read<List<Map<String, Any>>>("$")
                sourceList.addAll(bookSources)
            }
            val allSource = sourceList.map {
                val json = Restore.jsonPath.parse(it)
                OldRule.jsonToBookSource(json.jsonString())
            }
            // In isolate mode the table is emptied rather than filled, and the callback still
            // runs.
            if (LocationIsolateManager.isIsolate()) {
                App.db.bookSourceDao.deleteAll()
            } else {
                App.db.bookSourceDao.reset(allSource)
            }
            updateSuccessCallback?.invoke()
        }
    }

    /**
     * Returns the "data" array of the decrypted response, or null when the version is not newer,
     * the request fails, the body or decrypted text is empty, or parsing throws.
     */
    private fun fetchSourcesIfNewer(
        context: Context,
        url: String,
        version: Long,
        type: Int
    ): JSONArray? {
        // Only download when the remote version is newer than the stored one
        if (context.getPrefLong("current_sources_version_${type}", 0) < version) {
            kotlin.runCatching {
                val response = RxHttp.get(url)
                    .setDomainToFtDomainIfAbsent()
                    .setAssemblyEnabled(false)
                    .connectTimeout(3000)
                    .readTimeout(6000)
                    .execute()
                if (response.isSuccessful) {
                    // These returns exit fetchSourcesIfNewer itself because runCatching is inline.
                    val rawData = response.body?.string() ?: return null
                    val jsonStr = DesUtils.customdecrypt(rawData)
                    if (TextUtils.isEmpty(jsonStr)) return null
                    val obj = JSONObject(jsonStr)
                    val dataArr = obj.getJSONArray("data")
                    // The version is saved only after "data" is read, so a failed parse is retried
                    // on the next call.
                    context.putPrefLong("current_sources_version_$type", version)
                    return dataArr
                }
            }.onFailure {
                it.printStackTrace()
            }
        }
        return null
    }
}
