/*
 * Covers the splash screen and app-wide ads: how long the splash waits before opening MainActivity
 * under different flags and fills, and which analytics user properties it records. It also covers
 * the reward, exit and app-open dialogs shown once MainActivity runs. Tests set the first-launch
 * and premium flags and the MoPub or Pangle fill switches before launching, then read dialogs
 * through ShadowDialog and toasts through ShadowToast.
 */
package com.melvitra.player

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.google.firebase.analytics.FirebaseAnalytics
import com.melvitra.base.AdManage
import com.melvitra.base.ExitDialog
import com.melvitra.base.PreferenceId
import com.melvitra.base.PreferenceStorage
import com.melvitra.base.RewardAdDialog
import com.melvitra.base.SplashActivity
import com.melvitra.base.TimeUtil
import com.melvitra.base.dialog.OpenAdDialog
import com.melvitra.ui.main.MainActivity
import com.mopub.common.MoPub
import com.mopub.mobileads.MoPubView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class SplashAndAdsTest : AppTest() {
    private val analytics get() = FirebaseAnalytics.getInstance(app)

    /** Starts the splash and returns the time at which it opened MainActivity. */
    private fun splashOpensMainAfter(): Long {
        // Polls in 100 ms steps for at most 10 s until the splash has queued an activity start.
        // The result is therefore a multiple of 100, and 10_000 means it never moved on.
        val splash = Host.start(SplashActivity::class.java)
        var millis = 0L
        while (shadowOf(splash).peekNextStartedActivity() == null && millis < 10_000) {
            Host.idle(100)
            millis += 100
        }
        // nextStartedActivity also takes the queued intent off the queue, unlike the peek in the
        // loop.
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
        return millis
    }

    @Test
    fun theFirstLaunchSetsUpAndOpensMainAfterThreeSeconds() {
        // With a Play Store installer the first launch records store_gp and "gp", stores the first
        // install time, and opens MainActivity after a flat 3 s.
        app.packageManager.setInstallerPackageName(app.packageName, "com.android.vending")
        assertEquals(3000, splashOpensMainAfter())
        assertTrue(PreferenceStorage.getGlobalSp().contains(PreferenceId.FIRST_INSTALL_MILLIS))
        assertEquals(AdManage.store_gp, analytics.getUserProperty("pkg_from"))
        assertEquals("gp", analytics.getUserProperty("installer"))
        assertNotNull(analytics.getUserProperty("initTime"))
        assertTrue(MoPub.isSdkInitialized())
    }

    @Test
    fun laterLaunchesWithAdsWaitUpToSevenSecondsForTheInterstitial() {
        // Past the first launch, with ads on and no fill, the splash waits the full 7 s and logs
        // the failure time.
        userDefaults.setIsFirstUserAPP(false)
        assertEquals(7000, splashOpensMainAfter())
        assertNotNull(analytics.getUserProperty("FailMpFullAdTime"))

        // A premium user gets the plain 3 s again; the helper starts a new splash for this second
        // measurement.
        userDefaults.setIsPremiumUser(true)
        assertEquals(3000, splashOpensMainAfter())
    }

    @Test
    fun anInterstitialLoadedWithinFiveSecondsOpensMainAtOnce() {
        userDefaults.setIsFirstUserAPP(false)
        // With MoPub fill the interstitial arrives, and the splash moves on at 1.2 s and logs the
        // load time.
        MoPub.fillForTest = true
        assertEquals(1200, splashOpensMainAfter())
        assertNotNull(analytics.getUserProperty("loadMpFullAdTime"))
    }

    @Test
    fun laterLaunchesOfferARewardedVideoThatSaysWhenItFailsToLoad() {
        userDefaults.setIsFirstUserAPP(false)
        // Later launches show the reward dialog on MainActivity. Tapping watch puts it into the
        // loading state at once, and with no fill the failure toast and restored text follow
        // within 100 ms.
        Host.launch()
        val dialog = ShadowDialog.getLatestDialog() as RewardAdDialog
        assertTrue(dialog.isShowing)
        dialog.watchBtn.performClick()
        assertEquals("Loading...", dialog.unlockText.text)
        assertFalse(dialog.watchBtn.isClickable)
        Host.idle(100)
        assertEquals("Fail to load ad", ShadowToast.getTextOfLatestToast())
        assertEquals(app.getString(R.string.removeAd), dialog.unlockText.text)
        assertTrue(dialog.watchBtn.isClickable)
        click(dialog.dialogCloseBtn)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun aCompletedRewardedVideoTurnsAdsOffForADay() {
        userDefaults.setIsFirstUserAPP(false)
        // With MoPub fill the tap plays the reward to the end: the dialog closes, the toast
        // confirms, and ads are off, so the exit dialog's banner container stays empty.
        MoPub.fillForTest = true
        val main = Host.launch()
        val dialog = ShadowDialog.getLatestDialog() as RewardAdDialog
        click(dialog.watchBtn)
        assertFalse(dialog.isShowing)
        assertEquals(app.getString(R.string.enjoy_ad_free), ShadowToast.getTextOfLatestToast())
        assertFalse(AdManage.isCanShowAd(main))
        main.onBackPressed()
        Host.idle(2000)
        assertEquals(0, (ShadowDialog.getLatestDialog() as ExitDialog).findViewById<FrameLayout>(R.id.ad_container)!!.childCount)

        // Moving the start back one day and 1 ms expires the reward. Pausing and resuming the top
        // activity comes before the check that ads are back.
        userDefaults.setRemoveAdsStartTime(System.currentTimeMillis() - TimeUtil.DAY_IN_MILLIS - 1)
        Host.activities.last().pause().resume()
        assertTrue(AdManage.isCanShowAd(main))
        // Reshowing the same dialog and watching again loads a new ad and turns ads off once more.
        dialog.show()
        click(dialog.watchBtn)
        assertFalse("a new ad is loaded and played", AdManage.isCanShowAd(main))
    }

    @Test
    fun theExitDialogShowsABannerWhileAdsAreOn() {
        userDefaults.setIsFirstUserAPP(false)
        // With ads on and MoPub fill, the exit dialog's container holds a MoPubView banner.
        MoPub.fillForTest = true
        val main = Host.launch()
        main.onBackPressed()
        Host.idle(100)
        val banner = (ShadowDialog.getLatestDialog() as ExitDialog).findViewById<FrameLayout>(R.id.ad_container)!!
        assertTrue(banner.getChildAt(0) is MoPubView)
    }

    @Test
    fun theApplicationShowsALoadedNativeAdWhenTheAppReturnsToTheForeground() {
        userDefaults.setIsFirstUserAPP(false)
        // Pangle fill supplies the open ad. The reward dialog that the launch shows is dismissed
        // first.
        TTAdSdk.fillForTest = true
        Host.launch()
        ShadowDialog.getLatestDialog().dismiss()
        val main = Host.activities.last()
        // Stopping for 1 s and starting again brings the app back to the foreground, which is when
        // the loaded ad appears.
        main.pause().stop()
        Host.idle(1000)
        main.start().resume()
        Host.idle(100)
        val openAd = ShadowDialog.getShownDialogs().last() as OpenAdDialog
        // OpenAdDialog has a field of that name too.
        assertTrue(openAd.isShowing())
        // The ad's title text carries the Pangle open-ad id, and a tap on open_ad_top closes the
        // dialog.
        assertEquals(AdManage.pangle_openAd, openAd.findViewById<TextView>(R.id.ad_title)!!.text)
        click(openAd.findViewById<View>(R.id.open_ad_top))
        assertFalse(openAd.isShowing())
    }
}
