package tasks;

/** Shared registry slot of the plug-in handler. */
public final class Registry {
}
