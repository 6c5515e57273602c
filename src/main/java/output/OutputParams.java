package output;

/** Parameters of one output to create. */
public final class OutputParams {
}
