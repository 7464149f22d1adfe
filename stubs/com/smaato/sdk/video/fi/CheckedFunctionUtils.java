// Stand-in for the Smaato ad SDK's helpers for functions that may throw (com.smaato.sdk), which
// can't be had here: only the member the merged callbacks call.
package com.smaato.sdk.video.fi;

public final class CheckedFunctionUtils {
    /** The second function applied to what the first gives for the input. */
    public static Object b(CheckedFunction first, CheckedFunction second, Object input) throws Exception {
        return second.apply(first.apply(input));
    }
}
