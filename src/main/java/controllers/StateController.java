package controllers;

import util.Consumer;

/** Caches the tracker's state and passes it to its callback. */
public final class StateController {
    public Object currentValue;
    public Consumer callback;

    public StateController(Consumer callback) {
        this.callback = callback;
    }

    public void updateCallback(Consumer callback, Object value) {
        if (callback != null) {
            callback.accept(value);
        }
    }
}
