// Stand-in for Firebase Crashlytics' report queue as the app's build renamed it (Crashlytics is
// not served here): only the transport its reports are sent on (h).
package p6;

import com.google.android.datatransport.Transport;

public class c {
    public final Transport<?> h;

    public c(Transport<?> transport) {
        this.h = transport;
    }
}
