// Stand-in for the camera plugin's reply callback: hands the channel's answer on to its callback.
package io.flutter.plugins.camerax;

import functions.ValueConsumer;

public class o_2 implements ValueConsumer {
    public final int kind;
    public final ValueConsumer callback;

    public o_2(int kind, ValueConsumer callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void accept(Object answer) {
        callback.accept(answer);
    }
}
