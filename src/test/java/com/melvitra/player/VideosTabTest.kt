/*
 * Exercises the Videos tab of MainActivity. It covers startup and bottom-bar navigation, granting
 * and denying storage (including permanent denial), rows with duration and size, sort orders that
 * persist across a restart, multi-select and more-sheet deletion, and back handling that ends in
 * the exit dialog. Each test builds files in the temp folder and launches through Host. It then
 * checks the visible rows as text, together with the shared MainActivityViewModel state and the
 * files on disk, so a deletion is verified everywhere it must reach.
 */
package com.melvitra.player

import java.io.File
import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.karumi.dexter.DexterActivity
import com.melvitra.base.ExitDialog
import com.melvitra.ui.main.MainActivity
import com.melvitra.ui.main.MainActivityViewModel
import com.melvitra.utils.Constants
import com.melvitra.utils.SortOrder
import com.ismaeldivita.chipnavigation.ChipNavigationBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class VideosTabTest : AppTest() {

    /**
     * Keeps only the file name, the text before the first " |" of each row.
     */
    private fun names(main: MainActivity) = rows(main, R.id.videos_recycler_view).map { it.substringBefore(" |") }

    /**
     * Indexes attached children, so it matches list positions while all rows are on screen.
     */
    private fun row(main: MainActivity, index: Int): View = main.findViewById<RecyclerView>(R.id.videos_recycler_view)!!.getChildAt(index)

    private fun toolbar(main: MainActivity, id: Int) = main.findViewById<Toolbar>(id)!!

    @Test
    fun startsFromSplashIntoMainActivityWithVideosSelected() {
        // The launch goes through the splash, and Videos must be the selected bottom-bar item.
        val main = Host.launch()
        assertEquals(R.id.videos_menu_item, main.findViewById<ChipNavigationBar>(R.id.bottom_nav_bar)!!.selectedItemId)
    }

    @Test
    fun bottomBarSwitchesTabsWithoutGrowingTheBackStack() {
        val main = launchWithVideos()
        val navController = Navigation.findNavController(main, R.id.nav_host_fragment)
        // Switching tabs twice must leave the nav host's back stack empty, so each switch replaces
        // the tab rather than pushing it.
        click(main.findViewById(R.id.folders_menu_item))
        assertEquals(R.id.folders_fragment, navController.currentDestination!!.id)
        click(main.findViewById(R.id.videos_menu_item))
        assertEquals(R.id.videos_Fragment, navController.currentDestination!!.id)
        assertEquals(0, main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.backStackEntryCount)
    }

    @Test
    fun grantedStorageListsEveryVideoWithDurationAndSizeNewestFirst() {
        threeVideos()
        // Rows come newest first: a.mp4, b.mp4, c.mkv by modified time. Sizes are 44, 2044 and
        // 1044 bytes, shown as 44 B, 2.04 kB and 1.04 kB, and c.mkv's 3725 s shows as 1h 2m 5s.
        val main = launchWithVideos()
        assertTrue(MainActivityViewModel.isReadPermissionGranted().value!!)
        assertEquals(listOf("a.mp4 | 0m 5s | 44 B", "b.mp4 | 1m 5s | 2.04 kB", "c.mkv | 1h 2m 5s | 1.04 kB"),
            rows(main, R.id.videos_recycler_view))
        assertEquals(3, MainActivityViewModel.videos.value!!.size)
    }

    @Test
    fun anEmptyDeviceShowsNoRows() {
        // With no files the list is empty, but videoItems still gets a value, an empty list rather
        // than null.
        val main = launchWithVideos()
        assertEquals(emptyList<String>(), rows(main, R.id.videos_recycler_view))
        assertTrue(MainActivityViewModel.videoItems.value!!.isEmpty())
    }

    @Test
    fun deniedStorageAsksAgainFromItsDialog() {
        val main = Host.launch()
        // A plain denial shows the deny message, and its positive button asks again through
        // DexterActivity.
        Host.answerPermissionPrompt(main, grant = false)
        assertFalse(MainActivityViewModel.isReadPermissionGranted().value!!)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(Host.screen(dialog.window!!.decorView).contains(main.getString(R.string.permission_dialog_message_deny)))
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE))
        assertEquals(DexterActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun storageDeniedForGoodOpensTheAppSettingsOrClosesTheApp() {
        val main = Host.launch()
        // A permanent denial shows its own message, and its positive button opens this app's
        // details settings.
        Host.answerPermissionPrompt(main, grant = false, permanently = true)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(Host.screen(dialog.window!!.decorView).contains(main.getString(R.string.permission_dialog_message_permanant_deny)))
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE))
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(main).nextStartedActivity.action)

        // The negative button of a simpleAlert built with false as its last argument finishes the
        // activity.
        main.simpleAlert("again", "ok", false)
        click((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE))
        assertTrue(main.isFinishing)
    }

    @Test
    fun eachSortOrderIsSavedResortsTheListAndIsCheckedAfterARestart() {
        threeVideos()
        var main = launchWithVideos()
        // With sizes a 44, c 1044 and b 2044 bytes, smallest first is a, c, b and largest first is
        // b, c, a. Each step's expected order differs from the previous one, so waitUntil passes
        // only once the list has been resorted.
        val expected = mapOf(
            R.id.sort_by_oldest_date_first_menu_item to listOf("c.mkv", "b.mp4", "a.mp4"),
            R.id.sort_by_largest_first_menu_item to listOf("b.mp4", "c.mkv", "a.mp4"),
            R.id.sort_by_name_a_to_z_menu_item to listOf("a.mp4", "b.mp4", "c.mkv"),
            R.id.sort_by_name_z_to_a_menu_item to listOf("c.mkv", "b.mp4", "a.mp4"),
            R.id.sort_by_newest_date_first_menu_item to listOf("a.mp4", "b.mp4", "c.mkv"),
            R.id.sort_by_smallest_first_menu_item to listOf("a.mp4", "c.mkv", "b.mp4"),
        )
        for ((itemId, order) in expected) {
            toolbar(main, R.id.toolbar_videos_fragment).menu.performIdentifierAction(itemId, 0)
            Host.waitUntil { names(main) == order }
            assertTrue(toolbar(main, R.id.toolbar_videos_fragment).menu.findItem(itemId).isChecked)
        }
        // The map keeps insertion order, so smallest first is applied last and must be the value
        // saved in preferences.
        val saved = app.getSharedPreferences(Constants.VIDEO_SORT_ORDER_PREF, 0).getInt(Constants.SORT_ORDER, 0)
        assertEquals(SortOrder.SMALLEST_FIRST.order, saved)

        // closeActivities and resetDevice act like a fresh process but leave the sort preference
        // alone. The new launch must therefore sort smallest first and show that item checked.
        closeActivities()
        resetDevice()
        main = launchWithVideos()
        assertEquals(listOf("a.mp4", "c.mkv", "b.mp4"), names(main))
        assertTrue(toolbar(main, R.id.toolbar_videos_fragment).menu.findItem(R.id.sort_by_smallest_first_menu_item).isChecked)
    }

    @Test
    fun longPressSelectsAndTheMultiSelectDeleteRemovesTheVideosEverywhere() {
        threeVideos()
        val main = launchWithVideos()
        val multiSelect = toolbar(main, R.id.video_fragment_toolbar_multi_select)
        // The first long press enters multi-select: its toolbar replaces the normal one, the
        // status bar takes the primary colour, and the title counts the selection.
        row(main, 0).performLongClick()
        Host.idle(100)
        assertEquals(View.VISIBLE, multiSelect.visibility)
        assertEquals(View.GONE, toolbar(main, R.id.toolbar_videos_fragment).visibility)
        assertEquals(main.getColor(R.color.color_primary), main.window.statusBarColor)
        assertEquals("1 items selected", multiSelect.title)
        assertEquals(View.VISIBLE, row(main, 0).findViewById<View>(R.id.check_item_image_view)!!.visibility)
        row(main, 1).performLongClick()
        Host.idle(100)
        assertEquals("2 items selected", multiSelect.title)

        // Deleting two of the three videos must leave only c.mkv in the list, both files gone from
        // disk, the Camera folder entry emptied, the shared pending-delete pairs cleared and the
        // multi-select toolbar hidden.
        multiSelect.menu.performIdentifierAction(R.id.delete_menu_item, 0)
        Host.confirmDelete(main)
        Host.waitUntil { names(main) == listOf("c.mkv") }
        assertFalse(File(folder, "Camera/a.mp4").exists() || File(folder, "Camera/b.mp4").exists())
        val camera = MainActivityViewModel.folders.value!!.first { it.folderName == "Camera" }
        assertTrue(camera.videoFiles.isEmpty())
        assertTrue(MainActivityViewModel.toDeleteFolderVideoPair.isEmpty())
        assertEquals(View.GONE, multiSelect.visibility)
    }

    @Test
    fun backClearsTheSelectionFirstThenShowsTheExitDialog() {
        threeVideos()
        val main = launchWithVideos()
        row(main, 0).performLongClick()
        Host.idle(100)
        assertEquals(View.VISIBLE, row(main, 0).findViewById<View>(R.id.check_item_image_view)!!.visibility)
        // The first back only clears the selection; no exit dialog may appear yet.
        main.onBackPressed()
        Host.idle(100)
        assertEquals(View.GONE, toolbar(main, R.id.video_fragment_toolbar_multi_select).visibility)
        assertEquals(View.GONE, row(main, 0).findViewById<View>(R.id.check_item_image_view)!!.visibility)
        assertFalse(ShadowDialog.getLatestDialog() is ExitDialog)

        // The second back shows the exit dialog, and cancel just dismisses it. The test reuses the
        // same dialog object after the third back, so it must be the instance shown again. Its OK
        // button starts the home screen and dismisses the dialog.
        main.onBackPressed()
        val exitDialog = ShadowDialog.getLatestDialog() as ExitDialog
        assertTrue(exitDialog.isShowing)
        click(exitDialog.findViewById(R.id.exit_cancel))
        assertFalse(exitDialog.isShowing)
        main.onBackPressed()
        click(exitDialog.findViewById(R.id.exit_ok))
        assertTrue(shadowOf(main).nextStartedActivity.hasCategory(Intent.CATEGORY_HOME))
        assertFalse(exitDialog.isShowing)
    }

    @Test
    fun theMoreSheetShowsFileInfoAndDeletesItsVideo() {
        threeVideos()
        val main = launchWithVideos()
        click(row(main, 0).findViewById(R.id.more_menu_item_image_view))
        // The file-info sheet lists name, size, duration and the absolute path of a.mp4.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.file_info_text_view))
        val info = Host.screen(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(info.containsAll(listOf("Name: a.mp4", "Size: 44 B", "Duration: 0m 5s",
            "Location: " + File(folder, "Camera/a.mp4").absolutePath)))

        click(row(main, 0).findViewById(R.id.more_menu_item_image_view))
        click(ShadowDialog.getLatestDialog().findViewById(R.id.delete_text_view))
        // After the confirmation b.mp4 and c.mkv remain, the file is gone from disk, and no folder
        // entry still lists a.mp4.
        Host.confirmDelete(main)
        Host.waitUntil { names(main) == listOf("b.mp4", "c.mkv") }
        assertFalse(File(folder, "Camera/a.mp4").exists())
        assertNull(MainActivityViewModel.folders.value!!.flatMap { it.videoFiles }.firstOrNull { it.videoName == "a.mp4" })
    }
}
