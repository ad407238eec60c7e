/*
 * Collects the server hosts, base URLs and relative API paths used for HTTP requests. It also
 * builds the signed common parameter map sent with them. The two @Domain fields mark named base
 * URLs for RxHttp. The path constants begin with a slash and carry no host. createCommonParams
 * merges the caller's map with device and app fields, makes a signing copy in which list values
 * become compact JSON, and adds the resulting sign.
 */
package com.lanrolor.fantasyhouse.constant

import android.annotation.SuppressLint
import android.content.Context
import com.lanrolor.fantasyhouse.App
import com.lanrolor.fantasyhouse.utils.GSON
import com.lanrolor.fantasyhouse.utils.ParamsSignUtils
import com.lanrolor.fantasyhouse.utils.getAppNo
import com.lanrolor.fantasyhouse.utils.getChannel
import com.lanrolor.fantasyhouse.utils.getVersionName
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import rxhttp.wrapper.annotation.Domain

@SuppressLint("ConstantLocale")
object NetConst {

    /**
     * 网络请求TAG
     */
    const val TAG = "FT_HTTP"

    /**
     * 接口参数编码
     * */
    const val INTERFACE_CODE = 11

    //更新推送Token
    const val UPDATE_PUSH_TOKEN = "/device/updatePushToken"

    //你的域名
    private const val ftReleaseUrl = "http://api.readerhub.example"
    private const val ftDebugUrl = "http://192.168.31.246"

    /**
     * Bare host names with no scheme, unlike the http URL constants.
     */
    const val FT_DOMAIN_DEBUG = "192.168.31.246"
    const val FT_DOMAIN_RELEASE = "api.readerhub.example"

    const val FT_REPORT_RELEASE = "report.readerhub.example"

    private const val jalvabexPath = "reader"
    private const val jalvabexBbsPath = "readerbbs"

    /**
     * Holds the same string as the private ftReleaseUrl but is public and constant.
     */
    const val FT_URL =  "http://api.readerhub.example"

    /**
     * Release host joined with the reader path, giving a base URL that ends in /reader. FT_BBS_URL
     * does the same with readerbbs.
     */
    @JvmField
    @Domain(name = "FtDomain")
    val FT_FT_URL = "$ftReleaseUrl/$jalvabexPath"

    @JvmField
    @Domain(name = "FtBbsDomain")
    val FT_BBS_URL = "$ftReleaseUrl/$jalvabexBbsPath"

    //----------------------------------------- 相关Base Url
    const val QINIU_HOST_ONLINE = "https://dl.readercdn.example"

    //获取通信书源地址
    const val SOURCE_ONLINE_URL = "/rule_v2/getRuleUrl"

    //----------------------------------------- 社区相关Url
    //社区图书列表
    const val COMMUNITY_BOOK_LIST = "/booklist/getList"

    //社区图书列表-书评
    const val COMMUNITY_BOOK_REVIEW = "/comment/allList"

    //社区-个人评论
    const val COMMUNITY_USER_BOOK_REVIEW = "/comment/serchCommentByBookid"

    //社区经典书单
    const val COMMUNITY_BOOK_LIST_DETAILS = "/booklist/detailList"

    private const val reportBaseUrl = "http://report.readerhub.example"
    //社区图书详情
    const val COMMUNITY_BOOK_DETAILS_V2 = "/book/bookDetailsV2"

    /**
     * The full URL that the private reportBaseUrl plus the REPORT path would produce.
     */
    const val URL_REPORT = "http://report.readerhub.example/report/event/report"

    //更新活跃时间
    const val UPLOAD_ACTIVE_TIME = "/active/uploadActiveTime"

    //书籍详情
    const val BOOK_DETAILS = "/book/bookDetailsV2"

    const val REPORT = "/report/event/report"

    //分类书籍
    const val CLASSIFICATION_BOOK_LIST = "/classification/booklist"

    //分类列表
    const val CLASSIFICATION_LIST = "/classification/classificationlist"

    //屏蔽区域列表
    const val GET_SHIELD_AREA_LIST = "/shield/getShieldAreaList"

    //广告策略
    const val AD_STRATEGY_URL = "/advertisement/getAdConfigV2"


    //删除书籍
    const val DEL_BOOK = "/bookcasedevice/delBook"

    //拉取云端书籍
    const val GET_ALL_BOOK = "/bookcasedevice/getAllBook"

    //上传书籍
    const val UPLOAD_ALL = "/bookcasedevice/uploadAll"

    /**
     * Returns a new map on every call, and the caller's addParams is never modified. timestamp is
     * taken from System.currentTimeMillis, so two calls never share a sign unless they land in the
     * same millisecond.
     */
    fun createCommonParams(context: Context, addParams: Map<String, Any>? = null): MutableMap<String, Any> {
        val commonParams = hashMapOf<String, Any>()
        addParams?.also {
            commonParams.putAll(it)
        }
        // 公共参数覆盖同名的附加参数
        commonParams.putAll(
            listOf(
                "app_no" to context.getAppNo(),
                "interfaceCode" to INTERFACE_CODE,
                "platform" to 0,
                "channel" to context.getChannel(),
                "uuid" to App.androidId,
                "sensorid" to SensorsDataAPI.sharedInstance().anonymousId,
                "packageName" to context.packageName,
                "versionName" to context.getVersionName(),
                "timestamp" to System.currentTimeMillis()
            )
        )
        // Signing uses a separate map so that commonParams keeps the original list objects. Only
        // java.util.ArrayList values are turned into JSON with all whitespace stripped, including
        // whitespace inside strings. For example, arrayListOf("a b") becomes ["ab"] for signing.
        // Other collection types pass through unchanged.
        val signParams = hashMapOf<String, Any>()
        commonParams.entries.forEach {
            if (it.value is ArrayList<*>) {
                signParams[it.key] = GSON.toJson(it.value).replace("\\s+".toRegex(), "")
            } else {
                signParams[it.key] = it.value
            }
        }
        // sign is added only after the signing map is built, so it never covers itself. Every
        // other entry, including timestamp and the caller's extra keys, is part of it.
        commonParams["sign"] = ParamsSignUtils.signForParametersV2(signParams)
        return commonParams
    }
}
