/*
 * Logs a handler id and type, then passes both to the native infGlBrace.forStrRe;
 * infGlBrace.onCallBack posts it to the GL thread.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal;

import dalriTix.controlCo.util.log.Logger;

final class NativeCallbackTask implements Runnable {
    final int handler;
    final int type;

    NativeCallbackTask(int handler, int type) {
        this.handler = handler;
        this.type = type;
    }

    public void run() {
        Logger.log(infGlBrace.class.getName(), "OnCallBack: " + this.handler + " type:" + this.type);
        infGlBrace.forStrRe(this.handler, this.type);
    }
}
