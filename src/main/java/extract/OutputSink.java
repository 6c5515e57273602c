package extract;

/** Where an extractor's tracks go; handed in by the player. */
public interface OutputSink {
}
