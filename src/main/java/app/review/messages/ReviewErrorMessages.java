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
        Integer error = -1;
        messages.put(error, "The Play Store app is either not installed or not the official version.");

        error = -2;
        messages.put(error, "Call first requestReviewFlow to get the ReviewInfo.");

        error = -100;
        messages.put(error, "Retry with an exponential backoff. Consider filing a bug if fails consistently.");


        error = -1;
        messageNames.put(error, "PLAY_STORE_NOT_FOUND");

        error = -2;
        messageNames.put(error, "INVALID_REQUEST");

        error = -100;
        messageNames.put(error, "INTERNAL_ERROR");
    }
}
