package org.nordania.util.filter.posts.matcher;

/**
 * Selects a post that either operand selects.
 */
public class BooleanOrMatcher extends BinaryMatcher {

    @Override
    public boolean matches(Object post) {
        return this.left.matches(post) || this.right.matches(post);
    }
}
