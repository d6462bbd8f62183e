package org.nordania.util.filter.posts.matcher;

/**
 * Selects a post that both operands select.
 */
public class BooleanAndMatcher extends BinaryMatcher {

    @Override
    public boolean matches(Object post) {
        return this.left.matches(post) && this.right.matches(post);
    }
}
