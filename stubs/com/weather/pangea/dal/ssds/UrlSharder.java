/*
 * Stand-in for the map SDK's host sharder (the SDK can't be had here): with more than one shard,
 * successive URLs go to hosts whose first label ends in the shard number, 1 to shardCount, in
 * turn; with one shard or none the host is left as it is.
 */
package com.weather.pangea.dal.ssds;

import okhttp3.HttpUrl;

public final class UrlSharder {
    private final int shardCount;
    private int nextShard;

    public UrlSharder(int shardCount) {
        this.shardCount = shardCount;
    }

    public void shardHostName(HttpUrl.Builder builder) {
        if (shardCount <= 1) {
            return;
        }
        String host = builder.build().host();
        int dot = host.indexOf('.');
        String first = dot < 0 ? host : host.substring(0, dot);
        String rest = dot < 0 ? "" : host.substring(dot);
        builder.host(first + (nextShard + 1) + rest);
        nextShard = (nextShard + 1) % shardCount;
    }
}
