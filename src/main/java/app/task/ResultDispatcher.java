/*
 * A single callback run before a delayed result is released.
 */
package app.task;

/**
 * Work that must run, on a thread of its own, before a delayed result is handed out.
 */
public interface ResultDispatcher {
    /**
     * Takes no arguments and returns nothing.
     */
    void dispatch();
}
