// Stand-in for the Smaato ad SDK's VAST event tracker (com.smaato.sdk), which can't be had here:
// the trackings already fired. It holds only the members the app's merged listeners call.
package com.smaato.sdk.video.vast.tracking;

import java.util.Collection;
import java.util.HashSet;
import com.smaato.sdk.video.vast.model.Tracking;

public class b {
    public final Collection<Tracking> b = new HashSet<>();
}
