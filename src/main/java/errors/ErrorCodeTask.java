/*
 * Wraps the sending of an error code so it can be posted to an executor.
 */
package errors;

import embedding.ChannelSink;

/** Sends an error code to the sink. */
public final class ErrorCodeTask implements Runnable {
    public final ChannelSink sink;
    public final int code;

    public ErrorCodeTask(ChannelSink sink, int code) {
        this.sink = sink;
        this.code = code;
    }

    @Override
    public void run() {
        // ChannelSink sends this as "Error code 3" for code 3, with null details and no reply.
        sink.error(code);
    }
}
