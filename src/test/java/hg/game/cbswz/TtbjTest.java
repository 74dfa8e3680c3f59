/*
 * Robolectric tests of the ttbj game activity running against the stub ad and analytics libraries.
 * Those stubs post their callbacks to the paused main looper, so each test advances it with idle
 * before checking results. ShadowTtbj replaces ttbj's calls into the game and records them in a
 * static list that the asserts compare. Before each test, static state is reset and a fresh
 * activity is set up; afterwards, 20 s of looper time drain pending timers. Ad objects are swapped
 * by reflection to force the not-loaded and fallback paths.
 */
package hg.game.cbswz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.PowerManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.reward.RewardedVideoAd;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

/**
 * Config registers ShadowTtbj, so every ttbj built here sends onPaySuccess and onReward to the
 * recorder below instead of the game.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TtbjTest.ShadowTtbj.class)
public class TtbjTest {
    /** Records what reaches the game's C++ through ttbj's natives. */
    @Implements(ttbj.class)
    public static class ShadowTtbj extends ShadowActivity {
        /**
         * This list is static and shared across tests, so launch clears it. Entries keep call
         * order, each written as the method name, a space and the argument, e.g. onReward 0.
         */
        static final List<String> toGame = new ArrayList<>();

        @Implementation
        protected static void onPaySuccess(int id) {
            toGame.add("onPaySuccess " + id);
        }

        @Implementation
        protected static void onReward(int type) {
            toGame.add("onReward " + type);
        }
    }

    private ActivityController<ttbj> controller;
    private ttbj activity;

    /**
     * Static fields of ttbj and toGame can survive an earlier test, so they are reset before
     * setup, which creates, starts and resumes the activity and makes it visible.
     */
    @Before
    public void launch() {
        ShadowTtbj.toGame.clear();
        ttbj.mAdmobBannerLoaded = false;
        controller = Robolectric.buildActivity(ttbj.class).setup();
        activity = controller.get();
        idle(0);
    }

    @After
    public void finishPendingTimers() {
        // Running 20 s of looper time makes delayed tasks, such as the 10 s banner hide the tests
        // expect, fire now instead of lingering past the test.
        idle(20000);
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /**
     * Child 0 of the content view is the game view, so the scan starts at 1. Each later child is
     * cast to a ViewGroup and its first child is checked, and the last AdView found wins. E.g.
     * children [game, box(AdView A), box(Facebook view), box(AdView B)] give B; with none, the
     * result is null.
     */
    private AdView lastAdmobBanner() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        AdView banner = null;
        for (int i = 1; i < content.getChildCount(); i++) {
            View child = ((ViewGroup) content.getChildAt(i)).getChildAt(0);
            banner = child instanceof AdView ? (AdView) child : banner;
        }
        return banner;
    }

    /**
     * Replaces a private static field of ttbj, looked up by name, so a test can plant an ad that
     * never loaded. A wrong name throws NoSuchFieldException.
     */
    private static void setStatic(String name, Object value) throws Exception {
        Field field = ttbj.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    private static int rule(View view, int verb) {
        return ((RelativeLayout.LayoutParams) view.getLayoutParams()).getRule(verb);
    }

    @Test
    public void launchShowsGameFullScreenLogsEntryAndAddsHiddenBanners() {
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
        assertTrue(logs("FirebaseAnalytics").contains("Logging event: EasySender Action=进入游戏"));
        assertEquals(View.GONE, lastAdmobBanner().getVisibility());
        assertTrue(ttbj.mFBBannerLoaded);
        assertEquals(View.GONE, ttbj.mFacebookBanner.getVisibility());
        assertEquals(RelativeLayout.TRUE, rule(ttbj.mFacebookBanner, RelativeLayout.ALIGN_PARENT_BOTTOM));
        assertTrue(logs("").contains("==========onUnityAdsReady===video"));

        // The test expects this same lock, the latest one created, to be released on pause and
        // held again on resume.
        PowerManager.WakeLock screenOn = ShadowPowerManager.getLatestWakeLock();
        assertTrue(screenOn.isHeld());
        controller.pause();
        assertFalse(screenOn.isHeld());
        controller.resume();
        assertTrue(screenOn.isHeld());
    }

    @Test
    public void defrayGrantsTheItemAtOnceInTestMode() {
        // In test mode the purchase of id 5 must reach the game at once, with both pending payment
        // fields back at -1.
        ttbj.defray(5);
        assertEquals(List.of("onPaySuccess 5"), ShadowTtbj.toGame);
        assertEquals(-1, ttbj.C_PayIndex);
        assertEquals(-1, ttbj.iD);
    }

    @Test
    public void mainBannerShowsAtTopForTenSecondsAndIgnoresCallsWhileShown() {
        AdView banner = lastAdmobBanner();
        ttbj.showMainBannerAD();
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(RelativeLayout.TRUE, rule(banner, RelativeLayout.ALIGN_PARENT_TOP));
        assertEquals(0, rule(banner, RelativeLayout.ALIGN_PARENT_BOTTOM));
        // Timeline: the banner shows at 0 s with a hide due at 10 s, and the call at 5 s is
        // ignored, so it hides at 10 s. It shows again at 10 s, due to hide at 20 s. A timer from
        // the 5 s call would have hidden it at 15 s, so being visible at 17 s proves none was set.
        idle(5000);
        ttbj.showMainBannerAD(); // shown already: no second 10 s timer
        idle(5000);
        assertEquals(View.GONE, banner.getVisibility());
        ttbj.showMainBannerAD();
        idle(7000); // past where an ignored call's timer would have hidden it
        assertEquals(View.VISIBLE, banner.getVisibility());

        ttbj.mFacebookBanner.setVisibility(View.VISIBLE);
        ttbj.removeBannerAD();
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(View.GONE, ttbj.mFacebookBanner.getVisibility());
    }

    @Test
    public void mainBannerCalledBeforeLoadLoadsItAndShowsItAtTop() {
        AdView first = lastAdmobBanner();
        // Clearing the flag sends showMainBannerAD down its load path. After the posted loads run,
        // a new AdView, not the one from launch, must be the visible top banner.
        ttbj.mAdmobBannerLoaded = false;
        ttbj.showMainBannerAD();
        ttbj.showMainBannerAD(); // a second load before the first finishes
        idle(0);
        AdView banner = lastAdmobBanner();
        assertNotEquals(first, banner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(RelativeLayout.TRUE, rule(banner, RelativeLayout.ALIGN_PARENT_TOP));
    }

    @Test
    public void rewardedVideoRewardsTheGameAndLoadsTheNext() {
        // Clearing the log means only this show's admob messages are compared. The dialog appears
        // synchronously, while the stub reports opened through closed only on idle(0), and the
        // reward must be logged before the next video's load report.
        ShadowLog.clear();
        ttbj.showRewardAD(0);
        assertTrue(ttbj.mProgressDlg.isShowing());
        idle(0);
        assertEquals(List.of("onReward 0"), ShadowTtbj.toGame);
        assertEquals("+500 Golds, +5 Diamond", ShadowToast.getTextOfLatestToast());
        assertFalse(ttbj.mProgressDlg.isShowing());
        assertEquals(List.of("onRewarded", "reward loaded"), logs("admob"));
    }

    @Test
    public void rewardedVideoNotLoadedOrAskedAgainWithin15sShowsNoAds() throws Exception {
        String noAds = activity.getString(game.lh.zombiehunter.R.string.no_ads);
        // A fresh RewardedVideoAd has never loaded, so isLoaded is false and the no-ads path runs.
        // The reward loaded log after idle(0) shows that a load was still requested.
        setStatic("mAdmobRewardedVideoAd", new RewardedVideoAd()); // none loaded
        ShadowLog.clear();
        ttbj.showRewardAD(0);
        assertEquals(noAds, ShadowToast.getTextOfLatestToast());
        assertFalse(ttbj.mProgressDlg.isShowing());
        idle(0);
        assertEquals(List.of("reward loaded"), logs("admob"));

        ShadowToast.reset();
        ttbj.showRewardAD(0); // loaded now, but within 15 s of the last call
        assertEquals(noAds, ShadowToast.getTextOfLatestToast());
        assertFalse(ttbj.mProgressDlg.isShowing());
        assertEquals(List.of(), ShadowTtbj.toGame);
    }

    @Test
    public void fullScreenAdShowsOneLoadedInterstitialAtATimeAndAgainAfterClose() {
        ShadowLog.clear();
        ttbj.showFullScreenAD(0, 0, 0, true);
        // Only the next queued task runs, so the stub's posted opened and closed callbacks are
        // still pending when the second call arrives.
        shadowOf(Looper.getMainLooper()).runOneTask(); // 100 ms later the AdMob interstitial shows
        ttbj.showFullScreenAD(0, 0, 0, true); // while it shows: nothing
        idle(1000);
        assertTrue(ShadowToast.showedToast("Ad opened"));
        assertTrue(ShadowToast.showedToast("Ad closed"));
        assertEquals(1, Collections.frequency(logs("Ads FullAds"), "admob fuulAds onAdLoaded")); // the next one
        ttbj.showFullScreenAD(0, 0, 0, true);
        idle(1000);
        assertEquals(2, Collections.frequency(logs("Ads FullAds"), "admob fuulAds onAdLoaded"));
    }

    @Test
    public void fullScreenAdFallsBackToUnityAndAdsShowAgainAfterItFinishes() throws Exception {
        // AdMob never loads, and the empty placement id makes the Facebook stub report onError, so
        // Unity is the path left. Entry 1 of the UnityAds log is its finish report.
        setStatic("mAmobFullAds", new InterstitialAd(activity)); // none loaded
        setStatic("mFbFullAds", new com.facebook.ads.InterstitialAd(activity, ""));
        ShadowLog.clear();
        ttbj.showFullScreenAD(0, 0, 0, true);
        idle(100);
        assertTrue(logs("UnityAds").get(1).endsWith(" - COMPLETED"));
        ttbj.showRewardAD(0);
        idle(0);
        assertEquals(List.of("onReward 0"), ShadowTtbj.toGame);
    }

    @Test
    public void unityReadyAfterAFullScreenRequestShowsAUnityPlacement() {
        // A second activity is only created, so any ready report it queues is delivered by idle(0)
        // after the full-screen request below.
        Robolectric.buildActivity(ttbj.class).create();
        ShadowLog.clear();
        ttbj.showFullScreenAD(0, 0, 0, true);
        idle(0);
        List<String> unity = logs("UnityAds");
        // E.g. onUnityAdsStart: interstitial_2 must be followed by onUnityAdsFinish:
        // interstitial_2 - COMPLETED.
        assertTrue(unity.toString(), unity.get(0).matches("onUnityAdsStart: interstitial_[0-3]"));
        assertEquals(unity.get(0).replace("Start", "Finish") + " - COMPLETED", unity.get(1));
    }

    @Test
    public void analyticsLogsEasySenderEventsOnlyAfterOneInit() {
        // Nulling mFirebase undoes the init from launch. The first event must then be dropped, and
        // only one of the two init calls may initialize MobileAds.
        Analytics.mFirebase = null;
        ShadowLog.clear();
        Analytics.logEvent(activity, "before init");
        Analytics.init(activity);
        Analytics.init(activity);
        Analytics.logEvent(activity, "after init");
        assertEquals(List.of("initialize ca-app-pub-0000000000000000~0000000000"), logs("MobileAds"));
        assertEquals(List.of("Logging event: EasySender Action=after init"), logs("FirebaseAnalytics"));
    }
}
