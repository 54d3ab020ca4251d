package dalriTix.fieldQualifiedClone.perFeatureFractal;

/**
 * Passes clipboard text to coOveOpti. The ReadClipboardRunnable argument is not kept.
 */
class ClipTextTask implements Runnable {
    final String lastClipText;

    ClipTextTask(ReadClipboardRunnable reader, String lastClipText) {
        this.lastClipText = lastClipText;
    }

    public void run() {
        coOveOpti.onClipboardText(lastClipText);
    }
}
