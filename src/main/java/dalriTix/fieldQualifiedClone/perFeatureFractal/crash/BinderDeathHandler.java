package dalriTix.fieldQualifiedClone.perFeatureFractal.crash;

import android.os.IBinder;

class BinderDeathHandler implements IBinder.DeathRecipient {
    final CrashLogService crashLogService;
    BinderDeathHandler(CrashLogService crashLogService){
        this.crashLogService = crashLogService;
    }
    /**
     * Runs when the client binder dies. collectCrashLog must return non-null here. Without
     * "Bugout" in the log, it waits 6 s and collects again.
     */
    @Override
    public void binderDied() {
        crashLogService.capturedLog = "";
        crashLogService.capturedLog = crashLogService.collectCrashLog();
        if(!crashLogService.capturedLog.contains("Bugout")){
            try {
                Thread.sleep(6000);
                crashLogService.collectCrashLog();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
