package futures;

/** The outcome a future holds once it was cancelled. */
public final class Cancelled {
}
