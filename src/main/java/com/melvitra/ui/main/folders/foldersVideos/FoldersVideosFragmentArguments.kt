/*
 * Returns the fragment's arguments bundle, throwing IllegalStateException when none was set.
 */
package com.melvitra.ui.main.folders.foldersVideos

import android.os.Bundle
import androidx.fragment.app.Fragment

internal fun Fragment.requireNavArguments(): Bundle {
    val args = arguments
    if (args != null) {
        return args
    }
    throw IllegalStateException("Fragment $this has null arguments")
}
