/*
 * Parses the rule text from the first argument with the lexer and parser, takes the PostFilter the
 * parser filled in, and runs its matcher over three sample posts in list order. A selected post is
 * changed by the modifier, when there is one, before it is printed. A rule with syntax errors or
 * no matcher ends the program with status 1 before any post is checked.
 */
import java.util.List;

import org.antlr.runtime.ANTLRStringStream;
import org.antlr.runtime.CommonTokenStream;
import org.nordania.util.filter.posts.PostFilter;
import org.nordania.util.filter.posts.parser.FilterRuleLexer;
import org.nordania.util.filter.posts.parser.FilterRuleParser;

/**
 * Applies the posts filter rule given as the first argument to a few posts and prints the posts
 * it selects, changed by the rule's DO clause when it has one.
 */
public class FilterPosts {

    /** post bean */
    public static class Post {
        private String title;
        private String author;
        private int year;

        public Post(String title, String author, int year) {
            this.title = title;
            this.author = author;
            this.year = year;
        }

        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public String getAuthor() { return author; }
        public void setAuthor(String author) { this.author = author; }
        public int getYear() { return year; }
        public void setYear(int year) { this.year = year; }

        @Override
        public String toString() {
            // Prints, for example, 1999 alice: Hello world.
            return year + " " + author + ": " + title;
        }
    }

    public static void main(String[] args) throws Exception {
        // With no argument, args[0] throws ArrayIndexOutOfBoundsException.
        final FilterRuleLexer lexer = new FilterRuleLexer(new ANTLRStringStream(args[0]));
        final FilterRuleParser parser = new FilterRuleParser(new CommonTokenStream(lexer));
        parser.filter_with_eof();
        final PostFilter filter = parser.getPostFilter();
        // Both checks are needed: an unclosed parenthesis counts one syntax error and leaves the
        // matcher null.
        if (parser.getNumberOfSyntaxErrors() > 0 || filter.getMatcher() == null) {
            System.exit(1);
        }
        final List<Post> posts = List.of(
            new Post("Hello world", "alice", 1999),
            new Post("Re: Hello world", "bob", 2005),
            new Post("Good food", "carol", 2012));
        for (Post post : posts) {
            if (filter.getMatcher().matches(post)) {
                if (filter.getModifier() != null) {
                    // Modifies the post in place, so the printed line shows the new values; with
                    // title :~ "o+" / "0", Hello world prints as Hell0 w0rld.
                    filter.getModifier().modify(post);
                }
                System.out.println(post);
            }
        }
    }
}
