/*
 * For a plain file, the size is its own length. deleteFile returns false when anything is left
 * behind, and true for a path that doesn't exist.
 */
package com.lanrolor.fantasyhouse.utils

import java.io.File

object FileUtils {

    /** Bytes of all the files under [dir]; 0 when it doesn't exist. */
    fun sizeOfDirectory(dir: File) = dir.walkBottomUp().filter { it.isFile }.sumOf { it.length() }

    /** Deletes the file, or the folder with all it holds. */
    fun deleteFile(path: String) = File(path).deleteRecursively()
}
