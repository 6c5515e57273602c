package recording;

import output.OutputConfig;

/** What an encoder reports to its recorder. */
public interface EncoderCallback {
    void updateOutputConfig(OutputConfig config);

    void registerListener(EncoderError error);

    void unregisterListener();

    void writeVideoData(EncodedData data) throws Exception;
}
