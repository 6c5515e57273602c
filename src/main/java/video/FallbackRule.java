package video;

/** Which quality to take when the wanted one is not supported: rule 1..4, 0 none. */
public final class FallbackRule {
    public static final FallbackRule NONE = new FallbackRule(null, 0);
    public final VideoQuality quality;
    public final int rule;

    public FallbackRule(VideoQuality quality, int rule) {
        this.quality = quality;
        this.rule = rule;
    }
}
