package org.nordania.util.filter.posts.modifier;

import org.apache.commons.beanutils.ConvertUtils;
import org.apache.commons.beanutils.PropertyUtils;

/**
 * Sets a post's bean property to the rule's value, converted to the property's type.
 * @param <T> type of the rule's value
 */
public class PropertyModifier<T> implements Modifier {

    /** property name */
    private final String property;

    /** new value */
    private final T value;

    /**
     * @param property property name
     * @param value new value
     */
    public PropertyModifier(String property, T value) {
        this.property = property;
        this.value = value;
    }

    /**
     * @throws IllegalArgumentException if the post has no writable property of that name
     */
    @Override
    public void modify(Object post) {
        try {
            PropertyUtils.setProperty(post, this.property,
                ConvertUtils.convert(this.value, PropertyUtils.getPropertyType(post, this.property)));
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }
}
