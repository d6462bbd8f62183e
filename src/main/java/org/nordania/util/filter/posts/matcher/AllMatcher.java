package org.nordania.util.filter.posts.matcher;

import java.util.ArrayList;
import java.util.List;

/**
 * Boolean operator with any number of operands.
 */
public abstract class AllMatcher implements Matcher {

    /** operands in source order */
    protected final List<Matcher> matchers = new ArrayList<Matcher>();

    /**
     * @param matcher next operand
     */
    public void addMatcher(Matcher matcher) {
        this.matchers.add(matcher);
    }
}
