/*
 * Hosts the Cocos2d-x game activity and connects the native game library to payments and ads:
 * native code calls the static methods here, and results go back through native callbacks such as
 * onPaySuccess and onReward. onCreate stores the activity in the static data field, which the
 * static helpers use to reach the UI thread, so they must not run before onCreate has set it.
 * AdMob banners, interstitials and rewarded video, Facebook banners and interstitials, and Unity
 * Ads are all set up at startup. AdMob and Facebook interstitials and the AdMob rewarded video are
 * reloaded after each close. The shared bShowing flag lets only one full-screen or rewarded ad
 * start at a time, and each network's close or finish callback clears it.
 */
package hg.game.cbswz;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.core.log.DeviceLog;

import ej.easyjoy.soldier.R;

import java.util.Timer;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

/**
 * The activity is used through the static data reference, so the static methods below act on
 * whichever instance last ran onCreate.
 */
public class ttbj extends Cocos2dxActivity {
    /**
     * Holds the raw id passed to defray, which is later reported to native code. reset sets it
     * back to -1.
     */
    public static int C_PayIndex;
    public static String IMSI;
    public static int SDKType;
    /**
     * Set in onCreate and read by nearly every static helper for runOnUiThread, getString and
     * addContentView.
     */
    public static ttbj data;
    /**
     * Stays false in the shown code; Unity readiness is checked through UnityAds.isReady instead.
     */
    private static boolean bUnityReady;
    /**
     * Set by defray to the product index, capped to 9 for ids above 12. reset sets it back to -1.
     */
    public static int iD;
    private static AdView mAdmobBanner;
    private static RewardedVideoAd mAdmobRewardedVideoAd;
    private static InterstitialAd mAmobFullAds;
    public static boolean mFBBannerLoaded;
    private static com.facebook.ads.RewardedVideoAd mFBRewardedVideoAd;
    public static com.facebook.ads.AdView mFacebookBanner;
    private static com.facebook.ads.InterstitialAd mFbFullAds;
    public static FirebaseAnalytics mFirebase;
    public static boolean mInmobiBannerLoaded;
    static CustomProgressDialog mProgressDlg;
    private static Timer mTimer;
    public static boolean m_InmobiFullScene;
    public static boolean m_IsStarShowFullSceneAD;
    public static boolean m_LoadedFullScene;
    public static boolean m_LoadedFullSceneForTimer;
    public static int[] m_ShowFullSceneAdType;
    public static boolean m_ToFullSceneAd;
    private static int m_full_ads_id;
    /**
     * Parallel to payPointPrice, payPointDesc and payPointName: entry i of each array describes
     * the same product. Each array has 13 entries, indices 0 to 12, which matches the id > 12 cap
     * in defray.
     */
    public static String[] payPointID = {
            "293c6e3391a84085815452321616ccbe",
            "eefd03fec9f04bb981132101b9e62ad9",
            "89ebd8ddcaac49d4b9cedc12436e6296",
            "78e5b2c4808045e1818d781b37d2d0c3",
            "88b2163dda234989bf6c5f8de669e8da",
            "a172c7e192584d7f8e603da899af2134",
            "4552c5564bca455aa761e5428712b930",
            "6a595521ae4b4f259ace31acf226665c",
            "adc9649bc9e04df78d780b3ca9a822fe",
            "6713f4bb25954d1fb3dc8dff7ca48ada",
            "e589e3d5d5414baf9cfdab95a112f364",
            "08b0f0db345c432296f894eea8b44a18",
            "14c11a130e69490684a2e5e3c7722865"
    };
    public static int[] payPointPrice = {10, 10, 10, 6, 6, 8, 10, 2, 4, 8, 8, 6, 4};
    public static String[] payPointDesc = {"New player gift", "Lucky gift", "Super gift", "Resurrect", "6000 golds", "8000 golds", "10000 golds", "10 diamonds", "20 diamonds", "40 diamonds", "Weapon package", "Top level", "Unlock New Scene"};
    public static String[] payPointName = {"\ufffd\u05f3\ufffd\ufffd\ufffd\ufffd", "\ufffd\ufffd\ufffd\u02f4\ufffd\ufffd\ufffd\ufffd", "\ufffd\ufffd\u02ec\ufffd\ufffd\ufffd\ufffd\ufffd", "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u03f7", "6000\ufffd\ufffd\ufffd", "8000\ufffd\ufffd\ufffd", "10000\ufffd\ufffd\ufffd", "10\ufffd\ufffd\u02af", "20\ufffd\ufffd\u02af", "40\ufffd\ufffd\u02af", "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd", "\u04bb\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd", "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd"};
    public static String GamePackageName = "com.ibingo.bjjs";
    public static boolean bIsBilling = false;
    /**
     * While true, defray reports every purchase as successful straight away.
     */
    public static boolean ISTEST = true;
    /**
     * Shared gate for full-screen and rewarded ads. It is set just before an ad is shown and
     * cleared by the AdMob interstitial close, Facebook interstitial dismiss, Unity finish and
     * rewarded-video close callbacks. showFullScreenAD returns early while it is set.
     */
    private static boolean bShowing = false;
    public static String mChannleID = "(ali)";
    public static boolean mAdmobBannerLoaded = false;
    /**
     * When not -1, it forces the first slot of the type array that showFullScreenAD builds.
     * Otherwise that slot is random.
     */
    private static int mAds_only = -1;
    /**
     * Set by showFullScreenAD so that a later Unity ready callback shows one Unity ad and clears
     * the flag.
     */
    private static boolean bshowafterinit = false;
    /**
     * Created when the class is initialised. All delayed banner, reward-throttle and interstitial
     * work is posted through it.
     */
    static Handler mGlobeHandler = new Handler();
    /**
     * True while the main banner is on screen; showMainBannerAD returns early while it is set.
     */
    private static boolean mbBannerShow = false;
    /**
     * Asks the next AdMob banner onAdLoaded to place the banner at the top. It is set when
     * showMainBannerAD finds no loaded banner.
     */
    private static boolean mbshowAfterInitMain = false;
    private static boolean mbshowAfterInitLevel = false;
    /**
     * removeBannerAD cancels any pending posts of this exact Runnable instance through
     * removeCallbacks.
     */
    static Runnable bannerRun = new Runnable() {
        @Override
        public void run() {
            removeBannerAD();
        }
    };
    /**
     * Throttle for rewarded ads. It is cleared when a reward request is accepted and set again 15
     * seconds later by a posted Runnable.
     */
    private static boolean mBreward = true;
    PowerManager.WakeLock mWakeLock;

    /**
     * Drives Unity Ads from its callbacks. A ready event runs a deferred show requested by
     * showFullScreenAD, and a finish event releases the bShowing gate.
     */
    private class UnityAdsListener implements IUnityAdsListener {

        @Override
        public void onUnityAdsReady(String placementId) {
            Log.i("","==========onUnityAdsReady==="+placementId);
            // The flag is cleared before showUnity, so repeated ready events for other placements
            // do not show a second ad.
            if(bshowafterinit){
                bshowafterinit = false;
                showUnity();
            }
        }
        @Override
        public void onUnityAdsStart(String placementId) {
            DeviceLog.debug("onUnityAdsStart: " + placementId);
            Log.i("","==========onUnityAdsStart==="+placementId);
        }
        @Override
        public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
            DeviceLog.debug("onUnityAdsFinish: " + placementId + " - " + result);
            Log.i("","==========onUnityAdsFinish==="+placementId+"===result==="+result);
            // Unity ads reach this callback whether completed, skipped or errored, so the gate is
            // released in each case.
            bShowing = false;
        }
        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
            DeviceLog.debug("onUnityAdsError: " + error + " - " + message);
            Log.i("","==========onUnityAdsError==="+error.toString()+"===message==="+message);
        }
        private void toast(String callback, String msg) {
        }
    }

    static {
        // The native game library must be loaded before any of the native methods below are
        // called; the static initialiser runs when the class is first used.
        System.loadLibrary("cocos2dcpp");
    }

    /**
     * The native methods are implemented in the cocos2dcpp library and hand payment and reward
     * results back to the game.
     */
    public static native void onGameResume();

    public static native void onPayFails(int paramInt);

    public static native void onPaySuccess(int paramInt);

    public static native void onReward(int paramInt);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window flags are set before super.onCreate, so the fullscreen mode applies before the
        // Cocos2d-x content view is built.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        // data must be set before the init calls below, since each of them uses it to reach the UI
        // thread and resources.
        data = this;
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE); //获取系统服务POWER_SERVICE，返回一个 PowerManager 对象
        // A screen-bright wake lock keeps the display on during play. It is acquired here,
        // released in onPause and taken again in onResume if it is not held.
        this.mWakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "XYTEST");
        mWakeLock.acquire();

        m_ToFullSceneAd = false;
        m_IsStarShowFullSceneAD = true;
        Analytics.init(this);
        Analytics.logEvent(this, "进入游戏");
        // The dialog is created before the ad set-up, because showRewardAD shows it and the
        // rewarded-video close callback dismisses it.
        mProgressDlg = CustomProgressDialog.createDialog(data);

        initAdmobBanner();
        initFaceBookBanner();
        initRewardAD();
        initAdmobInter();
        initFaceBookInter();
        initUnityAds();

        mFirebase = FirebaseAnalytics.getInstance(this);
    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // Requests an RGB565 surface with no alpha, a 16-bit depth buffer and an 8-bit stencil
        // buffer.
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

        return glSurfaceView;
    }

    public static void SetFlurryEvent(int LevelCount) {
    }

    /**
     * Entry point for a purchase request from the game. The raw id is kept in C_PayIndex, and iD
     * is capped: id 15 gives iD 9 and C_PayIndex 15, while id 4 gives both 4. In test mode the
     * native success callback gets the raw id, the indices are then reset to -1, and showToast(0)
     * shows nothing.
     */
    static void defray(final int id) {
        System.out.println("hg.game.cbswzpay ..." + iD + bIsBilling + ISTEST);
        C_PayIndex = id;
        if (id > 12) {
            iD = 9;
        } else {
            iD = id;
        }
        data.runOnUiThread(new Runnable() {
            public void run() {
                if (ISTEST) {
                    onPaySuccess(C_PayIndex);
                    reset();
                    showToast(0);
                } else {
                    new Intent();
                }
            }
        });
    }

    public static native void OnPayCancel(int paramInt);

    public static native void OnPayError();

    public static void reset() {
        iD = -1;
        C_PayIndex = -1;
    }

    public void showProductID() {
    }

    /**
     * Maps a message code to a toast on the UI thread. 0 shows nothing, 1 and 2 show +400 golds, 3
     * is the rewarded-video payout, and 4 shows the no_ads string used when no rewarded ad can be
     * shown.
     */
    static void showToast(final int index) {
        data.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (index == 0) {
                } else if (index == 1) {
                    Toast.makeText(data, "+400 Golds", 1000).show();
                } else if (index == 2) {
                    Toast.makeText(data, "+400 Golds", 1000).show();
                } else if (index == 3) {
                    Toast.makeText(data, "+500 Golds, +5 Diamond", 1000).show();
                } else if (index == 4) {
                    Toast.makeText(data, data.getString(game.lh.zombiehunter.R.string.no_ads), 1000).show();
                }
            }
        });
    }

    public static int getRandNum() {
        return 0;
    }

    /**
     * Always sets SDKType to 3 and returns it, so the game sees the same payment backend on every
     * call.
     */
    public static int getPaySDK() {
        SDKType = 3;
        return SDKType;
    }

    public static void showBannerAD() {

    }

    /**
     * Shows the AdMob banner at the top centre for about ten seconds. If no banner has loaded yet,
     * it marks mbshowAfterInitMain and starts a load, so onAdLoaded places the banner at the top
     * when it arrives. The 10000 ms timer is posted whether or not the banner was visible.
     */
    public static void showMainBannerAD() {

        System.out.println("ads log showBannerAD");
        if (mbBannerShow)
            return;
        data.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mAdmobBannerLoaded) {
                    mbBannerShow = true;

                    // The banner already sits in the RelativeLayout that onAdLoaded created, so
                    // its existing params can be changed in place; removing the bottom rule first
                    // keeps the top and bottom rules from conflicting.
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mAdmobBanner.getLayoutParams();
                    params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                    params.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
                    mAdmobBanner.setVisibility(View.VISIBLE);

                    Log.i("Ads banner", "admob banner show");
                } else {
                    mbshowAfterInitMain = true;
                    initAdmobBanner();
                }
            }
        });

        mGlobeHandler.postDelayed(new Runnable() {


            public void run() {

                removeBannerAD();
                mbBannerShow = false;
            }


        }, 10000);
    }

    public static void showVedioAD() {
    }

    /**
     * Hides both banner views instead of removing them, so a later show only needs to change
     * visibility and layout rules. The null checks cover calls made before the banners are
     * created.
     */
    public static void removeBannerAD() {
        data.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mAdmobBanner != null) {
                    mAdmobBanner.setVisibility(View.GONE);
                }
                if (mFacebookBanner != null) {
                    mFacebookBanner.setVisibility(View.GONE);
                }

                mbBannerShow = false;
                mGlobeHandler.removeCallbacks(bannerRun);
            }
        });
    }


    public static void SetEvent(int LevelCount) {
        return;
    }

    @Override
    public void onResume() {
        System.out.println("hg.game.qedmxonResume .... ");
        super.onResume();
        // onPause releases the lock, so it is taken again here; the isHeld check avoids acquiring
        // it twice.
        if (!mWakeLock.isHeld()) mWakeLock.acquire();
    }


    @Override
    public void onPause() {
        System.out.println("hg.game.qedmxonPause .... ");
        super.onPause();
        mWakeLock.release();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Shows an AdMob rewarded video unless another full-screen ad is in progress, in which case
     * the game is resumed at once. Accepted requests start a 15-second window in which later calls
     * show the no-ads toast instead. Example: calls at 0 s and 10 s give one ad attempt and one
     * toast, and a call at 16 s is accepted again.
     */
    public static void showRewardAD(final int type) {

        if (bShowing) {
            resumeGame();
        } else {
            if (mBreward) {
                mBreward = false;
                mGlobeHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mBreward = true;
                    }
                }, 1000 * 15);

                data.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mAdmobRewardedVideoAd.isLoaded()) {
                            // The progress dialog stays up until onRewardedVideoAdClosed dismisses
                            // it.
                            mProgressDlg.show();
                            bShowing = true;

                            mAdmobRewardedVideoAd.show();
                        } else {
                            showToast(4);
                            // An unloaded video starts a fresh load, so a later request within the
                            // next 15 seconds may find it ready.
                            initRewardAD();
                        }
                    }
                });
            } else {
                showToast(4);
                resumeGame();
            }
        }
    }


    public static void resumeGame() {
    }


    /**
     * On Lollipop and later this makes the layout extend under the status and navigation bars,
     * with a transparent status bar and a black navigation bar. The colorResId argument is not
     * read; the colours come from fixed resources.
     */
    public void setWindowStatusBarColor(int colorResId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            //取消透明状态栏和导航栏
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            //绘制系统栏背景
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置状态栏颜色
            window.setStatusBarColor(getResources().getColor(game.lh.zombiehunter.R.color.transparent));
            //设置导航栏颜色
            window.setNavigationBarColor(getResources().getColor(game.lh.zombiehunter.R.color.black));//返回键导航栏颜色

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        }
    }

    @Override
    public void onAttachedToWindow() {

        super.onAttachedToWindow();
        // Runs after the window is attached, so the decor view that the system UI flags apply to
        // exists.
        setWindowStatusBarColor(game.lh.zombiehunter.R.color.black);
    }


    /**
     * Creates and loads the AdMob banner on the UI thread, but only while no banner has loaded.
     * Each call before the first load replaces mAdmobBanner with a new AdView and new listener.
     */
    public static void initAdmobBanner() {
        if (mAdmobBannerLoaded)
            return;
        mAdmobBannerLoaded = false;
        data.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAdmobBanner = new AdView(data);
                mAdmobBanner.setAdUnitId(data.getString(R.string.admob_banner_id));
                mAdmobBanner.setAdSize(AdSize.BANNER);
                mAdmobBanner.setAdListener(new AdListener() {

                    @Override
                    public void onAdLoaded() {


                        super.onAdLoaded();
                        if (mAdmobBanner.getParent() != null)
                            return; // placed by an earlier load
                        RelativeLayout layout_ = new RelativeLayout(data);
                        RelativeLayout.LayoutParams layoutParams_ = new RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.WRAP_CONTENT,
                                RelativeLayout.LayoutParams.WRAP_CONTENT);

                        // The pending request decides where the first loaded banner goes: top for
                        // the main screen, bottom for a level, and hidden when nothing asked for
                        // it. Each request flag is cleared once used.
                        if (mbshowAfterInitMain) {
                            layoutParams_.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
                            layoutParams_.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                            mbshowAfterInitMain = false;
                        } else if (mbshowAfterInitLevel) {
                            layoutParams_.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
                            layoutParams_.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                            mbshowAfterInitLevel = false;
                        } else {
                            mAdmobBanner.setVisibility(View.GONE);
                        }
                        layoutParams_.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);

                        // Each banner gets its own full-screen RelativeLayout overlay on top of
                        // the GL view, so the alignment rules are relative to the whole screen.
                        layout_.addView(mAdmobBanner, layoutParams_);
                        data.addContentView(layout_, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                        // Set only after the view is attached, so showMainBannerAD can rely on
                        // mAdmobBanner having RelativeLayout params once this is true.
                        mAdmobBannerLoaded = true;
                        Log.i("Ads banner", "admob banner onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
                        super.onAdFailedToLoad(i);
                        Log.i("Ads banner", "admob banner onAdFailedToLoad" + " : id = " + data.getString(R.string.admob_banner_id) + "  code = " + i);

                    }

                    @Override
                    public void onAdOpened() {
                    }

                    @Override
                    public void onAdClosed() {
                    }

                    @Override
                    public void onAdLeftApplication() {
                    }
                });

                AdRequest.Builder adRequest = new AdRequest.Builder();
                mAdmobBanner.loadAd(adRequest.build());
            }
        });
    }

    /**
     * Gets the AdMob rewarded-video singleton, attaches the listener and starts a load for the
     * configured unit id. It is called at startup, after a close, and when a show request finds
     * nothing loaded.
     */
    public static void initRewardAD() {
        data.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CustomProgressDialog.createDialog(data);

                if (false) {

                } else {
                    mAdmobRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(data);
                    mAdmobRewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
                        @Override
                        public void onRewardedVideoAdLoaded() {
                            Log.i("admob", "reward loaded");
                        }

                        @Override
                        public void onRewardedVideoAdOpened() {

                        }

                        @Override
                        public void onRewardedVideoStarted() {

                        }

                        @Override
                        public void onRewardedVideoAdClosed() {
                            // Preloads the next video as soon as this one closes, so the next
                            // request can show it without waiting.
                            initRewardAD();
                            bShowing = false;
                            if (mProgressDlg != null) {
                                mProgressDlg.dismiss();
                            }
                            resumeGame();
                        }

                        @Override
                        public void onRewarded(RewardItem rewardItem) {
                            Log.i("admob", "onRewarded");
                            // The native onReward is queued onto the Cocos2d-x GL thread, where
                            // the game logic runs, not called on the UI thread that delivers this
                            // callback.
                            data.runOnGLThread(new Runnable() {
                                public void run() {
                                    onReward(0);
                                }
                            });
                            showToast(3);
                        }

                        @Override
                        public void onRewardedVideoAdLeftApplication() {
                        }

                        @Override
                        public void onRewardedVideoAdFailedToLoad(int i) {
                            Log.i("admob", "onRewarded onRewardedVideoAdFailedToLoad :" + i);
                        }

                        @Override
                        public void onRewardedVideoCompleted() {

                        }
                    });

                    mAdmobRewardedVideoAd.loadAd(data.getString(R.string.admob_reward_id), new AdRequest.Builder().build());
                }
            }
        });


    }

    /**
     * Creates a 320x50 Facebook banner, starts its load and places it bottom-centre in a new
     * full-screen overlay. Each call adds another overlay layout.
     */
    public static void initFaceBookBanner() {
        data.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int _banner_ads_id = R.string.facebook_banner_id;

                mFacebookBanner = new com.facebook.ads.AdView(data, data.getString(_banner_ads_id), com.facebook.ads.AdSize.BANNER_320_50);
                mFacebookBanner.loadAd();

                InterstitialAdListener mAdListener = new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        // Interstitial ad displayed callback
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // Interstitial dismissed callback
                    }

                    @Override
                    public void onError(Ad ad, com.facebook.ads.AdError adError) {
                        // Ad error callback
                        Log.i("ads banner", "facebook load banner code = onError " + adError.getErrorMessage() + "  " + adError.getErrorCode());

                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        Log.i("ads banner", "facebook load banner code = onAdLoaded ");
                        mFBBannerLoaded = true;
                        // The banner is hidden as soon as it loads, so it only appears when some
                        // code makes it visible.
                        mFacebookBanner.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // Ad clicked callback
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        // Ad impression logged callback
                    }
                };
                mFacebookBanner.setAdListener(mAdListener);

                RelativeLayout layout_ = new RelativeLayout(data);
                RelativeLayout.LayoutParams layoutParams_ = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);

                layoutParams_.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                layoutParams_.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);

                layout_.addView(mFacebookBanner, layoutParams_);
                data.addContentView(layout_, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            }
        });

    }

    /**
     * Builds a new AdMob interstitial with one of four unit ids chosen at random, since
     * (int)(Math.random() * 4) gives 0 to 3, and starts its load. It is called at startup, after
     * each close, and when showFullScreenAD finds nothing ready.
     */
    public static void initAdmobInter() {
        data.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                int pos = (int) (Math.random() * 4);
                int _Inter_ads_id = 0;
                switch (pos) {
                    case 0:
                        _Inter_ads_id = R.string.admob_inter_id_0;
                        break;
                    case 1:
                        _Inter_ads_id = R.string.admob_inter_id_1;
                        break;
                    case 2:
                        _Inter_ads_id = R.string.admob_inter_id_2;
                        break;
                    case 3:
                        _Inter_ads_id = R.string.admob_inter_id_3;
                        break;
                    default:
                        _Inter_ads_id = R.string.admob_inter_id_0;
                }
                Log.i("Ads FullAds", "admob fuulAds ID : " + data.getString(_Inter_ads_id));

                mAmobFullAds = new InterstitialAd(data);
                mAmobFullAds.setAdUnitId(data.getString(_Inter_ads_id));
                AdRequest.Builder adRequest = new AdRequest.Builder();
                mAmobFullAds.loadAd(adRequest.build());
                mAmobFullAds.setAdListener(new ToastAdListener(data) {
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        Log.i("Ads FullAds", "admob fuulAds onAdLoaded");
                    }

                    @Override
                    public void onAdOpened() {
                        super.onAdOpened();

                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        super.onAdFailedToLoad(errorCode);

                        Log.i("ads fullads", "admob load fullsecreen code = " + "onError" + " " + errorCode);
                    }

                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        // Loads a new interstitial before the gate is released, so the next
                        // showFullScreenAD call can find one ready.
                        initAdmobInter();
                        bShowing = false;
                    }
                });

            }
        });

    }

    /**
     * Unlike the AdMob version, the random id choice, object creation and load run on the calling
     * thread; only the listener is attached on the UI thread.
     */
    public static void initFaceBookInter() {
        int pos = (int) (Math.random() * 4);
        int _Inter_ads_id = 0;
        switch (pos) {
            case 0:
                _Inter_ads_id = R.string.facebook_inter_id_0;
                break;
            case 1:
                _Inter_ads_id = R.string.facebook_inter_id_1;
                break;
            case 2:
                _Inter_ads_id = R.string.facebook_inter_id_2;
                break;
            case 3:
                _Inter_ads_id = R.string.facebook_inter_id_3;
                break;
            default:
                _Inter_ads_id = R.string.facebook_inter_id_0;
        }
        // The previous interstitial is destroyed before the field is replaced, so only one
        // Facebook interstitial object is kept alive.
        if (mFbFullAds != null)
            mFbFullAds.destroy();
        mFbFullAds = new com.facebook.ads.InterstitialAd(data, data.getString(_Inter_ads_id));

        // Load an ad
        mFbFullAds.loadAd();

        data.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                InterstitialAdListener mInterstitialAdListener = new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        // Interstitial ad displayed callback
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // Interstitial dismissed callback
                        bShowing = false;
                        // Clears the gate and then rebuilds and reloads a fresh interstitial with
                        // a newly chosen id.
                        initFaceBookInter();
                    }

                    @Override
                    public void onError(Ad ad, com.facebook.ads.AdError adError) {
                        // Ad error callback
                        Log.i("Ads FullAds", "facebook load fullads code = onError " + adError.getErrorMessage() + "  " + adError.getErrorCode());

                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        Log.i("Ads FullAds", "facebook load fullads code = onAdLoaded ");
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // Ad clicked callback
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        // Ad impression logged callback
                    }
                };
                mFbFullAds.setAdListener(mInterstitialAdListener);

            }
        });
    }

    /**
     * Shows at most one full-screen ad about 100 ms after the call, unless one is already showing.
     * The type array is rebuilt with only slot 0 set: mAds_only when it is not -1, otherwise 0 to
     * 2 from (int)(Math.random() * 3). Slots 1 to 3 are -1, and the array is published in
     * m_ShowFullSceneAdType.
     */
    public static void showFullScreenAD(int adType1, int adType2, int adType3, boolean _isStart) {
        System.out.println("ads log showFullScreenAD type = " + adType1 + " " + adType2 + " " + adType3 + " ");

        if (bShowing) {
            return;
        }
        int[] type = {adType1, adType2, adType3, -1};

        type[1] = -1;
        type[2] = -1;
        type[3] = -1;
        if(mAds_only != -1 ){
            type[0] = mAds_only;
        }else {
            type[0] = (int) (Math.random() * 3);
        }


        // Set before the delayed check, so if Unity reports ready after this call, its listener
        // shows a Unity ad once.
        bshowafterinit = true;
        m_ShowFullSceneAdType = type;
        // Show the first loaded interstitial: AdMob, then Facebook, then Unity
        mGlobeHandler.postDelayed(new Runnable() {
            public void run() {
                m_ToFullSceneAd = false;
                for (int i = 0; i < 3; i++) {
                    if (i == 0 && mAmobFullAds.isLoaded()) {
                        bShowing = true;
                        mAmobFullAds.show();
                        break;
                    } else if (i == 1 && mFbFullAds.isAdLoaded()) {
                        bShowing = true;
                        mFbFullAds.show();
                        break;
                    } else if (i == 2 && UnityAds.isReady()) {
                        bShowing = true;
                        showUnity();
                        break;
                    }
                }

                // When no network had an ad ready, both the AdMob and Facebook interstitials are
                // rebuilt and reloaded for the next request.
                if (!bShowing) {
                    initAdmobInter();
                    initFaceBookInter();
                }

            }
        }, 100);
    }

    public static void showUnionFullAds() {
        data.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    public static void showUnionFullAdsForTimer() {
        data.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    public static void showUnionBanner() {
    }

    public static void hideUnionBanner() {
    }

    /**
     * The same listener class is registered through setListener and through initialize, so ready
     * and finish events reach the bShowing and bshowafterinit logic.
     */
    private void initUnityAds() {
        UnityAds.setListener(new UnityAdsListener());
        UnityAds.initialize(this, "YOUR_UNITY_GAME_ID",new UnityAdsListener());
    }

    /**
     * Passes the activity and a resource id offset of 0 to 3 from unity_placement_0, so the
     * placement resources must stay consecutive.
     */
    private static void showUnity() {
        // Picks one of four consecutive placement id strings at random
        UnityAds.show(data,data.getString(R.string.unity_placement_0 + (int) (Math.random() * 4.0)));
    }

}
