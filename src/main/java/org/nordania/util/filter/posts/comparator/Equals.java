package org.nordania.util.filter.posts.comparator;

/**
 * Property value equal to the rule's value.
 * @param <T> type of the compared values
 */
public class Equals<T> implements Comparator<T> {

    @Override
    public boolean compare(T propertyValue, T value) {
        return propertyValue.equals(value);
    }
}
