// Stand-in for Firebase remote-config interop's rollouts state subscriber (not served here).
package n7;

public interface f_2 {
    void a(e rolloutsState);
}
