package media;

import java.util.Locale;

public final class MimeTypeUtil {
    private MimeTypeUtil() {}

    /** MIME types compare case-insensitively, so the lower-case form is the normal one. */
    public static String normalize(String mimeType) {
        return mimeType == null ? null : mimeType.toLowerCase(Locale.ROOT);
    }
}
