// Stand-in for a settable future of an outside library, as the app's build renamed it (which
// library is unclear): set gives it a value, setException a failure, each only once. Its
// completer (b) is the handle callers get; h_2$a is the completer tied to one future.
package e6;

public class h_2<V> {
    private boolean done;

    public synchronized boolean set(V value) {
        if (done) {
            return false;
        }
        done = true;
        return true;
    }

    public synchronized boolean setException(Throwable failure) {
        if (done) {
            return false;
        }
        done = true;
        return true;
    }

    /** The completer handed to the code that produces the value. */
    public interface b {
    }
}
