package org.nordania.util.filter.posts.matcher;

/**
 * Selects posts.
 */
public interface Matcher {

    /**
     * @param post post bean
     * @return whether the post is selected
     */
    boolean matches(Object post);
}
