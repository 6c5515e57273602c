package flow;

import coroutines.Continuation;

/** Receives a flow's values; may suspend like Flow.collect. */
public interface FlowCollector {
    Object emit(Object value, Continuation continuation);
}
