// Stand-in for the nesting of Firebase Crashlytics' report model (Crashlytics is not served
// here) down to a session event's process details (e.d_2.a_2.c).
package l6;

public abstract class f0_2 {
    public abstract static class e {
        public abstract static class d_2 {
            public abstract static class a_2 {
                public abstract static class c {
                }
            }
        }
    }
}
