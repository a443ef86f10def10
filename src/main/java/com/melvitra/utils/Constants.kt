/*
 * Two string constants, reachable through the companion object without an instance.
 */
package com.melvitra.utils

class Constants {
    companion object {
        const val VIDEO_SORT_ORDER_PREF = "VideoSortOrderPref"
        const val SORT_ORDER = "SortOrder"
    }
}
