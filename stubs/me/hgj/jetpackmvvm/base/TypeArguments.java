// Stand-in for JetpackMvvm (not served): finds the class a subclass gives for a type parameter of a base class.
package me.hgj.jetpackmvvm.base;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.Map;

public final class TypeArguments {

    private TypeArguments() {
    }

    /** The class bound to type parameter {@code index} of {@code base}, seen from {@code start}. */
    public static Class<?> of(Class<?> start, Class<?> base, int index) {
        Map<TypeVariable<?>, Type> bound = new HashMap<>();
        for (Class<?> c = start; c != null && c != Object.class; c = c.getSuperclass()) {
            Type sup = c.getGenericSuperclass();
            if (!(sup instanceof ParameterizedType)) {
                continue;
            }
            ParameterizedType p = (ParameterizedType) sup;
            Class<?> raw = (Class<?>) p.getRawType();
            TypeVariable<?>[] vars = raw.getTypeParameters();
            Type[] args = p.getActualTypeArguments();
            for (int i = 0; i < vars.length; i++) {
                Type a = args[i];
                bound.put(vars[i], a instanceof TypeVariable && bound.containsKey(a) ? bound.get(a) : a);
            }
            if (raw == base) {
                Type t = bound.get(vars[index]);
                if (t instanceof ParameterizedType) {
                    t = ((ParameterizedType) t).getRawType();
                }
                if (t instanceof Class) {
                    return (Class<?>) t;
                }
                throw new IllegalStateException(start.getName() + " gives no class for " + vars[index] + " of " + base.getName());
            }
        }
        throw new IllegalStateException(start.getName() + " does not extend " + base.getName());
    }
}
