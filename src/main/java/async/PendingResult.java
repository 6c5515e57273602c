package async;

import java.util.concurrent.CompletableFuture;

/** A future completed by its Completer. */
public final class PendingResult extends CompletableFuture<Object> {
}
