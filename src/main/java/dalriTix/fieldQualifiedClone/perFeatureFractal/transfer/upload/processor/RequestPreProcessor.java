package dalriTix.fieldQualifiedClone.perFeatureFractal.transfer.upload.processor;

/**
 * Prepares the file of a request before it is sent and returns the path to send.
 */
public interface RequestPreProcessor {
    String process(String filePath);
}
