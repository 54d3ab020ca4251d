/*
 * Carries an event type, a name and an int value from coOveOpti.sendCustomEvent(String, String,
 * int) through postToGlThread; run forwards all three to the native concurrentFunctor.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal;

final class CustomEventValueRunnable implements Runnable {

  CustomEventValueRunnable(final String customEventType, final String name, final int value) {
    this.customEventType = customEventType;
    this.name = name;
    this.value = value;
  }

  @Override
  public void run() {
      coOveOpti.concurrentFunctor(customEventType, name, value);
  }

  final String customEventType;
  final String name;
  final int value;
}
