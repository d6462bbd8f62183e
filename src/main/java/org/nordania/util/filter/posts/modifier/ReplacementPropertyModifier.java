package org.nordania.util.filter.posts.modifier;

import java.util.regex.Pattern;

import org.apache.commons.beanutils.BeanUtils;

/**
 * Replaces every match of a pattern in a post's bean property text.
 */
public class ReplacementPropertyModifier implements Modifier {

    /** property name */
    private final String property;

    /** what to replace */
    private final Pattern pattern;

    /** replacement text */
    private final String replacement;

    /**
     * @param property property name
     * @param pattern what to replace
     * @param replacement replacement text
     */
    public ReplacementPropertyModifier(String property, Pattern pattern, String replacement) {
        this.property = property;
        this.pattern = pattern;
        this.replacement = replacement;
    }

    /**
     * Leaves a null property as it is.
     * @throws IllegalArgumentException if the post has no readable and writable property of that name
     */
    @Override
    public void modify(Object post) {
        final String text;
        try {
            text = BeanUtils.getProperty(post, this.property);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
        if (text != null) {
            new PropertyModifier<String>(this.property, this.pattern.matcher(text).replaceAll(this.replacement)).modify(post);
        }
    }
}
