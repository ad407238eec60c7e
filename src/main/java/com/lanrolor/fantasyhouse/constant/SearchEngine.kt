/*
 * Integer ids 1 to 4 for search engines, plus separate Chinese display labels, one of which names
 * book sources.
 */
package com.lanrolor.fantasyhouse.constant

object SearchEngine {

    const val ENGINE_360 = 1
    const val ENGINE_BD = 2
    const val ENGINE_SM = 3
    const val ENGINE_SG = 4

    const val ZH_ENGINE_360 = "360"
    const val ZH_ENGINE_BAIDU = "百度"
    const val ZH_ENGINE_SM = "神马"
    const val ZH_ENGINE_THIRD_PARTY = "书源"
    const val ZH_ENGINE_SOGOU = "搜狗"

}
