package com.melvitra.player

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.karumi.dexter.DexterActivity
import com.melvitra.base.SplashActivity
import com.melvitra.stubs.MediaStoreProvider
import com.melvitra.ui.main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.time.Duration

/**
 * The host's part under Robolectric: the device's media store, the launcher, the system's
 * permission prompt and delete confirmation as the user answers them, and the screen as text.
 */
object Host {
    private val storagePermissions =
        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    /** The media store serves the video files under [folder]. */
    fun useMediaFolder(folder: File) {
        MediaStoreProvider.root = folder
        MediaStoreProvider.pendingDeleteRequest.clear()
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
    }

    /** Runs the main thread's work that is due within [millis]. */
    fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Lets the main thread and background loads run until [condition] holds. */
    fun waitUntil(condition: () -> Boolean) {
        repeat(2000) {
            idle(10)
            if (condition()) return
            Thread.sleep(2)
        }
        throw AssertionError("the screen never reached the expected state")
    }

    /** The activities started so far, newest last. */
    val activities = mutableListOf<ActivityController<out Activity>>()

    fun <T : Activity> start(activityClass: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(activityClass, intent).setup().also { activities.add(it) }.get()

    /** As Android does, stops and destroys the activities that finished themselves. */
    fun destroyFinished() {
        activities.filter { it.get().isFinishing }.forEach {
            it.pause().stop().destroy()
            activities.remove(it)
        }
    }

    /** Starts the launcher activity and follows it into MainActivity once the splash is over. */
    fun launch(): MainActivity {
        // Android creates the manifest's content providers before any activity; Robolectric waits
        // for their first use.
        val app = RuntimeEnvironment.getApplication()
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            app.contentResolver.acquireContentProviderClient(it.authority)?.close()
        }
        val splash = start(SplashActivity::class.java)
        waitUntil { shadowOf(splash).peekNextStartedActivity()?.component?.className == MainActivity::class.java.name }
        return start(MainActivity::class.java, shadowOf(splash).nextStartedActivity).also { destroyFinished() }
    }

    /** The user answers the storage prompt that Dexter opened from [activity]. */
    fun answerPermissionPrompt(activity: Activity, grant: Boolean, permanently: Boolean = false) {
        val dexter = start(DexterActivity::class.java, shadowOf(activity).nextStartedActivity)
        if (grant) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*storagePermissions)
        // The system asks again later unless the user chose "don't ask again".
        storagePermissions.forEach { shadowOf(dexter.packageManager).setShouldShowRequestPermissionRationale(it, !permanently) }
        val result = if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        dexter.onRequestPermissionsResult(0, storagePermissions, IntArray(storagePermissions.size) { result })
        idle()
        destroyFinished()
    }

    /** The user allows the deletion the system asked [activity] to confirm. */
    fun confirmDelete(activity: Activity) {
        MediaStoreProvider.confirmDelete(activity)
        shadowOf(activity).callOnActivityResult(shadowOf(activity).lastIntentSenderRequest.requestCode, Activity.RESULT_OK, null)
        idle()
    }

    /** The visible texts under [view], one line per list row. */
    fun screen(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is RecyclerView -> (0 until view.childCount).map { "  row: " + screen(view.getChildAt(it)).joinToString(" | ") }
        view is TextView -> listOf((if (view.isSelected) "* " else "") + view.text).filter { view.text.isNotEmpty() }
        view is ViewGroup -> (0 until view.childCount).flatMap { screen(view.getChildAt(it)) }
        else -> emptyList()
    }
}
