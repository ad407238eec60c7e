/*
 * Turns file extensions into MIME types and asks the system for a document of those types.
 */
package com.lanrolor.fantasyhouse.ui.filepicker

import android.content.Intent
import android.webkit.MimeTypeMap
import androidx.fragment.app.Fragment

object FilePicker {

    /**
     * Opens the system's document picker for files of the given extensions; the result comes to
     * the fragment's activity under [requestCode].
     */
    @Suppress("DEPRECATION")
    fun selectFileFromSystem(fragment: Fragment, requestCode: Int, allowExtensions: Array<String>) {
        val mimeTypes = allowExtensions.map {
            // An extension the platform does not know maps to application/octet-stream, so ["txt",
            // "xyz"] asks for text/plain and application/octet-stream.
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(it) ?: "application/octet-stream"
        }.toTypedArray()
        val intent = Intent(Intent.ACTION_GET_CONTENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType("*/*")
            .putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        // Started from the activity rather than the fragment, so the result reaches the activity's
        // onActivityResult.
        fragment.requireActivity().startActivityForResult(intent, requestCode)
    }
}
