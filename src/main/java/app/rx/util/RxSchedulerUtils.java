/*
 * Calls scheduler factories, rejecting null results, and reports errors that have nowhere to go by
 * printing them and passing them to the current thread's uncaught-exception handler.
 */
package app.rx.util;

import io.reactivex.Scheduler;

import java.util.concurrent.Callable;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.MissingBackpressureException;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.util.ExceptionHelper;

/**
 * Utility methods for calling scheduler factories and reporting errors.
 */
public final class RxSchedulerUtils {

	/**
	 * A throwable from the callable or a null result is rethrown through ExceptionHelper.wrapOrThrow.
	 */
	public static Scheduler callScheduler(Callable<Scheduler> scheduler) {
		try {
			Scheduler schedulerValue = scheduler.call();
			ObjectHelper.requireNonNull(schedulerValue, "Scheduler Callable result can't be null");
			return schedulerValue;
		} catch (Throwable ex) {
			// wrapOrThrow rethrows errors and runtime exceptions as they are, including the
			// null-check NullPointerException, and wraps checked ones.
			throw ExceptionHelper.wrapOrThrow(ex);
		}
	}

	public static void onError(Throwable error) {
		// A null throwable is reported as a NullPointerException instead of failing here.
		error = error == null ? new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.") : error;

		// Types listed in isBug pass through unchanged; any other is wrapped, so an IOException
		// arrives as an UndeliverableException with it as the cause.
		if (!isBug(error)) {
			error = new UndeliverableException(error);
		}

		error.printStackTrace();

		// Forward the Throwable to the Thread's uncaughtExceptionHandler.
		Thread thread = Thread.currentThread();
		// With no handler set on the thread, getUncaughtExceptionHandler returns the thread's
		// ThreadGroup, so the error still reaches a handler.
		thread.getUncaughtExceptionHandler().uncaughtException(thread, error);
	}

	private static boolean isBug(Throwable error) {
		return (error instanceof OnErrorNotImplementedException)
				|| (error instanceof MissingBackpressureException)
				|| (error instanceof IllegalStateException)
				|| (error instanceof NullPointerException)
				|| (error instanceof IllegalArgumentException)
				|| (error instanceof CompositeException);
	}

	/**
	 * Fails fast with a NullPointerException naming run.
	 */
	public static void checkRunnable(Runnable run) {
		if (run == null) {
			throw new NullPointerException("run is null");
		}
	}
}
