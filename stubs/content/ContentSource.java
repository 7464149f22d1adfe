// Stand-in for an outside library's class, as the app's build renamed it (which library is unclear): a source of content whose callback is told when a loader may go on.
package content;

public interface ContentSource {
    /** Told that the loader may go on. */
    interface Callback {
        void onContinue(ContentLoader loader);
    }
}
