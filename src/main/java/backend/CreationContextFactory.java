/*
 * Holds the application context together with a wall clock and a monotonic clock, so all three
 * travel as one value.
 */
package backend;

import android.content.Context;
import clock.Clock;

public final class CreationContextFactory {
    public final Context appContext;
    public final Clock wallClock;
    public final Clock monotonicClock;

    public CreationContextFactory(Context appContext, Clock wallClock, Clock monotonicClock) {
        this.appContext = appContext;
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
    }
}
