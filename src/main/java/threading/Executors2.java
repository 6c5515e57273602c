package threading;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Executors shared by the project; the main executor posts to the main looper. */
public final class Executors2 {
    private static Executor main;

    private Executors2() {}

    public static synchronized Executor mainExecutor() {
        if (main == null) {
            Handler handler = new Handler(Looper.getMainLooper());
            main = handler::post;
        }
        return main;
    }

    public static Executor mainThreadExecutor() {
        return mainExecutor();
    }
}
