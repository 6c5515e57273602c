package services;

import android.content.Intent;

import util.Consumer;

/** Receives intents; each goes to the handler that the host sets. */
public final class Receiver {
    public static volatile Consumer handler;

    public static void handleIntent(Intent intent) {
        Consumer current = handler;
        if (current != null) {
            current.accept(intent);
        }
    }
}
