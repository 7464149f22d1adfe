package androidx.core.util;

import android.annotation.SuppressLint;

import java.util.Objects;

/**
 * Compatibility version of {@link androidx.core.util.Predicate}.
 *
 * @param <T> The type of the input to the predicate.
 */
@SuppressLint("UnknownNullness")
public interface Predicate<T> {

    /**
     * Returns whether the given object satisfies this predicate.
     */
    boolean test(T t);

    /**
     * Returns a chained predicate that represents a logical AND operation between this and the
     * given alternative.
     *
     * @param other an alternative predicate
     * @return a chained predicate
     * @throws NullPointerException if {@code other} is {@code null}
     */
    @SuppressLint("MissingNullability")
    default Predicate<T> and(@SuppressLint("MissingNullability") Predicate<? super T> other) {
        // The null check runs here, so a null argument fails when the predicate is built rather
        // than on its first test.
        Objects.requireNonNull(other);
        // Short-circuits: other is only evaluated when this predicate returns true.
        return other1 -> Predicate.this.test((T) other1) && other.test(other1);
    }

    /**
     * Returns a chained predicate that represents the logical negation of this predicate.
     *
     * @return a negated predicate
     */
    @SuppressLint("MissingNullability")
    default Predicate<T> negate() {
        // The cast is unchecked; the lambda takes its own type from the declared return type.
        return (t) -> !Predicate.this.test((T) t);
    }

    /**
     * Returns a chained predicate that represents the logical OR of this and the given
     * alternative.
     *
     * @param other an alternative predicate
     * @return a chained predicate
     * @throws NullPointerException if {@code other} is {@code null}
     */
    @SuppressLint("MissingNullability")
    default Predicate<T> or(@SuppressLint("MissingNullability") Predicate<? super T> other) {
        // The null check runs here, so a null argument fails when the predicate is built rather
        // than on its first test.
        Objects.requireNonNull(other);
        // Short-circuits: other is only evaluated when this predicate returns false.
        return other1 -> Predicate.this.test((T) other1) || other.test(other1);
    }

    /**
     * Returns a predicate that tests if two arguments are
     * {@code Object#equals(Object) equal} according to
     * {@code Objects.equals(Object, Object)}.
     *
     * @param <T>        the type of arguments to the predicate
     * @param targetRef the object reference with which to compare for equality, which may be
     *                   {@code null}
     * @return the predicate
     */
    @SuppressLint("MissingNullability")
    static <T> Predicate<T> isEqual(
            @SuppressLint("MissingNullability") Object targetRef) {
        // A null target matches only null input, so equals is never called on a null reference;
        // otherwise the target's own equals decides, including for a null argument.
        return (null == targetRef) ? Objects::isNull : object -> targetRef.equals(object);
    }

    /**
     * Returns a predicate that is the negation of the supplied predicate.
     * This is accomplished by returning result of the calling
     * {@code predicate.negate()}.
     *
     * @param <T>       the type of arguments to the specified predicate
     * @param predicate predicate to negate
     * @return a predicate that negates the results of the supplied
     * predicate
     * @throws NullPointerException if {@code predicate} is null
     */
    @SuppressLint("MissingNullability")
    static <T> Predicate<T> not(@SuppressLint("MissingNullability")
                                          Predicate<? super T> predicate) {
        // Fails at once on null instead of when the returned predicate is first tested.
        Objects.requireNonNull(predicate);
        //noinspection unchecked
        return (Predicate<T>) predicate.negate();
    }
}
