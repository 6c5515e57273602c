package channel;

import embedding.ReplyResult;

/** Handles the method calls arriving on a channel. */
public interface CallHandler {
    void onMethodCall(CallRequest call, ReplyResult result);
}
