package util;

/** Receives one value. */
public interface Consumer {
    void accept(Object value);
}
