package resolution;

/** How an analysis chooses its resolution; created on the host side. */
public final class ResolutionStrategy {
}
