/*
 * DeferredTask caches its value in a volatile field, using two marker objects for "not computed"
 * and "computing". The fast path reads without a lock. The slow path locks the shared Deferred, so
 * the first computations of all tasks built on one Deferred run one at a time. A recursive call
 * made from inside the computation finds the computing marker and is answered by createResult,
 * which subclasses can override. DeferredResult carries that answer, and DeferredRequest pairs a
 * key with its block.
 */
package app.deferred;

import kotlin.jvm.functions.Function0;

/**
 * Values computed on first use, under this object's lock, so each is computed at most once.
 */
public class Deferred {

   /**
    * A value computed by its function on first use and kept. A call made while the value is
    * still being computed (a recursive call) gets what {@link #createResult} gives.
    */
   public static class DeferredTask<T> implements Function0<T> {
      private static final Object NOT_COMPUTED = new Object();
      private static final Object COMPUTING = new Object();

      private final Deferred deferred;
      private final Function0<? extends T> computable;
      private volatile Object value = NOT_COMPUTED;
      /**
       * Guarded by the deferred's lock. It only tells createResult whether this is the first
       * recursive call.
       */
      private boolean recursionSeen;

      public DeferredTask(Deferred deferred, Function0<? extends T> computable) {
         this.deferred = deferred;
         this.computable = computable;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T invoke() {
         Object current = value;
         // Fast path: once a real value is stored, readers return it without taking the lock.
         if (current != NOT_COMPUTED && current != COMPUTING) {
            return (T) current;
         }
         synchronized (deferred) {
            // Read again under the lock, since another thread may have finished a computation
            // while this one waited.
            current = value;
            // Only the computing thread can see COMPUTING here. The lock is held for the whole
            // computation and is reentrant, so other threads wait at synchronized instead.
            if (current == COMPUTING) {
               // firstTime is true only for the first recursive call seen.
               DeferredResult<T> result = createResult(!recursionSeen);
               recursionSeen = true;
               if (!result.fallThrough) {
                  return result.value;
               }
               // With fallThrough set, the recursive call computes again, and its result is
               // returned without being stored.
               return computable.invoke();
            }
            if (current != NOT_COMPUTED) {
               return (T) current;
            }
            // Setting the marker before the call is what lets a re-entrant invoke detect
            // recursion.
            value = COMPUTING;
            try {
               T computed = computable.invoke();
               // A null result is cached like any other value, since only the two markers mean
               // "not computed".
               value = computed;
               return computed;
            } catch (RuntimeException | Error e) {
               // On failure the marker is reset, so the next call tries again instead of seeing
               // COMPUTING for ever.
               value = NOT_COMPUTED;
               throw e;
            }
         }
      }

      /** The answer to a recursive call; by default such a call is an error. */
      public DeferredResult<T> createResult(boolean firstTime) {
         throw new IllegalStateException("Recursion detected in a deferred value");
      }
   }

   /** The value a recursive call gets, or, with fallThrough, a fresh computation instead. */
   public static final class DeferredResult<T> {
      public final T value;
      public final boolean fallThrough;

      public DeferredResult(T value, boolean fallThrough) {
         this.value = value;
         this.fallThrough = fallThrough;
      }
   }

   /** A key with the function that computes its value. */
   public static final class DeferredRequest {
      public final Object key;
      public final Function0<?> block;

      public DeferredRequest(Object key, Function0<?> block) {
         this.key = key;
         this.block = block;
      }
   }
}
