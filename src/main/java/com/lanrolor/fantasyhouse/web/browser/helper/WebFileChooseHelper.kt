/*
 * Bridges WebView file-upload requests to the system content picker and hands the picked file
 * back. A request stores its WebView callback, then starts an ACTION_GET_CONTENT activity. The
 * hosting activity must later pass its onActivityResult arguments to onFileChooseResult, which
 * delivers the Uri or null and clears the stored callback so each one is answered once. Two
 * callback fields serve the legacy openFileChooser path and the API 21 onShowFileChooser path.
 */
package com.lanrolor.fantasyhouse.web.browser.helper

import android.annotation.TargetApi
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.webkit.ValueCallback
import android.webkit.WebChromeClient.FileChooserParams
import android.webkit.WebView

class WebFileChooseHelper(private val activity: Activity?) {

    private var filePathCallbackApi16: ValueCallback<Uri>? = null //5.0以下版本回调
    private var filePathCallbackApi21: ValueCallback<Array<Uri>>? = null //5.0及以上版本回调
    companion object {
        /**
         * Results are recognised by this code alone, so the activity must not use it for any other
         * request.
         */
        const val FILE_CHOOSER_REQUEST_CODE = 1542
    }

    private fun goChooserApi16(acceptType: String?, capture: String? = null){
        val i = Intent(Intent.ACTION_GET_CONTENT)
        // An empty or null accept type falls back to any type.
        i.type = if (TextUtils.isEmpty(acceptType)) "*/*" else acceptType
        // Restricts the picker to content that can be opened as a stream.
        i.addCategory(Intent.CATEGORY_OPENABLE)
        activity?.startActivityForResult(i, FILE_CHOOSER_REQUEST_CODE)

    }

    private fun goChooserApi21(fileChooserParams: FileChooserParams?) {
        if (fileChooserParams == null) {
            return
        }
        val acceptTypes = fileChooserParams.acceptTypes
        val i = Intent(Intent.ACTION_GET_CONTENT)
        if (acceptTypes.isEmpty()) {
            i.type = "*/*"
        } else {
            // Each non-empty type overwrites the previous one, so the intent ends up with the last
            // non-empty type. If all types are empty, any type is accepted.
            i.type = "*/*"
            for (aType in acceptTypes.indices) {
                if (!TextUtils.isEmpty(acceptTypes[aType])) {
                    i.type = acceptTypes[aType]
                }
            }
        }
        i.addCategory(Intent.CATEGORY_OPENABLE)
        activity?.startActivityForResult(i, FILE_CHOOSER_REQUEST_CODE)

    }

    /**
     * Returns true when the result belonged to the chooser, so the caller can stop its own
     * handling; any other request code is left untouched.
     */
    fun onFileChooseResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        if (requestCode == FILE_CHOOSER_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                if (filePathCallbackApi16 != null) {
                    filePathCallbackApi16!!.onReceiveValue(data!!.data)
                    filePathCallbackApi16 = null
                } else if (filePathCallbackApi21 != null) {
                    val resultUri = data?.data
                    resultUri?.let {
                        filePathCallbackApi21?.onReceiveValue(arrayOf(it))
                    }
                    filePathCallbackApi21 = null
                }
            } else {
                //点击返回键或者别的原因，
                filePathCallbackApi16?.onReceiveValue(null)
                filePathCallbackApi16 = null
                filePathCallbackApi21?.onReceiveValue(null)
                filePathCallbackApi21 = null
            }
            return true
        }
        return false
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?,
                          fileChooserParams: FileChooserParams?): Boolean {
        filePathCallbackApi21 = filePathCallback
        goChooserApi21(fileChooserParams)
        // True tells WebView that the app will answer the callback itself.
        return true
    }

    fun openFileChooser(uploadMsg: ValueCallback<Uri>?, s: String?) {}

    fun openFileChooser(uploadMsg: ValueCallback<Uri>?, acceptType: String?, capture: String?) {
        filePathCallbackApi16 = uploadMsg
        goChooserApi16(acceptType, capture)
    }
}
