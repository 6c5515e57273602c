package encoder;

/** A media encoder; released once no recording needs it. */
public class Encoder {
    public boolean released;
}
