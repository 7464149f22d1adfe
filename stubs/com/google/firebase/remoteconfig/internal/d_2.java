/*
 * Stand-in for Firebase Remote Config's real-time HTTP client (the SDK is not served here; the
 * app's build named it d_2): whether a connection is being handled (b), the retries left (c), the
 * clock (n), the metadata store (o) and the steps the connection's callback runs. It reaches no
 * server: it works on the connection it is handed.
 */
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.common.util.Clock;
import com.google.firebase.remoteconfig.ConfigUpdateListener;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.Date;
import java.util.Scanner;

public class d_2 {
    /** The HTTP codes worth another try. */
    public static final int[] p = {408, 429, 502, 503, 504};

    public boolean b;
    public int c;
    public final Clock n;
    public final c o;
    private final ConfigUpdateListener listener;

    public d_2(Clock clock, c metadata, ConfigUpdateListener listener) {
        this.n = clock;
        this.o = metadata;
        this.listener = listener;
    }

    public static void b(HttpURLConnection connection) {
        if (connection != null) {
            connection.disconnect();
        }
    }

    public static boolean d(int httpStatusCode) {
        for (int code : p) {
            if (code == httpStatusCode) {
                return true;
            }
        }
        return false;
    }

    /** The server's text from the error stream. */
    public static String f(InputStream errorStream) {
        if (errorStream == null) {
            return "";
        }
        try (Scanner scanner = new Scanner(errorStream).useDelimiter("\\A")) {
            return scanner.hasNext() ? scanner.next() : "";
        }
    }

    /** Hands the error to the update listener. */
    public void g(Exception error) {
        listener.onError(error);
    }

    /** Uses up one of the retries left; no server is reached here, so none is made. */
    public void h() {
        if (c > 0) {
            c--;
        }
    }

    /** Starts listening on the open connection. */
    public AutoFetch j(HttpURLConnection connection) {
        return new AutoFetch(connection);
    }

    /**
     * Counts one more failed stream, with a back-off end a minute later for each failure so far,
     * which the store does not keep.
     */
    public void k(Date failedAt) {
        int failed = o.failedStreams + 1;
        // The back-off end here is one minute per failure, so 3 failures put it 3 minutes on,
        // whereas Remote Config takes a randomised span from its back-off table.
        o.d(failed, new Date(failedAt.getTime() + failed * 60_000L));
    }

    /** Listens for config updates on a connection: reads it to its end. */
    public static final class AutoFetch {
        private final HttpURLConnection connection;

        AutoFetch(HttpURLConnection connection) {
            this.connection = connection;
        }

        public void c() throws IOException {
            try (InputStream updates = connection.getInputStream()) {
                while (updates.read() != -1) {
                    // Each update would start a fetch; none is made here.
                }
            }
        }
    }
}
