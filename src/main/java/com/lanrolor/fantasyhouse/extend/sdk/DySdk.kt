/*
 * Registers a third-party game platform in the SDK wrapper set. The name and description are fixed
 * strings, getVersion returns an empty string, and init() passes the wrapper's context to the
 * public init(context) overload.
 */
package com.lanrolor.fantasyhouse.extend.sdk

import android.content.Context

/**
 * 多游玩
 */
class DySdk(context: Context) : BaseSdk(context) {

    val AID = intArrayOf(1500014637, 1500014626, 1500014627, 1500014624,
    1500014548, 1500014583, 1500014633, 1500014539,
    1500014493, 1500014630
    )

    override fun getName(): String {
        return "多游"
    }

    override fun getDescription(): String {
        return "第三方游戏平台"
    }

    override fun getVersion(): String {
        return ""
    }

    override fun init() {
        init(context)
    }

    fun init(context: Context) {
    }
}
