package app.dispatch;

import camera.ImageResult;
import camera.ProcessingException;
import capture.CaptureResult;

import java.io.FileOutputStream;
import java.io.IOException;

/** Turns a captured image into its final form: kept in memory, or written to the handle's file. */
public final class Processor {
    public ImageResult processInMemory(Request request) throws ProcessingException {
        return new ImageResult(request.image);
    }

    public CaptureResult processToOutput(Request request) throws ProcessingException {
        try (FileOutputStream out = new FileOutputStream(request.handle.outputTarget)) {
            out.write(request.image);
        } catch (IOException e) {
            throw new ProcessingException("Failed to write the image.", e);
        }
        return new CaptureResult();
    }
}
