package output;

/** Settings for one output of a camera or recorder. */
public final class OutputConfig {
}
