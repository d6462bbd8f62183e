package org.nordania.util.filter.posts.modifier;

/**
 * Changes a selected post.
 */
public interface Modifier {

    /**
     * @param post post bean
     */
    void modify(Object post);
}
