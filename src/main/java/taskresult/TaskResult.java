package taskresult;

/**
 * The result a finished task hands to whoever waits on it; it carries no data of its own.
 */
public class TaskResult {
}
