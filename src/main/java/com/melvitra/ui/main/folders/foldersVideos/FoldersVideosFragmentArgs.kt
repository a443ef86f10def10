/*
 * Carries the tapped folder's position between destinations under the bundle key "position".
 * toBundle writes it and fromBundle reads it back.
 */
package com.melvitra.ui.main.folders.foldersVideos

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The folder-videos destination's argument, in the form Safe Args generates from the nav graph.
 */
data class FoldersVideosFragmentArgs(val position: Int) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("position", this.position)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FoldersVideosFragmentArgs {
            bundle.setClassLoader(FoldersVideosFragmentArgs::class.java.classLoader)
            // getInt would return 0 for a missing key, so this check stops a lost argument from
            // quietly opening the first folder.
            if (!bundle.containsKey("position")) {
                throw IllegalArgumentException("Required argument \"position\" is missing and does not have an android:defaultValue")
            }
            return FoldersVideosFragmentArgs(bundle.getInt("position"))
        }
    }
}
