package org.nordania.util.filter.posts.matcher;

/**
 * Selects a post that its operand does not select.
 */
public class BooleanNotMatcher implements Matcher {

    /** operand */
    private final Matcher matcher;

    /**
     * @param matcher operand
     */
    public BooleanNotMatcher(Matcher matcher) {
        this.matcher = matcher;
    }

    @Override
    public boolean matches(Object post) {
        return !this.matcher.matches(post);
    }
}
