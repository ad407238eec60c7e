/*
 * Converts one item to and from its preference string; create gives the default item.
 */
package com.zalrelin.report.data.persistent;

/**
 * Turns a stored item into the preference string and back.
 */
public interface PersistentSerializer<T> {
    T load(String value);

    String save(T item);

    T create();
}
