package capture;

import androidx.camera.core.impl.j0_2;
import java.util.concurrent.Executor;

/** The image-analysis use case: its options and the analyzer bound to it. */
public final class ImageAnalysis {
    public final j0_2 config;
    public final Object analysisLock = new Object();
    public final AnalyzerBridge analyzerBridge = new AnalyzerBridge();
    public Analyzer subscribedAnalyzer;
    public UseCaseState state = UseCaseState.INACTIVE;
    // The state last reported to the camera that runs this use case.
    public UseCaseState reported;

    public ImageAnalysis(j0_2 config) {
        this.config = config;
    }

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        synchronized (analysisLock) {
            analyzerBridge.attached = true;
            synchronized (analyzerBridge.analyzerLock) {
                analyzerBridge.analyzer = analyzer;
                analyzerBridge.executor = executor;
            }
            subscribedAnalyzer = analyzer;
            state = reported = UseCaseState.ACTIVE;
        }
    }

    public void notifyInactive() {
        reported = UseCaseState.INACTIVE;
    }
}
