// Stand-in for the camera plugin's live-data reply callback: hands the channel's answer on to its callback.
package io.flutter.plugins.camerax;

import functions.ValueConsumer;

public final class H_2 extends o_2 {
    public H_2(ValueConsumer callback, int kind) {
        super(kind, callback);
    }
}
