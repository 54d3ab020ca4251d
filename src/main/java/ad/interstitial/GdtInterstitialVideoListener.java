/*
 * Receives the video playback callbacks of a GDT (com.qq.e) unified interstitial ad and logs each
 * one under EUnionAdapter.logTag. Only three callbacks reach the shared EUnionAdapter: completion
 * and page opening become notifyFullscreenVideoEnd, and a playback error becomes
 * notifyFullscreenShowFailed. The others only log, so the adapter is not told about init, loading,
 * ready, start, pause or page close.
 */
package ad.interstitial;

import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

import dalriTix.controlCo.util.log.Logger;

class GdtInterstitialVideoListener implements UnifiedInterstitialMediaListener {
    /**
     * Adapter that gets the end and failure notices; it is set once in the constructor.
     */
    final EUnionAdapter adapter;

    GdtInterstitialVideoListener(EUnionAdapter adapter){
        this.adapter = adapter;
    }

    @Override
    public void onVideoInit() {
        Logger.i(EUnionAdapter.logTag,"onVideoInit");
    }

    @Override
    public void onVideoLoading() {
        Logger.i(EUnionAdapter.logTag,"onVideoLoading");

    }

    @Override
    public void onVideoReady(long l) {
        Logger.i(EUnionAdapter.logTag,"onVideoReady");

    }

    @Override
    public void onVideoStart() {
        Logger.i(EUnionAdapter.logTag,"onVideoStart");

    }

    @Override
    public void onVideoPause() {

        Logger.i(EUnionAdapter.logTag,"onVideoPause");

    }

    @Override
    public void onVideoComplete() {
        Logger.i(EUnionAdapter.logTag,"onVideoComplete");

        adapter.notifyFullscreenVideoEnd();

    }

    @Override
    public void onVideoError(AdError adError) {

        Logger.i(EUnionAdapter.logTag,"onVideoError:" + adError.getErrorMsg());

        // The error text is only logged, and the adapter gets a failure notice that carries no
        // error details.
        adapter.notifyFullscreenShowFailed();
    }

    @Override
    public void onVideoPageOpen() {
        Logger.i(EUnionAdapter.logTag,"onVideoPageOpen");

        // Opening the video page also counts as finished, so the adapter can get
        // notifyFullscreenVideoEnd from both this and onVideoComplete.
        adapter.notifyFullscreenVideoEnd();
    }

    @Override
    public void onVideoPageClose() {
        Logger.i(EUnionAdapter.logTag,"onVideoPageClose");

    }
}
