package com.melvitra.player

import com.ismaeldivita.chipnavigation.ChipNavigationBar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun startsFromSplashIntoMainActivityWithVideosSelected() {
        Host.useMediaFolder(Files.createTempDirectory("videos").toFile())
        val main = Host.launch()
        val bar = main.findViewById<ChipNavigationBar>(R.id.bottom_nav_bar)!!
        assertEquals(R.id.videos_menu_item, bar.selectedItemId)
    }
}
