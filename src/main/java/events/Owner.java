package events;

import java.util.List;

/** Owns the listener that receives lists of results. */
public final class Owner {
    public interface ResultListener {
        void onResult(List<?> results);
    }

    public final ResultListener listener;

    public Owner(ResultListener listener) {
        this.listener = listener;
    }
}
