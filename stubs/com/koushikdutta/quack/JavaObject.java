// Stand-in for the Quack JavaScript bridge (com.koushikdutta.quack), which can't be had here: only
// the members the app's merged callbacks call.
package com.koushikdutta.quack;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class JavaObject {
    /** The constructors that take as many arguments as the list holds. */
    public static Constructor<?>[] a(Constructor<?>[] constructors, ArrayList<?> arguments) {
        List<Constructor<?>> fitting = new ArrayList<>();
        for (Constructor<?> constructor : constructors) {
            if (constructor.getParameterCount() == arguments.size()) {
                fitting.add(constructor);
            }
        }
        return fitting.toArray(new Constructor<?>[0]);
    }

    /** The first of the methods that has the given name, or null. */
    public static Method d(Method[] methods, String name) {
        for (Method method : methods) {
            if (method.getName().equals(name)) {
                return method;
            }
        }
        return null;
    }

    /** Every one of the methods that has the given name. */
    public static Method[] e(Method[] methods, String name) {
        List<Method> named = new ArrayList<>();
        for (Method method : methods) {
            if (method.getName().equals(name)) {
                named.add(method);
            }
        }
        return named.toArray(new Method[0]);
    }
}
