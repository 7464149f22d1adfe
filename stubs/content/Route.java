// Stand-in for an outside library's class, as the app's build renamed it (which library is unclear): a route, and the key (Key) events name one by.
package content;

public class Route {
    /** The key of one route. */
    public static class Key {
    }
}
