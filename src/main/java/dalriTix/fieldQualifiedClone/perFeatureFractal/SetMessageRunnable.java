/*
 * Sets the message text on the shared infGlBrace dialog builder, creating the builder first
 * through initDialog, and logs the text at debug level.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal;

import dalriTix.controlCo.util.log.Logger;

final class SetMessageRunnable implements Runnable {

  SetMessageRunnable(final String message) {
    this.message = message;
  }

  @Override
  public void run() {
    // Runs initDialog before setMessage reads infGlBrace.dialogBuilder.
    infGlBrace.initDialog();
    Logger.debug(infGlBrace.class.getName(), "setMessage: " + message);
    infGlBrace.dialogBuilder.setMessage(message);
  }

  final String message;
}
