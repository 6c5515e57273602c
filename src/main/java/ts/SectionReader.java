package ts;

/** Payload reader of one PID whose sections go to the handler. */
public final class SectionReader {
    public final SectionPayloadHandler handler;

    public SectionReader(SectionPayloadHandler handler) {
        this.handler = handler;
    }
}
