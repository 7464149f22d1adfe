// Stand-in for the Smaato ad SDK's config hint builder (com.smaato.sdk), which can't be had here:
// only the members the merged consumers call; it shows and fetches no ad.
package com.smaato.sdk.core.util;

public class SdkConfigHintBuilder {
}
