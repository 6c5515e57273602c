package channels;

/** The host's reply to one call: a result or an error. */
public interface Sink {
    void success(Object result);

    void error(String code, String message, Object details);
}
