/*
 * An IOException raised when no demuxer accepts a stream. It keeps the cause along with the
 * malformed flag and data type supplied by the thrower.
 */
package errors;

import java.io.IOException;

/** No demuxer could read a stream. */
public final class UnrecognizedFormatException extends IOException {
    public final boolean contentIsMalformed;
    public final int dataType;

    public UnrecognizedFormatException(String message, Throwable cause, boolean contentIsMalformed, int dataType) {
        super(message, cause);
        this.contentIsMalformed = contentIsMalformed;
        this.dataType = dataType;
    }
}
