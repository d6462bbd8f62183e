package org.nordania.util.filter.posts.matcher;

/**
 * Selects a post that every operand selects.
 */
public class BooleanAllAndMatcher extends AllMatcher {

    @Override
    public boolean matches(Object post) {
        return this.matchers.stream().allMatch(matcher -> matcher.matches(post));
    }
}
