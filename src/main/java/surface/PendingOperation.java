package surface;

/** An operation in progress; its holder forgets it when it fails. */
public final class PendingOperation {
}
