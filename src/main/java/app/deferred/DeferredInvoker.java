/*
 * Runs a deferred request by casting the argument and invoking its stored block.
 */
package app.deferred;

import kotlin.jvm.functions.Function1;

public final class DeferredInvoker implements Function1 {

   @Override
   public final Object invoke(Object request) {
      return ((Deferred.DeferredRequest) request).block.invoke();
   }
}
