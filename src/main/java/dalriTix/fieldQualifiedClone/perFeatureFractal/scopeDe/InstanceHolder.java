/*
 * Holds the single EventBus, created when this class is first loaded, which happens on the first
 * getInstance call.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal.scopeDe;

class InstanceHolder {

    private InstanceHolder(){}
    static final EventBus INSTANCE = new EventBus();
}
