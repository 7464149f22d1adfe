package app.rx.util;

import io.reactivex.Scheduler;

import java.util.concurrent.Callable;

import app.rx.internal.ExceptionUtils;

import app.rx.exceptions.BackpressureException;
import app.rx.exceptions.MultipleErrorsException;
import app.rx.exceptions.OnErrorMissingException;
import app.rx.exceptions.UndeliverableErrorException;

import app.rx.functions.ObjectHelper;

/**
 * Utility methods for calling scheduler factories and reporting errors.
 */
public final class RxSchedulerUtils {

	/**
	 * A throwable from the callable or a null result is rethrown through ExceptionUtils.propagate.
	 */
	public static Scheduler callScheduler(Callable<Scheduler> scheduler) {
		try {
			Scheduler schedulerValue = scheduler.call();
			ObjectHelper.requireNonNull(schedulerValue, "Scheduler Callable result can't be null");
			return schedulerValue;
		} catch (Throwable ex) {
			throw ExceptionUtils.propagate(ex);
		}
	}

	public static void onError(Throwable error) {
		// A null error is replaced with a NullPointerException so the handler always receives a
		// throwable.
		error = error == null ? new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.") : error;

		// Errors not classed as bugs are wrapped as undeliverable before reporting.
		if (!isBug(error)) {
			error = new UndeliverableErrorException(error);
		}

		error.printStackTrace();

		// Forward the Throwable to the Thread's uncaughtExceptionHandler.
		Thread thread = Thread.currentThread();
		thread.getUncaughtExceptionHandler().uncaughtException(thread, error);
	}

	/**
	 * These types count as programming errors and are passed on unwrapped.
	 */
	private static boolean isBug(Throwable error) {
		return (error instanceof OnErrorMissingException)
				|| (error instanceof BackpressureException)
				|| (error instanceof IllegalStateException)
				|| (error instanceof NullPointerException)
				|| (error instanceof IllegalArgumentException)
				|| (error instanceof MultipleErrorsException);
	}

	public static void checkRunnable(Runnable run) {
		if (run == null) {
			throw new NullPointerException("run is null");
		}
	}
}
