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
    	boolean lowMemory=false;
		try {
			String memoryInfo[]= PerfLogger.getMemoryInfoStrings(AdProtocol.activity);
			// For example, "120MB" parses to 120 and counts as low memory. A value without "MB" or
			// one that fails to parse leaves lowMemory false.
			if (memoryInfo[1].indexOf("MB")!=-1 && Float.valueOf(memoryInfo[1].replace("MB",""))<=150) {
				lowMemory=true;
			}
		} catch (Exception e) {
    		e.printStackTrace();
    	}
    	// Below API 23 with low memory, only the context is refreshed and the adapters are not
    	// updated.
    	if(Build.VERSION.SDK_INT<Build.VERSION_CODES.M && lowMemory){
    		AdProtocol.activity=(HostActivity) tagAssert.getActivity();
    	}else {
    		AdProtocol.activity=(HostActivity) tagAssert.getActivity();
    		for (AdAdapterBase ad : AdProtocol.adRegistry.values()) {
    			if (ad.hasWeight()) {
    				ad.setActivity(AdProtocol.activity);
    			}
    		}
    	}
    }
    
}
