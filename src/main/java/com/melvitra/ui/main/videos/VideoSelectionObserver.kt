/*
 * Switches the videos screen between its normal and multi-select toolbars as the selection count
 * changes, and restyles the status bar to match. Each change reads the current selection size,
 * swaps toolbars on reaching one or zero, and updates the title for any nonzero count.
 */
package com.melvitra.ui.main.videos

import android.content.res.Configuration
import android.view.View
import androidx.recyclerview.selection.SelectionTracker
import com.melvitra.player.R

class VideoSelectionObserver(
    private val tracker: SelectionTracker<Long>,
    private val fragment: VideosFragment
) : SelectionTracker.SelectionObserver<Long>() {

    override fun onSelectionChanged() {
        super.onSelectionChanged()
        val items = tracker.selection.size()
        // Only reaching exactly one item swaps toolbars; counts above one leave them as they are.
        if (items == 1) {
            fragment.binding.toolbarVideosFragment.visibility = View.GONE
            fragment.binding.videoFragmentToolbarMultiSelect.visibility = View.VISIBLE
            fragment.lifecycleActivity?.window?.statusBarColor = fragment.resources.getColor(R.color.color_primary)
            fragment.lifecycleActivity?.window?.decorView!!.run {
                // Clears only the light-status-bar flag and keeps the others, so icons show light
                // on the primary color.
                systemUiVisibility = systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
        }

        if (items == 0) {
            fragment.binding.toolbarVideosFragment.visibility = View.VISIBLE
            fragment.binding.videoFragmentToolbarMultiSelect.visibility = View.GONE
            fragment.lifecycleActivity?.window?.statusBarColor = fragment.resources.getColor(R.color.color_background)
            // Dark icons return only outside night mode, and this assignment replaces every other
            // system UI flag.
            if ((fragment.mContext.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) != Configuration.UI_MODE_NIGHT_YES) {
                fragment.lifecycleActivity?.window?.decorView?.run { systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR }
            }
        }

        // The count fills the items_selected format string; three selected items put "3" into it.
        if (items > 0) {
            fragment.binding.videoFragmentToolbarMultiSelect.title =
                String.format(fragment.resources.getString( R.string.items_selected), items.toString())
        }
    }
}
