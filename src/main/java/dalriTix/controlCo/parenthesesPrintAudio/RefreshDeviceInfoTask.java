package dalriTix.controlCo.parenthesesPrintAudio;

import android.os.Build;

import callMemo.hooSubsRefactoring.devRegisterPair.HostActivity;
import callMemo.hooSubsRefactoring.devRegisterPair.tagAssert;

import dalriTix.fieldQualifiedClone.perFeatureFractal.memoryLog.PerfLogger;

import ad.interstitial.AdAdapterBase;

final class RefreshDeviceInfoTask implements Runnable {

    @Override
    public void run() {
    
    	// Low-memory check: at most 150 MB reported
    	boolean inIt=false;
		try {
			String memoryInfo[]= PerfLogger.getMemoryInfoStrings(AdProtocol.activity);
			// For example, "120MB" parses to 120 and counts as low memory. A value without "MB" or
			// one that fails to parse leaves inIt false.
			if (memoryInfo[1].indexOf("MB")!=-1 && Float.valueOf(memoryInfo[1].replace("MB",""))<=150) {
				inIt=true;
			}
		} catch (Exception e) {
    		e.printStackTrace();
    	}
    	// Below API 23 with low memory, only the context is refreshed and the adapters are not
    	// updated.
    	if(Build.VERSION.SDK_INT<23 && inIt){
    		AdProtocol.activity=(HostActivity) tagAssert.getCurrentActivity();
    	}else {
    		AdProtocol.activity=(HostActivity) tagAssert.getCurrentActivity();
    		for (AdAdapterBase ad : AdProtocol.adRegistry.values()) {
    			if (ad.hasWeight()) {
    				ad.setActivity(AdProtocol.activity);
    			}
    		}
    	}
    }
    
}
