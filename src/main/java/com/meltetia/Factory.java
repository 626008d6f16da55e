package com.meltetia;

import fuzzy.norm.AlgebraicProduct;
import fuzzy.norm.AlgebraicSum;
import fuzzy.norm.Maximum;
import fuzzy.norm.Minimum;

import java.util.LinkedHashMap;
import java.util.Map;

import parameter.Centroid;
import parameter.WeightedAverage;

/**
 * Creates the engine's t-norms, s-norms and defuzzifiers by class name. Taken out of the factory
 * tables in app.registry (R8-merged over androidx.lifecycle.q_2, out of the build): only the
 * lookup Engine.a needs.
 */
public class Factory {
    public static final Factory TNORMS = new Factory(Minimum.class, AlgebraicProduct.class);
    public static final Factory SNORMS = new Factory(Maximum.class, AlgebraicSum.class);
    public static final Factory DEFUZZIFIERS = new Factory(Centroid.class, WeightedAverage.class);

    public final Map<String, Class<?>> classes = new LinkedHashMap<>();

    public Factory(Class<?>... registered) {
        for (Class<?> clazz : registered) {
            classes.put(clazz.getSimpleName(), clazz);
        }
    }

    /**
     * A new instance of the class registered under name; an unknown name throws.
     */
    public Object a(String name) {
        Class<?> clazz = classes.get(name);
        if (clazz == null) {
            throw new RuntimeException(String.format("[factory error] <%s> not registered", name));
        }
        try {
            return clazz.newInstance();
        } catch (Exception e) {
            throw new RuntimeException(String.format("[factory error] <%s> cannot be created", name), e);
        }
    }
}
