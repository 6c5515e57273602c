package coroutines;

/** Where a suspended call resumes, handed in by the caller. */
public interface Continuation {
}
