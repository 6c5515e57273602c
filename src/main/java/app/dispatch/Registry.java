package app.dispatch;

import java.util.ArrayList;
import java.util.List;

/** Captures that are still waiting for their result. */
public final class Registry {
    public final List<Capture> pendingCaptures = new ArrayList<>();
}
