package app.deferred;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

/** Task whose result is always the value it was created with. */
public final class ConstantValueTask extends Deferred.DeferredTask<Object> {

   public final Object source;

   public ConstantValueTask(Deferred deferred, Function0 state, Object source) {
      super(deferred, state);
      this.source = source;
   }

   @Override
   @NotNull
   public final Deferred.DeferredResult<Object> createResult(boolean scheduled) {
      // The stored value is returned whatever scheduled is, always paired with false.
      return new Deferred.DeferredResult<>(this.source, false);
   }
}
