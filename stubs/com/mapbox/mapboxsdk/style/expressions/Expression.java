/*
 * Stand-in for the Mapbox GL Android SDK's style expression (the renderer SDK is not served): an
 * operator and its arguments, written out as the style spec's JSON array form.
 */
package com.mapbox.mapboxsdk.style.expressions;

import java.util.Arrays;

public class Expression {
    private final String operator;
    private final Expression[] arguments;

    public Expression(String operator, Expression... arguments) {
        this.operator = operator;
        this.arguments = arguments;
    }

    public static Expression literal(Object value) {
        return new ExpressionLiteral(value);
    }

    public static Expression get(String key) {
        return new Expression("get", literal(key));
    }

    public static Expression has(String key) {
        return new Expression("has", literal(key));
    }

    public static Expression not(Expression input) {
        return new Expression("!", input);
    }

    public static Expression all(Expression... input) {
        return new Expression("all", input);
    }

    public static Expression eq(Expression compareOne, String compareTwo) {
        return new Expression("==", compareOne, literal(compareTwo));
    }

    public Object[] toArray() {
        Object[] array = new Object[arguments.length + 1];
        array[0] = operator;
        for (int i = 0; i < arguments.length; i++) {
            array[i + 1] = arguments[i] instanceof ExpressionLiteral
                    ? ((ExpressionLiteral) arguments[i]).value : arguments[i].toArray();
        }
        return array;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Expression && Arrays.deepEquals(toArray(), ((Expression) o).toArray());
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(toArray());
    }

    @Override
    public String toString() {
        // Strings come out unquoted here, as [get, key]; Mapbox's toString writes them quoted, as
        // JSON.
        return Arrays.deepToString(toArray());
    }

    /** A constant argument, written out as the value itself. */
    static final class ExpressionLiteral extends Expression {
        final Object value;

        ExpressionLiteral(Object value) {
            super("literal");
            this.value = value;
        }

        @Override
        public Object[] toArray() {
            return new Object[] {"literal", value};
        }
    }
}
