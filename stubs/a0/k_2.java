// Stand-in for a helper of an outside library, as the app's build renamed it (which library is
// unclear): the one member dispatch.DispatchRunnable calls. It is given an object and gives
// nothing back, so it does nothing.
package a0;

public final class k_2 {
    public static void h(Object value) {
    }
}
