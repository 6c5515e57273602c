package camera;

import androidx.camera.core.impl.j0_2;
import capture.ImageAnalysis;

/** Collects the options of an image analysis and builds it. */
public final class AnalysisBuilder {
    public final int kind;
    public final j0_2 options = new j0_2();

    public AnalysisBuilder(int kind) {
        this.kind = kind;
    }

    public ImageAnalysis build() {
        return new ImageAnalysis(options);
    }
}
