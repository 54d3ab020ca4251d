/*
 * Holds the single SplashManager instance, which is created when this class is first initialized.
 */
package dalriTix.controlCo.parenthesesPrintAudio;

class SingletonHolder {
    static final SplashManager INSTANCE = new SplashManager();

    private SingletonHolder() {
    }
}
