/*
 * Sets the title on the shared dialog builder, creating a fresh builder first if the last one was
 * shown.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal;

import dalriTix.controlCo.util.log.Logger;

final class SetTitleTask implements Runnable {
    final String title;

    SetTitleTask(String title) {
        this.title = title;
    }

    public void run() {
        infGlBrace.initDialog();
        Logger.log(infGlBrace.class.getName(), "setTitle: " + this.title);
        infGlBrace.dialogBuilder.setTitle(this.title);
    }
}
