/*
 * Defines a GET request type, registered as getFt, whose query string is rebuilt by
 * NetConst.createCommonParams every time the query pairs are read.
 */
package com.lanrolor.fantasyhouse.help.http.param

import com.lanrolor.fantasyhouse.App
import com.lanrolor.fantasyhouse.constant.NetConst
import rxhttp.wrapper.annotation.Param
import rxhttp.wrapper.entity.KeyValuePair
import rxhttp.wrapper.param.Method
import rxhttp.wrapper.param.NoBodyParam

@Param(methodName = "getFt")
class GetFtParam(url: String?) : NoBodyParam(url, Method.GET) {
    override fun getQueryParam(): MutableList<KeyValuePair> {
        val queryParam = super.getQueryParam()
        val map = LinkedHashMap<String, Any>()
        queryParam.forEach {
            map[it.key] = it.value
        }
        // The pairs are first copied into an ordered map, so a repeated key keeps only its last
        // value (a=1&a=2 becomes a=2). The list is then cleared and refilled, so only what
        // createCommonParams returns is sent.
        NetConst.createCommonParams(App.INSTANCE, map).let { common ->
            queryParam.clear()
            common.forEach {
                queryParam.add(KeyValuePair(it.key, it.value))
            }
        }
        return queryParam
    }
}
