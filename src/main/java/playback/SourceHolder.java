package playback;

import java.util.ArrayList;
import java.util.List;

/** A child source of the playlist: its uid, first window index and active periods. */
public final class SourceHolder {
    public final Object uid = new Object();
    public final List activePeriodIds = new ArrayList();
    public int firstWindowIndex;
}
