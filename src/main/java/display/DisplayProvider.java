package display;

import android.content.Context;

/** Gives the display of the activity (or other visual context) that the caller sets. */
public final class DisplayProvider {
    public Context activity;
}
