package app.unity;

public final class ScarKey {
    public final String key;

    public ScarKey(String str) {
        this.key = "UnityScar" + str;
    }
}
