/*
 * An immutable pairing of an app id with its AndroidInfo version details.
 */
package settings;

public final class AppInfo {
    public final String appId;
    public final AndroidInfo androidInfo;

    public AppInfo(String appId, AndroidInfo androidInfo) {
        this.appId = appId;
        this.androidInfo = androidInfo;
    }
}
