package results;

/** A worker outcome asking for the work to be retried. */
public final class Retry {
}
