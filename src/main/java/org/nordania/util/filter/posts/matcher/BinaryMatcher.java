package org.nordania.util.filter.posts.matcher;

/**
 * Boolean operator with two operands.
 */
public abstract class BinaryMatcher implements Matcher {

    /** left operand */
    protected Matcher left;

    /** right operand */
    protected Matcher right;

    /**
     * @param left left operand
     */
    public void setLeft(Matcher left) {
        this.left = left;
    }

    /**
     * @param right right operand
     */
    public void setRight(Matcher right) {
        this.right = right;
    }
}
