/*
 * Loads the classification tags from the server as a cold flow and keeps only those for the
 * selected sex. Each collection posts to the classification list endpoint and parses the reply as
 * a JSON array of gendered groups. The map step then flattens the classification lists of the
 * groups whose gender equals sex. Because sex is read when the map runs, it must be set before
 * collecting.
 */
package com.lanrolor.fantasyhouse.ui.book.toplist

import android.app.Application
import com.google.gson.reflect.TypeToken
import com.lanrolor.fantasyhouse.base.BaseViewModel
import com.lanrolor.fantasyhouse.ui.book.toplist.data.TagData
import com.lanrolor.fantasyhouse.ui.book.toplist.data.TagDatesWithGender
import com.lanrolor.fantasyhouse.utils.GSON
import com.lanrolor.fantasyhouse.utils.isJsonArray
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toFtResponse

class TopListTagViewModel(application: Application) : BaseViewModel(application) {

    companion object {
        const val MEN = 1
        const val WOMEN = 2
    }

    /**
     * Compared with each group's gender, so a value matching no group yields an empty list.
     */
    var sex = MEN

    /**
     * Lazy keeps one Flow instance, but every collection repeats the request.
     */
    val tagsFlow: Flow<List<TagData>> by lazy {
        flow {
            val json = RxHttp.postFtJsonParam("/classification/classificationlist")
                .setDomainToFtDomainIfAbsent()
                .toFtResponse()
                .await()
            var data: List<TagDatesWithGender>? = null
            if (json.isJsonArray()) {
                try {
                    data = GSON.fromJson(json, object : TypeToken<List<TagDatesWithGender>>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // A non-array reply or a parse failure leaves data null, so the flow fails with
            // RuntimeException and the collector must catch it.
            data ?: throw RuntimeException()
            emit(data)
        }.map {
            // keep only the tags belonging to the selected sex
            val result = ArrayList<TagData>()
            it.forEach { tagDatesWithGender ->
                if (tagDatesWithGender.gender == sex) {
                    tagDatesWithGender.classification?.let { list ->
                        result.addAll(list)
                    }
                }
            }
            return@map result
        }
    }

}
