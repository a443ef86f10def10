package com.melvitra.player

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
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
 * `mvn -q test-compile exec:java -Dexec.args="FOLDER grant|deny [TEXT...]"`. The media store serves
 * the video files under FOLDER, the user answers the storage prompt with grant or deny, then taps
 * each TEXT shown on the screen in turn.
 */
object Start {
    @JvmStatic
    fun main(args: Array<String>) {
        System.setProperty("start.folder", args.getOrElse(0) { "." })
        System.setProperty("start.permission", args.getOrElse(1) { "grant" })
        System.setProperty("start.taps", args.drop(2).joinToString("\n"))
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
        for (text in System.getProperty("start.taps").split("\n").filter { it.isNotEmpty() }) {
            val shown = find(ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }?.window?.decorView ?: main.window.decorView, text)
                ?: throw AssertionError("nothing on the screen shows \"$text\"")
            shown.performClick()
            Host.idle(1000)
            printScreen("After tapping \"$text\"", main)
        }
    }

    private fun printScreen(name: String, activity: Activity) {
        println("$name:\n" + Host.screen(activity.window.decorView).joinToString("\n"))
        ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }?.let { println("Dialog:\n" + Host.screen(it.window!!.decorView).joinToString("\n")) }
    }

    /** The first place on the screen that shows [text] and can be tapped: the text or what holds it. */
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.isShown && view.text.toString() == text ->
            generateSequence<View>(view) { it.parent as? View }.firstOrNull { it.isClickable }
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }
}
