/*
 * Reports the end of some work once, where a null Exception means no failure.
 */
package callback;

/**
 * Told once when a piece of work ends: with the failure, or with null when it succeeded.
 */
public interface TaskCallback {
    void complete(Exception result);
}
