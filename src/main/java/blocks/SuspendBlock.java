package blocks;

/** The suspending block a mapped flow was created in, handed in with its transform. */
public interface SuspendBlock {
}
