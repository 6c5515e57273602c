package store;

/** A resource that a ResourceHolder keeps. */
public final class Resource {
}
