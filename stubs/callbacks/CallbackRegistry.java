// Stand-in for an SDK callback type as the app's build renamed it (which SDK's it is can't be told
// from its one use): nothing calls a member of it.
package callbacks;

public final class CallbackRegistry {
    /** A callback kept by the registry. */
    public interface Callback {
    }
}
