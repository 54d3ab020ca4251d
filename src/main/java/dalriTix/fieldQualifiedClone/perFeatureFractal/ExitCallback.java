/*
 * Three hooks an exit flow can call: show the dialog, confirm the exit, or cancel it.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal;

public interface ExitCallback {
    void showDialog();
    void confirmExit();
    void cancelExit();
}
