package capture;

/** Analyzes the frames of an image analysis; handed in through the instance manager. */
public interface Analyzer {
}
