package dalriTix.fieldQualifiedClone.perFeatureFractal;

/**
 * Carries type, name and int value to native concurrentFunctor on the GL thread.
 */
final class CustomEventValueRunnable implements Runnable {

  CustomEventValueRunnable(final String str, final String str2, final int i) {
    customEventType = str;
    name = str2;
    value = i;
  }

  @Override
  public void run() {
      coOveOpti.concurrentFunctor(customEventType, name, value);
  }

  final String customEventType;
  final String name;
  final int value;
}
