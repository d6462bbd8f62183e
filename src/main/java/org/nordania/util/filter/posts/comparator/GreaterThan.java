package org.nordania.util.filter.posts.comparator;

/**
 * Property value greater than the rule's value.
 * @param <T> type of the compared values
 */
public class GreaterThan<T> implements Comparator<T> {

    @Override
    @SuppressWarnings("unchecked")
    public boolean compare(T propertyValue, T value) {
        return ((Comparable<T>) propertyValue).compareTo(value) > 0;
    }
}
