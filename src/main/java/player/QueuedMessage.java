/*
 * Message with a target, a type and a payload, plus synchronized flags for processing, delivery
 * and cancelation.
 */
package player;

/** A message for a target; marked processed once delivery was tried or it was cancelled. */
public final class QueuedMessage {
    public interface Target {
        void handleMessage(int messageType, Object content) throws PlayerException;
    }

    public final Target target;
    public final int messageType;
    public final Object content;
    public boolean processed;
    public boolean delivered;
    public boolean canceled;

    public QueuedMessage(Target target, int messageType, Object content) {
        this.target = target;
        this.messageType = messageType;
        this.content = content;
    }

    public synchronized void cancel() {
        canceled = true;
        markProcessed(false);
    }

    /**
     * delivered is ORed, so once true it stays true; cancel calls this with false, which leaves an
     * earlier delivery recorded.
     */
    public synchronized void markProcessed(boolean delivered) {
        this.delivered |= delivered;
        processed = true;
    }
}
