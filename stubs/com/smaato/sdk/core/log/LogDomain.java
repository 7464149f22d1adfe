// Stand-in for the Smaato ad SDK's log domains (com.smaato.sdk), which can't be had here: only the
// members the merged consumers call.
package com.smaato.sdk.core.log;

public enum LogDomain {
    BROWSER
}
