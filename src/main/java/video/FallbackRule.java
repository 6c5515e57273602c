package video;

/** Which quality to take when the wanted one is not supported: rule 1..4. */
public final class FallbackRule {
    public final VideoQuality quality;
    public final int rule;

    public FallbackRule(VideoQuality quality, int rule) {
        this.quality = quality;
        this.rule = rule;
    }
}
