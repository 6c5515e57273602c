package handlers;

import functions.ValueConsumer;

/** Takes the answer to a message that needs none. */
public class EmptyReply implements ValueConsumer {
    @Override
    public void accept(Object answer) {
    }
}
