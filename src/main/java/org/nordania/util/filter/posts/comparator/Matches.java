package org.nordania.util.filter.posts.comparator;

import java.util.regex.Pattern;

/**
 * The rule's value, a regular expression, is found in the property's text.
 */
public class Matches implements Comparator<Object> {

    @Override
    public boolean compare(Object propertyValue, Object value) {
        return Pattern.compile(value.toString()).matcher(propertyValue.toString()).find();
    }
}
