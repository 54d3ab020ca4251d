/*
 * Holds the single PlatformManager that getInstance returns, built when this class is first
 * initialized.
 */
package dalriTix.controlCo.platform;

class InstanceHolder {
    static PlatformManager instance = new PlatformManager();

    private InstanceHolder(){}
}
