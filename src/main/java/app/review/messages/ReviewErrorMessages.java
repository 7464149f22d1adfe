package app.review.messages;

import java.util.HashMap;

// Review error codes mapped to their descriptions and to their names.
public final class ReviewErrorMessages {
    /**
     * Both maps use the same Integer keys (-1, -2, -100). A code added to one map should also be
     * added to the other, so that its description and name lookups agree.
     */
    public static final HashMap messages = new HashMap();
    public static final HashMap messageNames = new HashMap();

    static {
        messages.put(-1, "The Play Store app is either not installed or not the official version.");
        messages.put(-2, "Call first requestReviewFlow to get the ReviewInfo.");
        messages.put(-100, "Retry with an exponential backoff. Consider filing a bug if fails consistently.");

        messageNames.put(-1, "PLAY_STORE_NOT_FOUND");
        messageNames.put(-2, "INVALID_REQUEST");
        messageNames.put(-100, "INTERNAL_ERROR");
    }
}
