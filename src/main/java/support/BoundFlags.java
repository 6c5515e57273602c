package support;

/**
 * Compares a child's bounds with its parent's. flags holds four 4-bit groups, one per comparison:
 * bits 0-3 child start vs parent start, 4-7 child start vs parent end, 8-11 child end vs parent
 * start, 12-15 child end vs parent end; in each group 1 = greater, 2 = equal, 4 = less. A
 * non-zero group matches when the comparison's outcome is among its bits.
 */
public final class BoundFlags {
    public int flags;
    public int rvStart;
    public int rvEnd;
    public int childStart;
    public int childEnd;

    public BoundFlags(int flags) {
        this.flags = flags;
    }

    public boolean boundsMatch() {
        int[] pairs = {childStart, rvStart, childStart, rvEnd, childEnd, rvStart, childEnd, rvEnd};
        for (int i = 0; i < 4; i++) {
            int group = flags >> 4 * i & 15;
            int outcome = 1 << 1 - Integer.signum(Integer.compare(pairs[2 * i], pairs[2 * i + 1]));
            if (group != 0 && (group & outcome) == 0) {
                return false;
            }
        }
        return true;
    }
}
