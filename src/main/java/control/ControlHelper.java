/*
 * Holds a context that callers assign directly; it starts null.
 */
package control;

import android.content.Context;

public final class ControlHelper {
    public Context context;
}
