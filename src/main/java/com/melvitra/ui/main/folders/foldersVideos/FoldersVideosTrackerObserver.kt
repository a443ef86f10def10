/*
 * Watches a Long-keyed SelectionTracker, and on each selection change reads how many items are
 * currently selected.
 */
package com.melvitra.ui.main.folders.foldersVideos

import androidx.recyclerview.selection.SelectionTracker

// SelectionTracker.SelectionObserver class for SelectionTracker
class FoldersVideosTrackerObserver(private val tracker: SelectionTracker<Long>) : SelectionTracker.SelectionObserver<Long>() {
    override fun onSelectionChanged() {
        super.onSelectionChanged()
        tracker.selection.size()
    }
}
