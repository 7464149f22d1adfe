/*
 * Stand-in for Firebase Remote Config's config container (the SDK is not served here; the app's
 * build renamed it): the configs' content, which tells two snapshots apart.
 */
package snapshots;

public final class ConfigSnapshot {
    public final String content;

    public ConfigSnapshot(String content) {
        this.content = content;
    }
}
