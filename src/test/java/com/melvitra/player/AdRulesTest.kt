/*
 * Checks the ad rules under Robolectric: when ads may show, how the remote switch and the one-day
 * ad-free reward set and clear their flags, which network each ad manager falls back to, and a few
 * time and threading helpers. Each test starts from the reset device that AppTest gives. It
 * changes flags through userDefaults or the SDKs' fillForTest switches, lets queued work run with
 * Host.idle, and then reads the resulting state. Several tests reach private fields by reflection,
 * so renaming mttFullScreenVideoAd or loadTime breaks them.
 */
package com.melvitra.player

import android.app.Activity
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import com.applovin.sdk.AppLovinSdk
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.melvitra.base.AdInit
import com.melvitra.base.AdManage
import com.melvitra.base.AppOpenManager
import com.melvitra.base.MainThreadRunner
import com.melvitra.base.MyApplication
import com.melvitra.base.PreferenceId
import com.melvitra.base.PreferenceStorage
import com.melvitra.base.RecyclerAdapter
import com.melvitra.base.RewardAdDialog
import com.melvitra.base.TimeUtil
import com.melvitra.base.Utils
import com.melvitra.base.networkManager.PangleInterstitialManger
import com.melvitra.base.networkManager.PangleRewardManager
import com.melvitra.base.networkManager.UnityRewardManager
import com.unity3d.ads.UnityAds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.TimeZone
import kotlin.concurrent.thread

class AdRulesTest : AppTest() {
    /**
     * Started lazily through Host, so a test that never touches it launches no Activity.
     */
    private val activity: Activity by lazy { Host.start(Activity::class.java) }

    /**
     * After the reset the remote-removal flag is on and the other three flags are off, so clearing
     * this one is enough to let ads show.
     */
    private fun adsOn() = userDefaults.setIsFirebaseRemoveAds(false)

    @Test
    fun adsShowOnlyWhileAllFourFlagsAreOff() {
        assertFalse("the remote flag starts on", AdManage.isCanShowAd(app))
        adsOn()
        assertTrue(AdManage.isCanShowAd(app))
        // Turns each flag on alone and then off again, which proves that any single flag blocks
        // ads and leaves all four off before the next flag is tried.
        listOf<(Boolean) -> Unit>(userDefaults::setIsPremiumUser, userDefaults::setIsRemoveAdsForever,
            userDefaults::setIsRemoveAdsTemporary, userDefaults::setIsFirebaseRemoveAds).forEach { flag ->
            flag(true)
            assertFalse(AdManage.isCanShowAd(app))
            flag(false)
        }
    }

    @Test
    fun theRemoteSwitchIsOffForGooglePlayAndFollowsAdVersionSwitchElsewhere() {
        // Under the Google Play store value the switch is not applied: the same "1,0" that removes
        // ads for Amazon below leaves the flag off here.
        FirebaseRemoteConfig.getInstance().setValuesForTest(mapOf("ad_version_switch" to "1,0"))
        userDefaults.setUserPkgFrom(AdManage.store_gp)
        AdManage.checkFirebaseRemoteAdSwitch(activity)
        Host.idle()
        assertFalse(userDefaults.isFirebaseRemoveAds)

        userDefaults.setUserPkgFrom(AdManage.store_amazon)
        // Each pair is a remote value and the flag it must leave behind. The second "6,0" comes
        // after "" has cleared the flag, so it shows the flag is set again on every check, not
        // just once. Host.idle lets the fetch callback run before the flag is read.
        for ((value, removesAds) in listOf("120,0" to false, "6,0" to true, "" to false, "6,0" to true,
                "beta,0" to false, "120,1" to false, "1,0" to true)) {
            FirebaseRemoteConfig.getInstance().setValuesForTest(mapOf("ad_version_switch" to value))
            AdManage.checkFirebaseRemoteAdSwitch(activity)
            Host.idle()
            assertEquals(value, removesAds, userDefaults.isFirebaseRemoveAds)
        }
        // With the remote values reset there is nothing fetched, so the flag has to keep the true
        // it got from the last "1,0" entry.
        FirebaseRemoteConfig.resetForTest()
        AdManage.checkFirebaseRemoteAdSwitch(activity)
        Host.idle()
        assertTrue("an offline fetch keeps the flag", userDefaults.isFirebaseRemoveAds)
    }

    @Test
    fun theAdFreeDayEndsAfterTwentyFourHours() {
        userDefaults.setIsRemoveAdsTemporary(true)
        // A start 24 h minus one minute ago is still inside the day, so the check leaves the flag
        // on.
        userDefaults.setRemoveAdsStartTime(System.currentTimeMillis() - TimeUtil.DAY_IN_MILLIS + 60_000)
        Utils.checkIsRemoveAdsAvailable(app)
        assertTrue(userDefaults.isRemoveAdsTemporary)
        // One minute past 24 h the check clears the flag and also zeroes the stored start time.
        userDefaults.setRemoveAdsStartTime(System.currentTimeMillis() - TimeUtil.DAY_IN_MILLIS - 60_000)
        Utils.checkIsRemoveAdsAvailable(app)
        assertFalse(userDefaults.isRemoveAdsTemporary)
        assertEquals(0L, userDefaults.removeAdsStartTime)
    }

    @Test
    fun theInterstitialFallsBackToMoPubOrAppLovinAndStaysReadyOnceLoaded() {
        // With no Pangle fill the manager falls back. MoPub is not initialised yet, so it builds
        // an AppLovin manager, whose fill is switched on, and no MoPub manager.
        val withoutMoPub = PangleInterstitialManger(activity, AdManage.pangle_splashInterstitialAd, AdManage.mopub_splashInterstitialAd)
        AppLovinSdk.fillForTest = true
        withoutMoPub.loadPangleInterstitialAd()
        // 900 ms of idling gives the failed Pangle load and the fallback load time to finish.
        Host.idle(900)
        assertNull(withoutMoPub.mMopubInterstitialManager)
        assertTrue(withoutMoPub.isInterstitialAdCanShow)
        // Clearing the AppLovin manager's own ready flag leaves isInterstitialAdCanShow true, so
        // readiness stays set once a load has succeeded.
        withoutMoPub.mApplovinInterstitialManager.isAdCanShow = false
        assertTrue("latched", withoutMoPub.isInterstitialAdCanShow)

        // AdInit.init is the only change before the second manager. After it, the fallback is
        // MoPub, no AppLovin manager is made even though AppLovin fill is still on, and with no
        // MoPub fill nothing is ready.
        AdInit.init(activity)
        Host.idle()
        val withMoPub = PangleInterstitialManger(activity, AdManage.pangle_splashInterstitialAd, AdManage.mopub_splashInterstitialAd)
        withMoPub.loadPangleInterstitialAd()
        Host.idle(900)
        assertNotNull(withMoPub.mMopubInterstitialManager)
        assertNull(withMoPub.mApplovinInterstitialManager)
        assertFalse(withMoPub.isInterstitialAdCanShow)
    }

    @Test
    fun aLoadedPangleInterstitialIsTheOneShown() {
        // With Pangle fill on, the Pangle load itself succeeds and no fallback is involved.
        TTAdSdk.fillForTest = true
        val manager = PangleInterstitialManger(activity, AdManage.pangle_splashInterstitialAd, AdManage.mopub_splashInterstitialAd)
        manager.loadPangleInterstitialAd()
        Host.idle()
        assertTrue(manager.isInterstitialAdCanShow)
        manager.showPangleInterstitialAD()
        // The loaded ad sits in a private field, read here by reflection to check that this very
        // ad was shown.
        val ad = PangleInterstitialManger::class.java.getDeclaredField("mttFullScreenVideoAd").apply { isAccessible = true }.get(manager)
        assertTrue((ad as TTFullScreenVideoAd).isShownForTest)
    }

    @Test
    fun aPangleRewardIsGivenOnlyOnceVerifiedAndClosed() {
        TTAdSdk.fillForTest = true
        val dialog = RewardAdDialog(activity)
        val manager = PangleRewardManager(activity, AdManage.pangle_rewardedAd, dialog)
        manager.loadPangleRewardAd()
        Host.idle()
        assertTrue(manager.isPangleRewardedAdLoad)
        dialog.isReadyToPlayRewardAd = true
        manager.showPangleRewardAd()
        // Three main-looper tasks are enough for the reward to be verified but not for the close
        // to be handled. The reward is granted only when Host.idle runs the close, which also
        // clears the dialog's ready flag.
        repeat(3) { shadowOf(Looper.getMainLooper()).runOneTask() }
        assertTrue(manager.rewardVerify)
        assertFalse("not before the close", userDefaults.isRemoveAdsTemporary)
        Host.idle()
        assertTrue(userDefaults.isRemoveAdsTemporary)
        assertFalse(dialog.isReadyToPlayRewardAd)

        // Closing uses up the ad. A new load with the dialog marked ready again shows the fresh ad
        // straight away and grants the reward without a separate show call.
        assertFalse("a closed ad is used up", manager.isPangleRewardedAdLoad)
        userDefaults.setIsRemoveAdsTemporary(false)
        dialog.isReadyToPlayRewardAd = true
        manager.loadPangleRewardAd()
        Host.idle()
        assertTrue(userDefaults.isRemoveAdsTemporary)
    }

    /**
     * No network has fill, so every fallback fails. The dialog starts in its loading state and
     * must come back as "Unlock", clickable and not ready, with a failure toast and no reward.
     */
    @Test
    fun aRewardThatFailsEverywhereResetsTheDialog() {
        val dialog = RewardAdDialog(activity)
        dialog.isReadyToPlayRewardAd = true
        dialog.unlockText.text = "Loading..."
        dialog.watchBtn.isClickable = false
        val manager = PangleRewardManager(activity, AdManage.pangle_rewardedAd, dialog)
        manager.loadPangleRewardAd()
        Host.idle()
        assertEquals("Unlock", dialog.unlockText.text)
        assertTrue(dialog.watchBtn.isClickable)
        assertFalse(dialog.isReadyToPlayRewardAd)
        assertEquals("Fail to load ad", ShadowToast.getTextOfLatestToast())
        assertFalse(userDefaults.isRemoveAdsTemporary)
        // A second failed load must add exactly one toast, however many networks were tried.
        val toasts = ShadowToast.shownToastCount()
        manager.loadPangleRewardAd()
        Host.idle()
        assertEquals("one toast a failure", toasts + 1, ShadowToast.shownToastCount())
    }

    @Test
    fun aCompletedUnityVideoGivesTheReward() {
        // With the reward placement ready and the dialog marked ready, loading is enough to play
        // the video and grant the ad-free day with the enjoy_ad_free toast.
        UnityAds.readyPlacementForTest = AdManage.unity_rewardedAd
        val dialog = RewardAdDialog(activity)
        dialog.isReadyToPlayRewardAd = true
        UnityRewardManager(activity, AdManage.unity_rewardedAd, dialog).loadUnityRewardAd()
        Host.idle()
        assertTrue(userDefaults.isRemoveAdsTemporary)
        assertEquals(app.getString(R.string.enjoy_ad_free), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theAppOpenAdIsFreshForFourHoursAndNotLoadedWhileAdsAreOff() {
        // Ads must be on here; the premium case below shows that fetchAd loads nothing while they
        // are off.
        adsOn()
        AppOpenAd.fillForTest = true
        val manager = AppOpenManager(app as MyApplication)
        manager.fetchAd()
        Host.idle()
        assertTrue(manager.isAdAvailable)
        // loadTime is private. Moving it 4 h and one minute back makes the loaded ad stale, so
        // isAdAvailable turns false without a new fetch.
        AppOpenManager::class.java.getDeclaredField("loadTime").apply { isAccessible = true }
            .setLong(manager, System.currentTimeMillis() - 4 * TimeUtil.HOUR_IN_MILLIS - 60_000)
        assertFalse(manager.isAdAvailable)

        userDefaults.setIsPremiumUser(true)
        val adsOff = AppOpenManager(app as MyApplication)
        adsOff.fetchAd()
        Host.idle()
        assertFalse(adsOff.isAdAvailable)
    }

    @Test
    fun installDaysCountFromTheFirstRecordedInstall() {
        // The stored first install lies 3 days and one minute back. checkSetFirstInstallTime keeps
        // that value, so day 3 counts as reached while the app is still before day 4.
        PreferenceStorage.getGlobalSp().edit()
            .putLong(PreferenceId.FIRST_INSTALL_MILLIS, System.currentTimeMillis() - 3 * TimeUtil.DAY_IN_MILLIS - 60_000).commit()
        Utils.checkSetFirstInstallTime()
        assertTrue(Utils.isInstallDaysAfter(3))
        assertFalse(Utils.isInstallDaysBefore(3))
        assertTrue(Utils.isInstallDaysBefore(4))
        assertEquals(6, Utils.getVersionCode(app))
    }

    @Test
    fun timesAreFormattedAndCountedInDays() {
        // 3_725_000 ms is 3725 s, that is 1 h 2 m 5 s. For 65_999 ms the sub-second part and the
        // zero hours are dropped, giving "1m 5s".
        assertEquals("1h 2m 5s", TimeUtil.getMillisToTimeStr(3_725_000))
        assertEquals("1m 5s", TimeUtil.getMillisToTimeStr(65_999))
        val zone = TimeZone.getDefault()
        // At GMT+2 an instant 23 h after the epoch is already 01:00 of the next day, so a result
        // of 1 shows dayFrom1970 counts in the default zone. The zone is put back afterwards
        // because every test shares one JVM.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+02:00"))
        assertEquals(1, TimeUtil.dayFrom1970(TimeUtil.DAY_IN_MILLIS - TimeUtil.HOUR_IN_MILLIS))
        TimeZone.setDefault(zone)
    }

    @Test
    fun theRecyclerAdapterShowsOneRowPerStringAndWorkPostedFromAnyThreadRunsOnMain() {
        // Two strings give two rows. Binding position 1 puts the second string into the row's
        // TextView, which is the holder's whole item view.
        val adapter = RecyclerAdapter(activity, arrayListOf("one", "two"))
        val holder = adapter.onCreateViewHolder(FrameLayout(activity), 0)
        adapter.onBindViewHolder(holder, 1)
        assertEquals(2, adapter.itemCount)
        assertEquals("two", (holder.itemView as TextView).text)

        var ranOnMain = false
        // join makes sure the post was made from a background thread before idling. Host.idle(100)
        // then covers the 100 ms delay, and the flag records that the runnable ran on the main
        // looper.
        thread { MainThreadRunner.postDelay({ ranOnMain = Looper.myLooper() == Looper.getMainLooper() }, 100) }.join()
        Host.idle(100)
        assertTrue(ranOnMain)
    }
}
