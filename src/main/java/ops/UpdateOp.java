package ops;

/** One pending list update; its payload is dropped when it returns to the pool. */
public final class UpdateOp {
    public Object payload;
}
