package com.quavonex.microwearapps.dagger;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.Set;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Keys;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

/**
 * Module adapter that reads a module's @Module options and @Provides methods by reflection. Dagger
 * 1.2 loads a module's adapter by the name "Module$$ModuleAdapter", which its annotation
 * processor would write; the app runs without that processor, so each module has a class of that
 * name extending this one. Only unique (not set) bindings are supported, the only kind the modules
 * use.
 */
public abstract class ReflectiveModuleAdapter<M> extends ModuleAdapter<M> {

    protected ReflectiveModuleAdapter(Class<M> moduleClass) {
        this(moduleClass, moduleClass.getAnnotation(Module.class));
    }

    private ReflectiveModuleAdapter(Class<M> moduleClass, Module annotation) {
        super(moduleClass,
                injectableTypesToKeys(annotation.injects()),
                annotation.staticInjections(),
                annotation.overrides(),
                annotation.includes(),
                annotation.complete(),
                annotation.library());
    }

    /**
     * Classes are injected through their members key, interfaces through their provider key, as
     * the generated adapters list them.
     */
    private static String[] injectableTypesToKeys(Class<?>[] injectableTypes) {
        String[] keys = new String[injectableTypes.length];
        for (int i = 0; i < injectableTypes.length; i++) {
            Class<?> type = injectableTypes[i];
            keys[i] = type.isInterface() ? Keys.get(type) : Keys.getMembersKey(type);
        }
        return keys;
    }

    @Override
    public void getBindings(BindingsGroup bindings, M module) {
        for (Class<?> c = moduleClass; !c.equals(Object.class); c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                Provides provides = method.getAnnotation(Provides.class);
                if (provides == null) {
                    continue;
                }
                if (provides.type() != Provides.Type.UNIQUE) {
                    throw new UnsupportedOperationException("Only unique @Provides bindings are supported: " + method);
                }
                String key = Keys.get(method.getGenericReturnType(), method.getAnnotations(), method);
                bindings.contributeProvidesBinding(key, new ReflectiveProvidesBinding<Object>(method, key, module, library));
            }
        }
    }

    @Override
    protected M newModule() {
        try {
            Constructor<M> constructor = moduleClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException("Module " + moduleClass.getName() + " has no no-argument constructor; pass an instance to the graph", e);
        } catch (InvocationTargetException e) {
            throw new IllegalArgumentException("Constructing " + moduleClass.getName() + " failed", e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot construct " + moduleClass.getName(), e);
        }
    }

    /**
     * Binding that calls a @Provides method with the bindings of its parameters.
     */
    private static final class ReflectiveProvidesBinding<T> extends ProvidesBinding<T> {
        private final Method method;
        private final Object module;
        private Binding<?>[] parameters;

        ReflectiveProvidesBinding(Method method, String key, Object module, boolean library) {
            super(key, method.isAnnotationPresent(Singleton.class), module.getClass().getName(), method.getName());
            this.method = method;
            this.module = module;
            method.setAccessible(true);
            setLibrary(library);
        }

        @Override
        public void attach(Linker linker) {
            Type[] types = method.getGenericParameterTypes();
            Annotation[][] annotations = method.getParameterAnnotations();
            parameters = new Binding<?>[types.length];
            for (int i = 0; i < types.length; i++) {
                String key = Keys.get(types[i], annotations[i], method + " parameter " + i);
                parameters[i] = linker.requestBinding(key, method, module.getClass().getClassLoader());
            }
        }

        @Override
        public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            Collections.addAll(getBindings, parameters);
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            Object[] args = new Object[parameters.length];
            for (int i = 0; i < parameters.length; i++) {
                args[i] = parameters[i].get();
            }
            try {
                return (T) method.invoke(module, args);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                if (cause instanceof Error) {
                    throw (Error) cause;
                }
                throw new RuntimeException(cause);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
