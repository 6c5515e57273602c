package extractor;

/** Receives the tracks a demuxer finds. */
public interface TrackSink {
    TrackWriter track(int id, int type);

    void finish();

    void setSeekMap(SeekTable seekMap);
}
