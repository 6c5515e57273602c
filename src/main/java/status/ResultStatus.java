package status;

/** An operation's outcome: code 0 is success with a value, any other code an error. */
public final class ResultStatus {
    public final int code;
    public final Object value;

    public ResultStatus(int code, Object value) {
        this.code = code;
        this.value = value;
    }
}
