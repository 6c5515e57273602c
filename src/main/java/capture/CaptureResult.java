package capture;

import imaging.SaveResult;

/** A capture's final result once its image has been saved. */
public final class CaptureResult extends SaveResult {
}
