// Stand-in for JetpackMvvm (not served): inflates a view binding class through its static inflate method.
package me.hgj.jetpackmvvm.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class Bindings {

    private Bindings() {
    }

    @SuppressWarnings("unchecked")
    public static <VB> VB inflate(Class<?> bindingClass, LayoutInflater inflater, ViewGroup parent) {
        try {
            Method m = bindingClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            return (VB) m.invoke(null, inflater, parent, false);
        } catch (NoSuchMethodException e) {
            try {
                return (VB) bindingClass.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            } catch (ReflectiveOperationException e2) {
                throw rethrow(bindingClass, e2);
            }
        } catch (ReflectiveOperationException e) {
            throw rethrow(bindingClass, e);
        }
    }

    private static RuntimeException rethrow(Class<?> bindingClass, ReflectiveOperationException e) {
        Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
        if (cause instanceof RuntimeException) {
            return (RuntimeException) cause;
        }
        return new IllegalStateException("cannot inflate " + bindingClass.getName(), cause);
    }
}
