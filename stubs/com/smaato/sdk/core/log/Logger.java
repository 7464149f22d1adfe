// Stand-in for the Smaato ad SDK's logger (com.smaato.sdk), which can't be had here: only the
// members the merged consumers call.
package com.smaato.sdk.core.log;

public interface Logger {
    void error(LogDomain domain, String message, Object... args);

    void debug(LogDomain domain, String message, Object... args);
}
