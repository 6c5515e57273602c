package futures;

/** Receives the outcome of a future. */
public interface FutureListener {
    void onResult(Object result);

    void onFailure(Throwable failure);
}
