package org.nordania.util.filter.posts.comparator;

/**
 * Relation between a post's property value and the rule's value.
 * @param <T> type of the compared values
 */
public interface Comparator<T> {

    /**
     * @param propertyValue the post's property value, not null
     * @param value the rule's value
     * @return whether propertyValue stands in this relation to value
     */
    boolean compare(T propertyValue, T value);
}
