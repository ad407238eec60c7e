/*
 * Same flow as the Qidian updater, for a different script. newVersion seeds the stored file from
 * the bundled asset if it is missing or empty, then takes the rules URL and version of the
 * source-list entry with type 14. onUpdate fetches that URL and writes the body to the stored
 * file. Calling onUpdate without a prior successful newVersion on this instance returns false.
 */
package com.lanrolor.fantasyhouse.extend.update

import android.content.Context
import com.lanrolor.fantasyhouse.help.http.provider.NetDataProvider
import com.lanrolor.fantasyhouse.utils.getStr
import com.lanrolor.fantasyhouse.utils.isNetworkAvailable
import java.io.File
import rxhttp.wrapper.param.RxHttp

class SmClearJsUpdater(context: Context) : BaseUpdater(context) {

    companion object {

        const val TYPE = 14
        const val JS_ASSETS_FILE_PATH = "web/sm_top_list.js"

        const val JS_STORAGE_FILE_NAME = "sm_top_list.js"

        fun getStorageFile(context: Context) = File(context.filesDir, JS_STORAGE_FILE_NAME)

    }

    /**
     * Shared state between the two calls: newVersion writes it and onUpdate reads it.
     */
    private var rulesUrl: String? = null

    override fun getName(): String {
        return "神马小说排行榜清理js"
    }

    override fun getDetails(): String {
        return "该js作用于清理html页面不需要的一些标签"
    }

    override fun getVersionKey(): String {
        return "sm_clear_js_version"
    }

    override suspend fun newVersion(): Long? {
        // Restore the bundled script when the stored copy is missing or empty; failures are ignored
        runCatching {
            val storage = getStorageFile(context)
            val content = if (storage.exists()) storage.readText() else null
            if (content.isNullOrEmpty()) {
                val ins = context.assets.open(JS_ASSETS_FILE_PATH)
                storage.writeText(ins.getStr())
            }
        }
        // With no network, no version is reported, so UpdateManager skips the update.
        if (!context.isNetworkAvailable()) return null
        val list = NetDataProvider.getSourceUrlList()
        list?.forEach {
            if (it.type == TYPE) {
                rulesUrl = it.rulesurl
                return it.version
            }
        }
        return null
    }

    override suspend fun onUpdate(version: Long): Boolean {
        val url = rulesUrl ?: return false
        if (url.isEmpty()) return false
        if (!context.isNetworkAvailable()) return false
        return try {
            val response = RxHttp.get(url)
                .setDomainToFtDomainIfAbsent()
                .setAssemblyEnabled(false)
                .connectTimeout(3000)
                .readTimeout(6000)
                .execute()
            // An empty or whitespace-only body counts as failure and leaves the stored script
            // untouched.
            val string = response.body?.string() ?: ""
            // 非空
            if (string.isEmpty()) return false
            // 非空格
            if (string.isBlank()) return false
            // Write errors become false through isSuccess, so the caller keeps the old version
            // number.
            kotlin.runCatching {
                getStorageFile(context).writeText(string)
            }.isSuccess
        } catch (e: Throwable) {
            false
        }
    }
}
