package selectors;

/** Builds the quality selectors of video recording. */
public final class SelectorFactory {
    public final int kind;

    public SelectorFactory(int kind) {
        this.kind = kind;
    }
}
