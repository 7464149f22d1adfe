// Stand-in for an outside library's class, as the app's build renamed it (which library is unclear): the count of entries (count) and an entry type (Entry). The app's merged
// runnable only names them.
package jobs;

public class JobRegistry {
    public static int count;

    /** One registered entry. */
    public static class Entry {
    }
}
