package dalriTix.fieldQualifiedClone.perFeatureFractal;

/**
 * Passes clipboard text to SdkBridge. The ReadClipboardRunnable argument is not kept.
 */
class ClipTextTask implements Runnable {
    final String lastClipText;

    ClipTextTask(ReadClipboardRunnable ReadClipboardRunnable, String lastClipText) {
        this.lastClipText = lastClipText;
    }

    public void run() {
        SdkBridge.onClipboardText(lastClipText);
    }
}
