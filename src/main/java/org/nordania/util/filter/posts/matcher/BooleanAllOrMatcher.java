package org.nordania.util.filter.posts.matcher;

/**
 * Selects a post that any operand selects.
 */
public class BooleanAllOrMatcher extends AllMatcher {

    @Override
    public boolean matches(Object post) {
        return this.matchers.stream().anyMatch(matcher -> matcher.matches(post));
    }
}
