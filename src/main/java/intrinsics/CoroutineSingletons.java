package intrinsics;

public enum CoroutineSingletons {
    // Returned instead of a result by a call that suspended.
    COROUTINE_SUSPENDED
}
