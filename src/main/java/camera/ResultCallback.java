package camera;

import capture.CaptureResult;
import imaging.SaveResult;

/** Receives the saved image of a capture, or the error that ended it. */
public interface ResultCallback {
    void onImageSaved(SaveResult result);

    void onError(ProcessingException exception);

    default void onResult(CaptureResult result) {
        onImageSaved(result);
    }
}
