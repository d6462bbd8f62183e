package org.nordania.util.filter.posts;

import org.nordania.util.filter.posts.matcher.Matcher;
import org.nordania.util.filter.posts.modifier.Modifier;

/**
 * Post filter model: selects posts with its matcher and, when the rule has a DO clause, changes
 * the selected posts with its modifier.
 */
public class PostFilter {

    /** selects posts */
    private Matcher matcher;

    /** changes selected posts, or null */
    private Modifier modifier;

    /**
     * @return matcher, null after a caught mismatch
     */
    public Matcher getMatcher() {
        return this.matcher;
    }

    /**
     * @param matcher matcher
     */
    public void setMatcher(Matcher matcher) {
        this.matcher = matcher;
    }

    /**
     * @return modifier, null when the rule has none
     */
    public Modifier getModifier() {
        return this.modifier;
    }

    /**
     * @param modifier modifier
     */
    public void setModifier(Modifier modifier) {
        this.modifier = modifier;
    }
}
