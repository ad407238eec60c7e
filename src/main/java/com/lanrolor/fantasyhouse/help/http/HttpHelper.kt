/*
 * Shares one OkHttp client, built on first use with 15-second connect, read and write timeouts, so
 * all requests share its connection pool.
 */
package com.lanrolor.fantasyhouse.help.http

import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

object HttpHelper {
    private val okHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .build()
    }

    fun getClient(): OkHttpClient = okHttpClient
}
