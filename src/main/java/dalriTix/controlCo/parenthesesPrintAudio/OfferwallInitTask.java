/*
 * Refreshes AdProtocol.activity from tagAssert.getActivity, then calls Init on every registered
 * adapter that is a BaseOfferwall. Other adapters are only logged.
 */
package dalriTix.controlCo.parenthesesPrintAudio;

import callMemo.hooSubsRefactoring.devRegisterPair.HostActivity;
import callMemo.hooSubsRefactoring.devRegisterPair.tagAssert;

import com.simplecreator.advertisement.BaseOfferwall;

import dalriTix.controlCo.util.log.Logger;

import ad.interstitial.AdAdapterBase;

final class OfferwallInitTask implements Runnable {

    @Override
    public void run() {
		AdProtocol.activity=(HostActivity) tagAssert.getActivity();
		for (AdAdapterBase ad : AdProtocol.adRegistry.values()) {
    			Logger.logDebug(OfferwallAdManager.TAG, "Init: ad.getAdName()=="+ad.getAdName());
    			if (ad instanceof BaseOfferwall){
    				((BaseOfferwall) ad).Init();
				}

    	}
    }
}
