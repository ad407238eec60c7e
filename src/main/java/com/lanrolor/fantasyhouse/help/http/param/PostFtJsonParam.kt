/*
 * Defines a POST JSON request type, registered as postFtJsonParam, whose body is the body map
 * after NetConst.createCommonParams has processed it, serialized by JsonParam's convert.
 */
package com.lanrolor.fantasyhouse.help.http.param

import com.lanrolor.fantasyhouse.App
import com.lanrolor.fantasyhouse.constant.NetConst
import okhttp3.RequestBody
import rxhttp.wrapper.annotation.Param
import rxhttp.wrapper.param.JsonParam
import rxhttp.wrapper.param.Method

@Param(methodName = "postFtJsonParam")
class PostFtJsonParam(url: String) : JsonParam(url, Method.POST) {
    override fun getRequestBody(): RequestBody = convert(
        NetConst.createCommonParams(App.INSTANCE, getBodyParam()))
}
