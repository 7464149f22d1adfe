/*
 * Stand-in for Firebase Remote Config's server error (the SDK is not served here; the app's build
 * renamed it): an HTTP status the server answered, the message and the error code.
 */
package remote;

public final class ConfigServerError extends Exception {
    public final int httpStatusCode;
    public final int code;

    public ConfigServerError(int httpStatusCode, String message, int code) {
        super(message);
        this.httpStatusCode = httpStatusCode;
        this.code = code;
    }
}
