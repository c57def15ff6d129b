// Stand-in for Minecraft's NonNullList: a list that fills empty slots with a default value.
package net.minecraft.core;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Minecraft's NonNullList rejects null in set, add and withSize, but this stub stores null without
 * complaint.
 */
public class NonNullList<E> extends AbstractList<E> {
    private final List<E> list;
    private final E defaultValue;

    protected NonNullList(List<E> list, E defaultValue) {
        this.list = list;
        this.defaultValue = defaultValue;
    }

    // create
    public static <E> NonNullList<E> m_122779_() {
        return new NonNullList<>(new ArrayList<>(), null);
    }

    // withSize
    public static <E> NonNullList<E> m_122780_(int size, E value) {
        return new NonNullList<>(Arrays.asList(Collections.nCopies(size, value).toArray((E[]) new Object[0])), value);
    }

    // of
    @SafeVarargs
    public static <E> NonNullList<E> m_122783_(E value, E... values) {
        return new NonNullList<>(Arrays.asList(values), value);
    }

    @Override
    public E get(int i) {
        return list.get(i);
    }

    @Override
    public E set(int i, E value) {
        return list.set(i, value);
    }

    @Override
    public void add(int i, E value) {
        list.add(i, value);
    }

    @Override
    public E remove(int i) {
        return list.remove(i);
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public void clear() {
        if (defaultValue == null) {
            super.clear();
        } else {
            Collections.fill(list, defaultValue);
        }
    }
}
