package host;

/** The host-side API object of a channel's plug-in; only kept by its handler. */
public final class HostApi {
}
