// Stand-in for an outlined logging helper that the app's build placed under androidx.collection (it is
// not part of that library): the message and the exception's text, logged with the consent
// SDK's logger at the given level.
package androidx.collection;

import com.lansano.otpublishers.headless.Internal.Log.OTLogger;

public final class c {
    public static void i(Exception e, StringBuilder message, int level, String tag) {
        message.append(e.getMessage());
        OTLogger.a(level, tag, message.toString());
    }
}
