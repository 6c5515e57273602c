package futures;

/** Completes once, with a value or a failure, for its creator to read. */
public final class Completer {
    public boolean done;
    public Object value;
    public Throwable failure;

    public boolean complete(Object result) {
        if (done) {
            return false;
        }
        done = true;
        value = result;
        return true;
    }

    public boolean fail(Throwable error) {
        if (done) {
            return false;
        }
        done = true;
        failure = error;
        return true;
    }
}
