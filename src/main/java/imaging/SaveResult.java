package imaging;

/** The outcome of saving a captured image. */
public class SaveResult {
}
