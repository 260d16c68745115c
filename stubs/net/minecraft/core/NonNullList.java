// Stand-in for Minecraft.
package net.minecraft.core;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * This stub has no set override, so set throws UnsupportedOperationException, unlike Minecraft's
 * list, which checks for null and stores the value.
 */
public class NonNullList<E> extends AbstractList<E> {
    private final List<E> list = new ArrayList<>();

    public static <E> NonNullList<E> m_122779_() {
        return new NonNullList<>();
    }

    public E get(int index) {
        return list.get(index);
    }

    public void add(int index, E value) {
        list.add(index, Objects.requireNonNull(value));
    }

    public int size() {
        return list.size();
    }
}
