// Stand-in for ButterKnife under its real name. inject and reset find the class
// "<target class>$$ViewInjector" (or that of the nearest superclass that has one) by name and call
// its static inject(finder, target, source) or reset(target); a target without one is left alone,
// as ButterKnife does. The finder passed is a Finder, which is also the obfuscated finder a.d, so
// injectors written with either finder type work.
package butterknife;

import android.view.View;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class ButterKnife {
    private static final Finder FINDER = new Finder();

    private ButterKnife() {
    }

    /** ButterKnife.Finder: the obfuscated finder a.d plus listOf. */
    public static final class Finder extends a.d {
        Finder() {
        }

        /** listOf */
        @SafeVarargs
        public static <T> List<T> a(T... views) {
            return Collections.unmodifiableList(new ArrayList<>(Arrays.asList(views)));
        }
    }

    public interface Setter<T, V> {
        void set(T view, V value, int index);
    }

    public interface Action<T> {
        void apply(T view, int index);
    }

    public static void inject(Object target, View source) {
        Method inject = injectorMethod(target, "inject", 3);
        if (inject != null) {
            call(inject, FINDER, target, source);
        }
    }

    public static void reset(Object target) {
        Method reset = injectorMethod(target, "reset", 1);
        if (reset != null) {
            call(reset, target);
        }
    }

    public static <T, V> void apply(List<T> views, Setter<? super T, V> setter, V value) {
        for (int i = 0; i < views.size(); i++) {
            setter.set(views.get(i), value, i);
        }
    }

    public static <T> void apply(List<T> views, Action<? super T> action) {
        for (int i = 0; i < views.size(); i++) {
            action.apply(views.get(i), i);
        }
    }

    /** The named static method of the nearest $$ViewInjector up the target's class chain. */
    private static Method injectorMethod(Object target, String name, int parameterCount) {
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            String typeName = type.getName();
            if (typeName.startsWith("android.") || typeName.startsWith("java.")) {
                return null;
            }
            Class<?> injector;
            try {
                injector = Class.forName(typeName + "$$ViewInjector", true, type.getClassLoader());
            } catch (ClassNotFoundException e) {
                continue;
            }
            for (Method method : injector.getDeclaredMethods()) {
                if (method.getName().equals(name) && method.getParameterCount() == parameterCount) {
                    method.setAccessible(true);
                    return method;
                }
            }
            throw new IllegalStateException(injector.getName() + " has no " + name + " method");
        }
        return null;
    }

    private static void call(Method method, Object... args) {
        try {
            method.invoke(null, args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException("Unable to run " + method, cause);
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Unable to run " + method, e);
        }
    }
}
