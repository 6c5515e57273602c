package capture;

import java.util.concurrent.Executor;

/** The analyzer and the executor that frames go to while attached. */
public final class AnalyzerBridge {
    public final Object analyzerLock = new Object();
    public Analyzer analyzer;
    public Executor executor;
    public boolean attached;

    public void detach() {
        attached = false;
    }
}
