// Stand-in for a camera plugin helper built from the messenger and the instance manager.
package io.flutter.plugins.camerax;

import channel.Messenger;

public final class n_2 {
    public final Messenger messenger;
    public final e0_2 manager;
    public final int kind;

    public n_2(Messenger messenger, e0_2 manager, int kind) {
        this.messenger = messenger;
        this.manager = manager;
        this.kind = kind;
    }
}
