/*
 * Runnable that delivers one stored value as a success to the channel sink, on whichever thread
 * runs it.
 */
package async;

import embedding.ChannelSink;

/** Kind 10: sends the value to the sink. */
public final class ValueTask implements Runnable {
    public final int kind;
    public final ChannelSink sink;
    public final Object value;

    public ValueTask(int kind, ChannelSink sink, Object value) {
        this.kind = kind;
        this.sink = sink;
        this.value = value;
    }

    @Override
    public void run() {
        sink.success(value);
    }
}
