package org.nordania.util.filter.posts.matcher;

import org.apache.commons.beanutils.ConvertUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.nordania.util.filter.posts.comparator.Comparator;
import org.nordania.util.filter.posts.comparator.Matches;

/**
 * Compares a post's bean property with the rule's value.
 * @param <T> type of the rule's value
 */
public class BeanPropertyMatcher<T> implements Matcher {

    /** property name */
    private final String property;

    /** relation between the property value and the rule's value */
    private final Comparator<Object> comparator;

    /** rule's value */
    private final T value;

    /**
     * @param property property name
     * @param comparator relation between the property value and the rule's value
     * @param value rule's value
     */
    public BeanPropertyMatcher(String property, Comparator<Object> comparator, T value) {
        this.property = property;
        this.comparator = comparator;
        this.value = value;
    }

    /**
     * Converts the rule's value to the property's type, so numbers compare as numbers, except for
     * Matches, which reads the property as text. A null property is not matched.
     * @throws IllegalArgumentException if the post has no readable property of that name
     */
    @Override
    public boolean matches(Object post) {
        final Object propertyValue;
        try {
            propertyValue = PropertyUtils.getProperty(post, this.property);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
        if (propertyValue == null) {
            return false;
        }
        final Object ruleValue = this.comparator instanceof Matches ? this.value
            : ConvertUtils.convert(this.value, propertyValue.getClass());
        return this.comparator.compare(propertyValue, ruleValue);
    }
}
