package com.melvitra.player

import android.app.Activity
import com.melvitra.ui.main.MainActivity
import com.melvitra.ui.main.MainActivityViewModel
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * Starts the app the way Android would, with Robolectric as the host:
 * `mvn -q test-compile exec:java -Dexec.args="FOLDER grant|deny"`. The media store serves the video
 * files under FOLDER, and the user answers the storage prompt with grant or deny.
 */
object Start {
    @JvmStatic
    fun main(args: Array<String>) {
        System.setProperty("start.folder", args.getOrElse(0) { "." })
        System.setProperty("start.permission", args.getOrElse(1) { "grant" })
        val result = JUnitCore.runClasses(StartRun::class.java)
        result.failures.forEach { println(it.trace) }
        System.exit(if (result.wasSuccessful()) 0 else 1)
    }
}

@RunWith(RobolectricTestRunner::class)
class StartRun {
    @Test
    fun start() {
        Host.useMediaFolder(File(System.getProperty("start.folder")))
        val main: MainActivity = Host.launch()
        val grant = System.getProperty("start.permission") == "grant"
        Host.answerPermissionPrompt(main, grant)
        if (grant) Host.waitUntil { MainActivityViewModel.videoItems.value != null }
        Host.idle(1000)
        printScreen("MainActivity", main)
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { println("Dialog:\n" + Host.screen(it.window!!.decorView).joinToString("\n")) }
    }

    private fun printScreen(name: String, activity: Activity) {
        println("$name:\n" + Host.screen(activity.window.decorView).joinToString("\n"))
    }
}
