/*
 * Builds a key string by putting a fixed prefix before the given suffix.
 */
package app.unity;

public final class ScarKey {
    public final String key;

    public ScarKey(String suffix) {
        this.key = "UnityScar" + suffix;
    }
}
