/*
 * Stand-in for Firebase Remote Config's server error (the SDK is not served here; the app's build
 * renamed it): an error the server answered, with its message.
 */
package remote;

public final class ConfigServerError extends Exception {
    public ConfigServerError(int httpStatusCode, String message, int code) {
        // Unlike Firebase's server exception, this stub drops the HTTP status code.
        super(message);
    }
}
