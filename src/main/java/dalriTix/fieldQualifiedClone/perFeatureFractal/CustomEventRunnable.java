package dalriTix.fieldQualifiedClone.perFeatureFractal;

/**
 * Carries a type and name to native code on the GL thread.
 */
final class CustomEventRunnable implements Runnable {
  final String name;

  CustomEventRunnable(final String str, final String str2) {
    customEventType = str;
    name = str2;
  }

  @Override
  public void run() {
      coOveOpti.poIteratorEfficient(customEventType, name);
  }

  final String customEventType;
}
