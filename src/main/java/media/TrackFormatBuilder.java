package media;

public final class TrackFormatBuilder {
    public String sampleMimeType;
    // Long.MAX_VALUE: subsample times are relative to their sample.
    public long subsampleOffsetUs = Long.MAX_VALUE;
}
