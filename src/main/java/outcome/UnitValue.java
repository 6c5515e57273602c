package outcome;

/** The one value of calls that return nothing. */
public enum UnitValue {
    INSTANCE
}
