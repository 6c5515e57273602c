package capture;

public interface ExposureState {
}
