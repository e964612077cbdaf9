// Stand-in for the stark library's logger (com.fshows.android.stark), which no registry serves: it
// writes to logcat.
package com.fshows.android.stark.utils

import android.util.Log

object FsLogUtil {
    fun debug(message: String) {
        Log.d("FsLogUtil", message)
    }
}
