// Stand-in for Firebase Crashlytics' process details value and its builder a_2 (Crashlytics is
// not served here).
package l6;

public final class t_2 extends f0_2.e.d_2.a_2.c {
    private final String processName;
    private final int pid;
    private final boolean defaultProcess;

    /**
     * Unlike Crashlytics' process details, this stub drops the importance.
     */
    private t_2(String processName, int pid, int importance, boolean defaultProcess) {
        this.processName = processName;
        this.pid = pid;
        this.defaultProcess = defaultProcess;
    }

    public String a() {
        return processName;
    }

    public int b() {
        return pid;
    }

    public boolean d() {
        return defaultProcess;
    }

    /** Builder: a the process name, b the pid, c the importance, d the default-process flag. */
    public static final class a_2 {
        public String a;
        public int b;
        public int c;
        public boolean d;

        public t_2 a() {
            return new t_2(a, b, c, d);
        }
    }
}
