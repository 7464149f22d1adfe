// Stand-in for a network response of the consent SDK (com.lansano.otpublishers), as the app's
// build renamed it; the SDK can't be had here: the response body (b), null when there is none.
package nk;

public class a0_2 {
    public final Object b;

    public a0_2(Object body) {
        this.b = body;
    }
}
