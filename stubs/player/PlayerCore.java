// Stand-in for an ExoPlayer player internal as the app's build renamed it (ExoPlayer is served,
// but which of its members this is can't be told from its one use): the state value the
// parameters-changed event reads, which nothing here depends on.
package player;

public final class PlayerCore {
    public static int state;
}
