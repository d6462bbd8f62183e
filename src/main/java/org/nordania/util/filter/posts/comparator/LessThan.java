package org.nordania.util.filter.posts.comparator;

/**
 * Property value less than the rule's value.
 * @param <T> type of the compared values
 */
public class LessThan<T> implements Comparator<T> {

    @Override
    @SuppressWarnings("unchecked")
    public boolean compare(T propertyValue, T value) {
        return ((Comparable<T>) propertyValue).compareTo(value) < 0;
    }
}
