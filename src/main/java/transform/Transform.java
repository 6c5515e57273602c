package transform;

import kotlin.coroutines.Continuation;

/** A suspending mapping of one value, handed in by the flow's creator. */
public interface Transform {
    Object apply(Object value, Continuation continuation);
}
