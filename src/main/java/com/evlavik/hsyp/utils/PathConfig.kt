package com.evlavik.hsyp.utils

import com.evlavik.common.base.BaseApp
import java.io.File

/**
 * Folders of the app's files. Since Android Q they live in the app's own storage, which needs no
 * permission.
 */
object PathConfig {

    /**
     * The path of the folder [name] in the app's external files (or, with [cache] or when there is
     * no external storage, its cache); the folder is created when missing.
     */
    @JvmStatic
    fun getFolderAdapter_Q(name: String, cache: Boolean): String {
        val context = BaseApp.getInst()
        val base = if (cache) context.externalCacheDir ?: context.cacheDir
                   else context.getExternalFilesDir(null) ?: context.filesDir
        val folder = File(base, name)
        if (!folder.exists()) {
            folder.mkdirs()
        }
        return folder.absolutePath
    }
}
