// Stand-in for Facebook Audience Network's rewarded video: only named as a field's type.
package com.facebook.ads;

public class RewardedVideoAd {
}
