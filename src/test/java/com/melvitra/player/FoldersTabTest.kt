/*
 * Drives the Folders tab end to end: the app is launched with storage granted, the bottom bar's
 * Folders item is clicked, and a folder row is tapped to open its video list. Visible rows are
 * read as text through rows. The shared MainActivityViewModel lists and the files on disk are also
 * checked, to confirm that sorting and deleting inside a folder reach the Videos tab as well.
 */
package com.melvitra.player

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.melvitra.ui.main.MainActivity
import com.melvitra.ui.main.MainActivityViewModel
import com.melvitra.ui.main.folders.foldersVideos.FoldersVideosFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import java.io.File

class FoldersTabTest : AppTest() {

    /**
     * Keeps only the file name, the text before the first " |" of each row.
     */
    private fun names(main: MainActivity) = rows(main, R.id.folders_videos_recycler_view).map { it.substringBefore(" |") }

    /**
     * getChildAt counts the RecyclerView's attached children, so an index matches a list position
     * while every row is on screen.
     */
    private fun videoRow(main: MainActivity, index: Int): View =
        main.findViewById<RecyclerView>(R.id.folders_videos_recycler_view)!!.getChildAt(index)

    /** Launches with [threeVideos], opens the Folders tab and the folder in row [position]. */
    private fun openFolder(position: Int): MainActivity {
        // Callers create the videos first; this only launches, switches tabs and taps the folder
        // row at position.
        val main = launchWithVideos()
        click(main.findViewById(R.id.folders_menu_item))
        click(main.findViewById<RecyclerView>(R.id.folders_recycler_view)!!.getChildAt(position))
        return main
    }

    @Test
    fun theFoldersTabListsFoldersAndATapShowsTheFoldersVideos() {
        threeVideos()
        val main = launchWithVideos()
        click(main.findViewById(R.id.folders_menu_item))
        // Camera holds a.mp4 and b.mp4 and Movies holds c.mkv; the count text says "videos" even
        // for one.
        assertEquals(listOf("Camera | 2 videos", "Movies | 1 videos"), rows(main, R.id.folders_recycler_view))

        click(main.findViewById<RecyclerView>(R.id.folders_recycler_view)!!.getChildAt(0))
        assertEquals("Camera", main.findViewById<Toolbar>(R.id.folders_videos_toolbar)!!.title)
        // Sizes are the file bytes: 44 for the bare header, and 2044 for b with 2000 extra bytes,
        // shown in units of 1000 as 2.04 kB.
        assertEquals(listOf("a.mp4 | 0m 5s | 44 B", "b.mp4 | 1m 5s | 2.04 kB"), rows(main, R.id.folders_videos_recycler_view))

        // Back from a folder's video list returns to the folders list.
        main.onBackPressed()
        Host.idle(100)
        assertEquals(R.id.folders_fragment, Navigation.findNavController(main, R.id.nav_host_fragment).currentDestination!!.id)
    }

    @Test
    fun aFoldersVideosSortByDateNameAndSizeBothWays() {
        // Sizes of 544, 44 and 944 bytes and modified times of 2, 3 and 1 million seconds give a
        // distinct order for date, for name and for size.
        video("Clips/m.mp4", 1, 500, 2_000_000)
        video("Clips/z.mp4", 1, 0, 3_000_000)
        video("Clips/a.mp4", 1, 900, 1_000_000)
        val main = openFolder(0)
        val expected = mapOf(
            R.id.sort_by_oldest_date_first_menu_item to listOf("a.mp4", "m.mp4", "z.mp4"),
            R.id.sort_by_newest_date_first_menu_item to listOf("z.mp4", "m.mp4", "a.mp4"),
            R.id.sort_by_name_z_to_a_menu_item to listOf("z.mp4", "m.mp4", "a.mp4"),
            R.id.sort_by_name_a_to_z_menu_item to listOf("a.mp4", "m.mp4", "z.mp4"),
            R.id.sort_by_smallest_first_menu_item to listOf("z.mp4", "m.mp4", "a.mp4"),
            R.id.sort_by_largest_first_menu_item to listOf("a.mp4", "m.mp4", "z.mp4"),
        )
        val menu = main.findViewById<Toolbar>(R.id.folders_videos_toolbar)!!.menu
        // Each menu action resorts the folder list. waitUntil covers the asynchronous resort, and
        // the chosen item must end up checked.
        for ((itemId, order) in expected) {
            menu.performIdentifierAction(itemId, 0)
            Host.waitUntil { names(main) == order }
            assertTrue(menu.findItem(itemId).isChecked)
        }
    }

    @Test
    fun deletingTheSelectedVideosEmptiesTheFolderAndSyncsTheVideosTab() {
        threeVideos()
        val main = openFolder(0)
        // Long-pressing two rows selects both and shows their check marks.
        videoRow(main, 0).performLongClick()
        videoRow(main, 1).performLongClick()
        Host.idle(100)
        assertEquals(View.VISIBLE, videoRow(main, 1).findViewById<View>(R.id.check_item_image_view)!!.visibility)
        main.findViewById<Toolbar>(R.id.folders_videos_toolbar)!!.menu.performIdentifierAction(R.id.delete_menu_item, 0)
        Host.idle(100)
        // After the confirmation the folder list, the shared folders entry, the Videos tab and the
        // fragment's pending-delete set must all be updated, and both files must be gone from
        // disk.
        Host.confirmDelete(main)
        Host.waitUntil { names(main).isEmpty() }
        assertTrue(MainActivityViewModel.folders.value!![0].videoFiles.isEmpty())
        assertEquals(listOf("c.mkv"), MainActivityViewModel.videoItems.value!!.map { it.video.videoName })
        val fragment = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.fragments.filterIsInstance<FoldersVideosFragment>().single()
        assertTrue(fragment.viewModel.videosToDelete.isEmpty())
        assertFalse(File(folder, "Camera/a.mp4").exists() || File(folder, "Camera/b.mp4").exists())
    }

    @Test
    fun theMoreSheetInAFolderDeletesThatVideoOnly() {
        threeVideos()
        val main = openFolder(0)
        // Row 1 is b.mp4. Its more sheet deletes just that file, leaving a.mp4 in the folder and
        // a.mp4 and c.mkv in the Videos tab.
        click(videoRow(main, 1).findViewById(R.id.more_menu_item_image_view))
        click(ShadowDialog.getLatestDialog().findViewById(R.id.delete_text_view))
        Host.confirmDelete(main)
        Host.waitUntil { names(main) == listOf("a.mp4") }
        assertEquals(listOf("a.mp4", "c.mkv"), MainActivityViewModel.videoItems.value!!.map { it.video.videoName })
        assertFalse(File(folder, "Camera/b.mp4").exists())
    }
}
