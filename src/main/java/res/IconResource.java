package res;

/** An icon named as an Android resource: name and type (e.g. "mipmap"). */
public final class IconResource {
    public final String name;
    public final String type;

    public IconResource(String name, String type) {
        this.name = name;
        this.type = type;
    }
}
