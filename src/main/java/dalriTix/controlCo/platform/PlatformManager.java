/*
 * Keeps two one-way flags: init sets initialized, and login sets loggedIn only after init has run,
 * otherwise warning and returning. Every call logs before its repeat check, so repeated calls
 * still log. exit shows nothing and reports false to a non-null callback. getInstance returns the
 * instance held by InstanceHolder.
 */
package dalriTix.controlCo.platform;

import android.app.Activity;
import android.content.Context;

import dalriTix.controlCo.util.log.Logger;

public class PlatformManager {
    private static final String TAG = "dalriTix.controlCo.jdmyn.ile2fj8";

    private boolean initialized = false;
    private boolean loggedIn = false;

    public static PlatformManager getInstance(){
        return InstanceHolder.instance;
    }

    public void init(Context ctx){
        Logger.info(TAG, "Platform init");

        if(initialized) return;
        initialized = true;
    }

    public void login(Activity act){
        Logger.info(TAG, "Platform login");

        if(loggedIn) return;
        if(!initialized) {
                Logger.warn(TAG, " Platform  login, not init yet");
            return;
        }
        loggedIn = true;
    }

    public void jumpToGameCenter(){
        Logger.info(TAG, "oppo jump to game center");
    }

    public void exit(Activity act, ExitCallback callback){
        Logger.info(TAG, "exitGame");
        if (callback != null) callback.onExitResult(false);
    }

    public void release() {
    }
}
