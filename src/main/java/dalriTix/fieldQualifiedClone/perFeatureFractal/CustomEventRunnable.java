/*
 * Carries an event type and a name from coOveOpti.sendCustomEvent(String, String) to the GL
 * thread, where run passes both to the native poIteratorEfficient method.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal;

final class CustomEventRunnable implements Runnable {
  final String name;

  CustomEventRunnable(final String customEventType, final String name) {
    this.customEventType = customEventType;
    this.name = name;
  }

  @Override
  public void run() {
      coOveOpti.poIteratorEfficient(customEventType, name);
  }

  final String customEventType;
}
