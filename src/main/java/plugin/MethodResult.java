package plugin;

/** The answer to one method call, handed in by the host. */
public interface MethodResult {
    void success(Object result);

    void error(String code, String message, Object details);

    void notImplemented();
}
