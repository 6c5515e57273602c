package recording;

/** One recording; error is the code it was finalized with. */
public final class Session {
    public boolean stopped;
    public int error;
}
