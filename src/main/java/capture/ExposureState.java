package capture;

import android.util.Range;
import android.util.Rational;

/** A camera's exposure compensation, handed in by the camera stack. */
public interface ExposureState {
    Range<Integer> compensationRange();

    Rational compensationStep();
}
