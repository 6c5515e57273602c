package workers;

/** Log tags of the workers. */
public final class Tags {
    public static final String tag = "ConstraintTrkngWrkr";

    private Tags() {}
}
