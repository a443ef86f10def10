package com.melvitra.player

import android.view.View
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LiveData
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.applovin.sdk.AppLovinSdk
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.karumi.dexter.Dexter
import com.melvitra.base.UserDefaults
import com.melvitra.ui.main.MainActivity
import com.melvitra.ui.main.MainActivityViewModel
import com.mopub.common.MoPub
import com.mopub.mobileads.MoPubRewardedAds
import com.unity3d.ads.UnityAds
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.nio.ByteBuffer
import java.nio.file.Files

/**
 * Runs the app under Robolectric with a fresh device: an empty video folder, first launch, no fills.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    val folder: File = Files.createTempDirectory("videos").toFile()
    val app get() = RuntimeEnvironment.getApplication()
    val userDefaults: UserDefaults get() = UserDefaults.getStaticInstance(app)

    @Before
    fun resetDevice() {
        // One JVM runs every test, so the app's singletons and the stand-ins keep their state.
        listOf(UserDefaults::class.java to "staticInstance", Dexter::class.java to "instance").forEach { (type, name) ->
            type.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
        MoPub.resetForTest()
        MoPubRewardedAds.resetForTest()
        UnityAds.resetForTest()
        FirebaseRemoteConfig.resetForTest()
        FirebaseAnalytics.resetForTest()
        TTAdSdk.fillForTest = false
        AppLovinSdk.fillForTest = false
        AppOpenAd.fillForTest = false
        MainActivityViewModel.videos.value = emptyList()
        MainActivityViewModel.toDeleteFolderVideoPair.clear()
        // The lists and the permission hold no value yet, as in a new process.
        val liveData = LiveData::class.java.declaredFields.associateBy { it.name }.onEach { it.value.isAccessible = true }
        listOf(MainActivityViewModel.videoItems, MainActivityViewModel.folders, MainActivityViewModel.isReadPermissionGranted()).forEach {
            liveData.getValue("mData").set(it, liveData.getValue("NOT_SET").get(null))
            liveData.getValue("mVersion").setInt(it, -1)
        }
        Host.useMediaFolder(folder)
    }

    @After
    fun closeActivities() {
        Host.activities.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        Host.activities.clear()
        // The next test's process starts with a new process lifecycle.
        val owner = ProcessLifecycleOwner.get()
        val fields = ProcessLifecycleOwner::class.java.declaredFields.associateBy { it.name }.onEach { it.value.isAccessible = true }
        fields.getValue("mRegistry").set(owner, LifecycleRegistry(owner))
        fields.getValue("mStartedCounter").setInt(owner, 0)
        fields.getValue("mResumedCounter").setInt(owner, 0)
        fields.getValue("mPauseSent").setBoolean(owner, true)
        fields.getValue("mStopSent").setBoolean(owner, true)
    }

    /** A video file whose MP4 header says [seconds] long, [extraBytes] bigger, modified at [modified] s. */
    fun video(path: String, seconds: Int, extraBytes: Int = 0, modified: Long = 1_000_000): File {
        val mvhd = ByteBuffer.allocate(28).putInt(28).put("mvhd".toByteArray()).putInt(0).putInt(0).putInt(0)
            .putInt(1000).putInt(seconds * 1000).array()
        val moov = ByteBuffer.allocate(8).putInt(36).put("moov".toByteArray()).array() + mvhd
        val free = ByteBuffer.allocate(8 + extraBytes).putInt(8 + extraBytes).put("free".toByteArray()).array()
        return File(folder, path).apply {
            parentFile.mkdirs()
            writeBytes(free + moov)
            setLastModified(modified * 1000)
        }
    }

    /** Camera/a.mp4 (5 s, newest, smallest), Camera/b.mp4 (65 s, largest), Movies/c.mkv (1 h 2 m 5 s, oldest). */
    fun threeVideos() {
        video("Camera/a.mp4", 5, 0, 3_000_000)
        video("Camera/b.mp4", 65, 2000, 2_000_000)
        video("Movies/c.mkv", 3725, 1000, 1_000_000)
    }

    /** Launches the app, grants storage, and waits for the videos to load. */
    fun launchWithVideos(): MainActivity {
        val main = Host.launch()
        Host.answerPermissionPrompt(main, grant = true)
        Host.waitUntil { MainActivityViewModel.videoItems.value != null }
        Host.idle(100)
        return main
    }

    /** The rows a list shows, each as its texts joined by " | ". */
    fun rows(main: MainActivity, listId: Int): List<String> =
        Host.screen(main.findViewById<RecyclerView>(listId)!!).map { it.removePrefix("  row: ") }

    fun click(view: View?) = view!!.performClick().also { Host.idle(100) }
}
