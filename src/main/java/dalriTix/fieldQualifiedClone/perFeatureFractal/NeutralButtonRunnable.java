/*
 * Adds a neutral button with the given label to the shared dialog builder in infGlBrace and logs
 * the label at debug level. The new NeutralButtonClickListener receives this runnable as its
 * argument.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal;

import dalriTix.controlCo.util.log.Logger;

final class NeutralButtonRunnable implements Runnable {

  NeutralButtonRunnable(final String text) {
    this.text = text;
  }

  @Override
  public void run() {
    // Runs initDialog before anything reads infGlBrace.dialogBuilder.
    infGlBrace.initDialog();
    Logger.debug(infGlBrace.class.getName(), "setNeutralButton: " + text);
    infGlBrace.dialogBuilder.setNeutralButton(text, new NeutralButtonClickListener(this));
  }

  final String text;
}
