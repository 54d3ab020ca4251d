/*
 * Prepares fullscreen ads: it takes the current activity, reads the interval-optimization switch
 * from config, starts a load on each registered adapter that has weight and then marks
 * InterstitialAdManager as initialized. Any failure skips the remaining steps and leaves the
 * initialized flag as it was.
 */
package dalriTix.controlCo.parenthesesPrintAudio;

import callMemo.hooSubsRefactoring.devRegisterPair.GameTaskActivity;
import callMemo.hooSubsRefactoring.devRegisterPair.tagAssert;

import dalriTix.controlCo.util.log.Logger;
import dalriTix.fieldQualifiedClone.perFeatureFractal.tagAs;

import java.util.Iterator;

import ad.interstitial.AdAdapterBase;

final class FullscreenInitRunnable implements Runnable {
    FullscreenInitRunnable() {
    }

    @Override
    public void run() {
        try {
            AdProtocol.activity = (GameTaskActivity) tagAssert.getActivity();
            // Only the exact string "true" turns the switch on; any other value turns it off.
            InterstitialAdManager.isOptimizeIntervalEnabled = tagAs.getConfig( "enable_optimize_video_interval" ).equals( "true" );
            try {
                Logger.debug("cinpe", "[插屏广告间隔优化是否开启:]"+InterstitialAdManager.isOptimizeIntervalEnabled);
            }catch (Exception e){
                e.printStackTrace();
            }
            Iterator<AdAdapterBase> iterator = AdProtocol.adRegistry.values().iterator();

            while(iterator.hasNext()) {
                AdAdapterBase adapter = iterator.next();
                if(adapter.hasWeight()){
                    Logger.warn( InterstitialAdManager.LOG_TAG, adapter.getAdName() + " isWeightHas :" + adapter.hasWeight() );
                    adapter.loadAd( AdProtocol.activity );
                }

            }

            // Set last, so InterstitialAdManager.onCreate repeats this setup only after one full
            // pass has succeeded.
            InterstitialAdManager.isInitialized = true;
        } catch (Exception e) {
            e.printStackTrace();
            Logger.warn( "fullscreen init", e.getMessage() );
        }

    }
}
