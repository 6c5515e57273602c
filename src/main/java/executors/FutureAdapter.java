package executors;

import async.PendingResult;
import concurrent.Completer;
import messenger.FutureResolver;

/** Turns a resolver into a future: the resolver gets the completer of the returned future. */
public final class FutureAdapter {
    private FutureAdapter() {}

    public static PendingResult getFuture(FutureResolver resolver) {
        Completer completer = new Completer();
        resolver.attach(completer);
        return completer.future;
    }
}
