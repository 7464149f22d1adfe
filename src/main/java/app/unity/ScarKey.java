package app.unity;

public final class ScarKey {
    public final String key;

    public ScarKey(String str) {
        this.key = androidx.appcompat.graphics.drawable.a_2.g("UnityScar", str);
    }
}
