package app.review.messages;

import com.google.android.play.core.review.model.ReviewErrorCode;

import java.util.HashMap;

// Review error codes mapped to their descriptions and to their names.
public final class ReviewErrorMessages {
    /**
     * Both maps use the same keys, the review library's error codes. A code added to one map should
     * also be added to the other, so that its description and name lookups agree.
     */
    public static final HashMap messages = new HashMap();
    public static final HashMap messageNames = new HashMap();

    static {
        messages.put(ReviewErrorCode.PLAY_STORE_NOT_FOUND, "The Play Store app is either not installed or not the official version.");
        messages.put(ReviewErrorCode.INVALID_REQUEST, "Call first requestReviewFlow to get the ReviewInfo.");
        messages.put(ReviewErrorCode.INTERNAL_ERROR, "Retry with an exponential backoff. Consider filing a bug if fails consistently.");

        messageNames.put(ReviewErrorCode.PLAY_STORE_NOT_FOUND, "PLAY_STORE_NOT_FOUND");
        messageNames.put(ReviewErrorCode.INVALID_REQUEST, "INVALID_REQUEST");
        messageNames.put(ReviewErrorCode.INTERNAL_ERROR, "INTERNAL_ERROR");
    }
}
