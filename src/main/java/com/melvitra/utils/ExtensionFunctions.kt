/*
 * Links the integer codes of SortOrder to in-place sorting of raw video lists and of VideoItem
 * wrappers, to the checked state of the sort menu items, and to mapping a tapped menu item back to
 * a SortOrder. The same code means the same ordering in both sort functions and the same menu item
 * in both menu helpers. Any code outside the six SortOrder values leaves lists unchanged and the
 * menu untouched.
 */
package com.melvitra.utils

import android.content.SharedPreferences
import android.view.Menu

import com.CodeBoy.MediaFacer.mediaHolders.videoContent
import com.melvitra.player.R
import com.melvitra.ui.main.mainUtils.VideoItem

/**
 * Stores value under key through a single editor, replacing any earlier value for that key.
 */
fun SharedPreferences.saveInt(key: String, value: Int) {
    with(this.edit()) {
        putInt(key, value)
        apply()
        commit()
    }
}

/**
 * Sorts this list in place and returns the same instance, so calls can be chained. An order
 * matching no SortOrder code falls through the when and returns the list as it was. Kotlin's
 * sortBy and sortByDescending are stable, so two videos with equal date_added keep their earlier
 * relative order.
 */
fun MutableList<videoContent>.sort(order: Int): MutableList<videoContent> {
    when (order) {
        SortOrder.NEWEST_DATE_FIRST.order -> {
            // Lists of zero or one element are already in order, so the sort is skipped for them.
            if (this.size > 1)
                this.sortByDescending {
                    it.date_added
                }
        }

        SortOrder.OLDEST_DATE_FIRST.order -> {
            if (this.size > 1)
                this.sortBy {
                    it.date_added
                }
        }

        SortOrder.LARGEST_FIRST.order -> {
            if (this.size > 1)
                this.sortByDescending {
                    it.videoSize
                }
        }
        SortOrder.SMALLEST_FIRST.order -> {
            if (this.size > 1)
                this.sortBy {
                    it.videoSize
                }
        }
        SortOrder.NAME_A_TO_Z.order -> {
            if (this.size > 1)
                this.sortBy {
                    it.videoName
                }
        }

        // Descending name order is the exact reverse of the A-to-Z comparison, not a separate
        // collation.
        SortOrder.NAME_Z_TO_A.order -> {
            if (this.size > 1)
                this.sortByDescending {
                    it.videoName
                }
        }
    }

    return this
}

/**
 * Follows the same rules as sort, but reads each key from the item's wrapped video. A code
 * therefore orders VideoItem lists exactly as sort orders the raw video lists.
 */
fun MutableList<VideoItem>.sortVideoItems(order: Int): MutableList<VideoItem> {
    when (order) {
        SortOrder.NEWEST_DATE_FIRST.order -> {
            if (this.size > 1)
                this.sortByDescending {
                    it.video.date_added
                }
        }

        SortOrder.OLDEST_DATE_FIRST.order -> {
            if (this.size > 1)
                this.sortBy {
                    it.video.date_added
                }
        }

        SortOrder.LARGEST_FIRST.order -> {
            if (this.size > 1)
                this.sortByDescending {
                    it.video.videoSize
                }
        }
        SortOrder.SMALLEST_FIRST.order -> {
            if (this.size > 1)
                this.sortBy {
                    it.video.videoSize
                }
        }
        SortOrder.NAME_A_TO_Z.order -> {
            if (this.size > 1)
                this.sortBy {
                    it.video.videoName
                }
        }

        SortOrder.NAME_Z_TO_A.order -> {
            if (this.size > 1)
                this.sortByDescending {
                    it.video.videoName
                }
        }

    }

    return this
}



/**
 * Sets only the item for order as checked and never unchecks the others. An unknown code changes
 * nothing.
 */
fun Menu.updateCheckedStatus(order: Int) {
    when (order) {
        SortOrder.NEWEST_DATE_FIRST.order -> {
            this.findItem(R.id.sort_by_newest_date_first_menu_item).isChecked = true
        }
        SortOrder.OLDEST_DATE_FIRST.order -> {
            this.findItem(R.id.sort_by_oldest_date_first_menu_item).isChecked = true
        }
        SortOrder.LARGEST_FIRST.order -> {
            this.findItem(R.id.sort_by_largest_first_menu_item).isChecked = true
        }
        SortOrder.SMALLEST_FIRST.order -> {
            this.findItem(R.id.sort_by_smallest_first_menu_item).isChecked = true
        }
        SortOrder.NAME_A_TO_Z.order -> {
            this.findItem(R.id.sort_by_name_a_to_z_menu_item).isChecked = true
        }
        SortOrder.NAME_Z_TO_A.order -> {
            this.findItem(R.id.sort_by_name_z_to_a_menu_item).isChecked = true
        }
    }
}

/**
 * The order a sort menu item stands for; null for any other item.
 */
fun sortOrderOfMenuItem(itemId: Int): SortOrder? = when (itemId) {
    // Inverse of updateCheckedStatus. For example, the largest-first item yields LARGEST_FIRST,
    // whose order 3 makes sort arrange the list by descending videoSize.
    R.id.sort_by_newest_date_first_menu_item -> SortOrder.NEWEST_DATE_FIRST
    R.id.sort_by_oldest_date_first_menu_item -> SortOrder.OLDEST_DATE_FIRST
    R.id.sort_by_largest_first_menu_item -> SortOrder.LARGEST_FIRST
    R.id.sort_by_smallest_first_menu_item -> SortOrder.SMALLEST_FIRST
    R.id.sort_by_name_a_to_z_menu_item -> SortOrder.NAME_A_TO_Z
    R.id.sort_by_name_z_to_a_menu_item -> SortOrder.NAME_Z_TO_A
    else -> null
}
