package app.deferred;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

/** Task whose result is always the value it was created with. */
public final class ConstantValueTask extends Deferred.DeferredTask<Object> {

   public final Object source;

   public ConstantValueTask(Deferred deferred, Function0 computable, Object source) {
      super(deferred, computable);
      this.source = source;
   }

   @Override
   @NotNull
   public final Deferred.DeferredResult<Object> createResult(boolean firstTime) {
      // The stored value is returned whatever firstTime is, always paired with false.
      return new Deferred.DeferredResult<>(this.source, false);
   }
}
