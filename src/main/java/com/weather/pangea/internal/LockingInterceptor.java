/*
 * Runs HTTP calls that share a key one at a time: every caller of the same instance waits on one
 * ReentrantLock around chain.proceed. A reference count, guarded by a separate monitor, counts
 * callers that are waiting or running. When it drops to zero, the instance removes itself from the
 * shared map under its key and marks itself closed.
 */
package com.weather.pangea.internal;

import androidx.annotation.RestrictTo;

import java.io.IOException;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.locks.ReentrantLock;

import okhttp3.Interceptor;
import okhttp3.Response;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class LockingInterceptor {

    public final ConcurrentMap<String, LockingInterceptor> serializerMap;

    public final String key;

    public final ReentrantLock lock = new ReentrantLock();

    public final Object monitor = new Object();

    public boolean open = true;

    public int refCount;

    public LockingInterceptor(ConcurrentMap<String, LockingInterceptor> serializerMap, String key) {
        this.serializerMap = Preconditions.checkNotNull(serializerMap, "serializerMap cannot be null");
        this.key = Preconditions.checkNotNull(key, "key cannot be null");
    }

    public Response intercept(Interceptor.Chain chain) throws InterruptedException, IOException {
        synchronized(monitor) {
            // Once closed, the instance has already left the map and returns null instead of
            // proceeding.
            if (!open) {
                return null;
            }
            refCount++;
        }

        Response result;
        try {
            // If the wait is interrupted, the InterruptedException still passes through the outer
            // finally, so the reference taken above is released.
            lock.lockInterruptibly();
            try {
                result = chain.proceed(chain.request());
            } finally {
                lock.unlock();
            }
        } finally {
            // When the last reference is released, remove this from the serializer map and close it.
            synchronized(monitor) {
                if (--refCount == 0) {
                    serializerMap.remove(key);
                    open = false;
                }
            }
        }

        return result;
    }
}
