// Stand-in for a publisher parameter of the Smaato ad SDK's remote config (com.smaato.sdk), which
// can't be had here: the name it was made with.
package com.smaato.sdk.core.remoteconfig.publisher;

public class Param {
    private final String name;

    public Param(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
