package flow;

import coroutines.Continuation;

/** A stream of values sent to a collector; may suspend by returning CoroutineSingletons.COROUTINE_SUSPENDED. */
public interface Flow {
    Object collect(FlowCollector collector, Continuation continuation);
}
