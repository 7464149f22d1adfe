// Stand-in for an internal part of the Amazon ad SDK (com.amazon.device.ads), which can't be had
// here; no metrics are sent here, so it does nothing. It holds only the members the app's merged
// runnables use.
package com.amazon.device.ads;

import java.util.List;

public class DTBMetricsProcessor {
    public static void b(DTBMetricsProcessor processor, List<?> metrics) {
    }
}
