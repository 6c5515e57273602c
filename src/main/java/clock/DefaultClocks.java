/*
 * Shared defaults: a provider wrapping a wall clock in epoch milliseconds, and default options.
 */
package clock;

import options.Options;
import providers.ObjectProvider;

public final class DefaultClocks {
    public static final ObjectProvider DEFAULT_PROVIDER = new ObjectProvider((Clock) System::currentTimeMillis);
    public static final Options DEFAULT_OPTIONS = new Options();

    private DefaultClocks() {}
}
