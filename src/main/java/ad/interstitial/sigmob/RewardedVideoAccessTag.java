/*
 * Declares an empty package-private class that has no members.
 */
package ad.interstitial.sigmob;

class RewardedVideoAccessTag {}
