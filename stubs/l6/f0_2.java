// Stand-in for the nesting of Firebase Crashlytics' report model (Crashlytics is not served
// here) down to a session event's process details (e.d_2.a_2.c): the process name a(), its pid
// b(), its importance c() and whether it is the app's default process d().
package l6;

public abstract class f0_2 {
    public abstract static class e {
        public abstract static class d_2 {
            public abstract static class a_2 {
                public abstract static class c {
                    public abstract String a();

                    public abstract int b();

                    public abstract int c();

                    public abstract boolean d();
                }
            }
        }
    }
}
