/*
 * Adapts a flow collector so that each emitted value is mapped by a suspending transform before
 * the downstream collector sees it. Both steps share the caller's continuation, so a suspension in
 * either one suspends emit.
 */
package flow;

import blocks.SuspendBlock;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;
import transform.Transform;

/** Passes each upstream value, mapped by the transform, to the downstream collector. */
public final class MapCollector implements FlowCollector {
    public final FlowCollector downstream;
    public final Transform transform;
    public final SuspendBlock block;

    public MapCollector(FlowCollector downstream, Transform transform, SuspendBlock block) {
        this.downstream = downstream;
        this.transform = transform;
        this.block = block;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        Object mapped = transform.apply(value, continuation);
        // The transform suspended: returning the marker suspends the caller, and downstream is not
        // reached in this call.
        if (mapped == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return mapped;
        }
        return downstream.emit(mapped, continuation);
    }
}
