/*
 * Computes the app's total cache size in megabytes, combining two directory scans. Each source
 * flow emits one size, measured on the IO dispatcher, and zipFlow pairs them. Nothing is measured
 * until zipFlow is collected, and each collection rescans both directories.
 */
package com.lanrolor.fantasyhouse.ui.main.my

import android.app.Application
import com.lanrolor.fantasyhouse.App
import com.lanrolor.fantasyhouse.base.BaseViewModel
import com.lanrolor.fantasyhouse.utils.FileUtils
import com.lanrolor.fantasyhouse.utils.externalFilesDir
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.zip
import java.io.File

class MyViewModel(application: Application) : BaseViewModel(application) {

    var count=0;
    private val externalCacheFlow: Flow<Long> by lazy {
        flow {
            // Scans only the "book_cache" subdirectory of the external files directory.
            emit( FileUtils.sizeOfDirectory(File(App.INSTANCE.externalFilesDir, "book_cache")))
        }.flowOn(Dispatchers.IO)
    }
    private val cacheFlow: Flow<Long> by lazy {
        flow {
            emit( FileUtils.sizeOfDirectory(App.INSTANCE.cacheDir))
        }.flowOn(Dispatchers.IO)
    }
    // 外部缓存与内部缓存大小之和，单位 MB
    val zipFlow :Flow<Long> by lazy {
        // Integer division truncates, so 3,000,000 plus 2,000,000 bytes gives 4, not 4.77.
        externalCacheFlow.zip(cacheFlow){
                external,cache->external+cache
        }.map { it / 1024 / 1024 }
    }


}
