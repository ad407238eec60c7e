/*
 * Runs each updater in its own coroutine on the IO dispatcher. Each run asks the updater for a
 * newer version, applies it with onUpdate, and saves the version only when that succeeds. The
 * updating flag guards one updater instance against overlapping runs.
 */
package com.lanrolor.fantasyhouse.extend.update

import com.lanrolor.fantasyhouse.utils.DebugUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object UpdateManager : CoroutineScope by CoroutineScope(Dispatchers.IO) {

    private const val TAG = "UpdateManager"

    fun launch(updaters: List<BaseUpdater>) {
        updaters.forEach { updater ->
            launch {
                DebugUtils.i(TAG, "#######################################")
                DebugUtils.i(TAG, "更新项：${updater.getName()}")
                DebugUtils.i(TAG, "详情：${updater.getDetails()}")
                DebugUtils.i(TAG, "当前版本：${updater.curVersion}")
                // Only a repeat launch with the same instance can see true here; fresh instances
                // start false.
                if (updater.updating) {
                    DebugUtils.i(TAG, "正在更新，请误重复操作")
                    DebugUtils.i(TAG, "#######################################")
                    return@launch
                }
                updater.updating = true
                val version = updater.newVersion()
                // Example: with 5 saved, a remote 5 or null means no update, while a remote 6 goes
                // on to onUpdate.
                if (version == null || version <= updater.curVersion) {
                    DebugUtils.i(TAG, "没有版本更新: $version")
                    updater.updating = false
                    DebugUtils.i(TAG, "#######################################")
                    return@launch
                }
                DebugUtils.i(TAG, "有新版本，尝试更新：${updater.curVersion} -> $version")
                // On failure curVersion stays the same, so the next launch retries that version.
                if (updater.onUpdate(version)) {
                    updater.curVersion = version
                    DebugUtils.i(TAG, "已更新到：$version")
                } else {
                    DebugUtils.i(TAG, "更新失败")
                }
                updater.updating = false
                DebugUtils.i(TAG, "#######################################")
            }
        }
    }
}
