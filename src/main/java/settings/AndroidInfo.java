/*
 * An immutable pair of an app's Android version code and version name, both kept as strings.
 */
package settings;

public final class AndroidInfo {
    public final String versionCode;
    public final String versionName;

    public AndroidInfo(String versionCode, String versionName) {
        this.versionCode = versionCode;
        this.versionName = versionName;
    }
}
