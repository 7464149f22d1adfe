// Stand-in for a class of an outside library, as the app's build renamed it (which library is
// unclear): the one static field dispatch.DispatchRunnable reads.
package r3;

public final class b {
    public static Object k;
}
