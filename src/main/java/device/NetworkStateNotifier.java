/*
 * Runnable that passes the receiver's field c to the listener held in its field b when run. Both
 * fields are read at run time, not at construction.
 */
package device;

import com.ironsource.environment.NetworkStateReceiver;
import com.ironsource.environment.k_2;

public final class NetworkStateNotifier implements Runnable {
    public final NetworkStateReceiver receiver;

    public NetworkStateNotifier(NetworkStateReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public final void run() {
        k_2 listener = receiver.b;
        // A null b makes run do nothing.
        if (listener != null) {
            listener.a(receiver.c);
        }
    }
}
