// Stand-in for the completer tied to one settable future (e6.h_2) of an outside library, as the
// app's build renamed it (which library is unclear): it reaches its future through this$0.
package e6;

public class h_2$a implements h_2.b {
    public final h_2 this$0;

    public h_2$a(h_2 future) {
        this.this$0 = future;
    }
}
