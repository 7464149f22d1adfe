// Stand-in for Firebase remote-config interop's rollout assignment (not served here): a() the
// parameter key, b() its value, c() the rollout id, d() the template version, e() the variant id.
package n7;

public final class RolloutAssignment {
    private final String rolloutId;
    private final String variantId;
    private final String parameterKey;
    private final String parameterValue;
    private final long templateVersion;

    public RolloutAssignment(String rolloutId, String variantId, String parameterKey, String parameterValue, long templateVersion) {
        this.rolloutId = rolloutId;
        this.variantId = variantId;
        this.parameterKey = parameterKey;
        this.parameterValue = parameterValue;
        this.templateVersion = templateVersion;
    }

    public String a() {
        return parameterKey;
    }

    public String b() {
        return parameterValue;
    }

    public String c() {
        return rolloutId;
    }

    public long d() {
        return templateVersion;
    }

    public String e() {
        return variantId;
    }
}
