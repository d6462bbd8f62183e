/*
 * Tests the rule parser end to end: each rule is parsed into a PostFilter, and select runs the
 * matcher over three posts, modifies the selected ones and returns their titles in list order. The
 * cases cover each comparison, value-first forms, binary and list boolean forms, NOT, both DO
 * forms, and errors from unknown properties and malformed rule text. Since select changes the
 * instance's posts in place, later checks in the same test see earlier modifications.
 */
package org.nordania.util.filter.posts.parser;

import static org.junit.jupiter.api.Assertions.assertAll;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.ArrayList;
import java.util.List;

import org.antlr.runtime.ANTLRStringStream;
import org.antlr.runtime.CommonTokenStream;
import org.antlr.runtime.RecognitionException;
import org.junit.jupiter.api.Test;
import org.nordania.util.filter.posts.PostFilter;

public class FilterRuleParserTest {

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
    }

    /**
     * The null author of the third post drives the null-property and NOT cases, and the years
     * straddle the 2005 boundary used by the comparisons.
     */
    private final List<Post> posts = List.of(
        new Post("Hello world", "alice", 1999),
        new Post("Re: Hello", "bob", 2005),
        new Post("Good food", null, 2012));

    private static FilterRuleParser parser(String rule) {
        return new FilterRuleParser(new CommonTokenStream(new FilterRuleLexer(new ANTLRStringStream(rule))));
    }

    private static PostFilter parse(String rule) throws RecognitionException {
        final FilterRuleParser parser = parser(rule);
        parser.filter_with_eof();
        // Fails with the rule text as message when parsing counted any syntax error.
        assertEquals(0, parser.getNumberOfSyntaxErrors(), rule);
        return parser.getPostFilter();
    }

    /** titles of the posts that the rule selects, after its modifier */
    private List<String> select(String rule) throws RecognitionException {
        final PostFilter filter = parse(rule);
        final List<String> titles = new ArrayList<String>();
        for (Post post : this.posts) {
            if (filter.getMatcher().matches(post)) {
                if (filter.getModifier() != null) {
                    filter.getModifier().modify(post);
                }
                // The title is read after modify, so the returned titles show the change.
                titles.add(post.getTitle());
            }
        }
        return titles;
    }

    @Test
    public void parsesRuleIntoMatcherAndModifier() throws RecognitionException {
        // Years 2005 and 2012 pass; bob is not spam, and the null author fails = so NOT selects
        // it; each run of o becomes 0, so Good food becomes G0d f0d.
        assertEquals(List.of("Re: Hell0", "G0d f0d"), select("(year >= 2000 AND NOT author = \"spam\") DO title :~ \"o+\" / \"0\""));
    }

    @Test
    public void comparesPropertiesAsTextAndNumbers() {
        assertAll(
            () -> assertEquals(List.of("Re: Hello"), select("author = \"bob\"")),
            () -> assertEquals(List.of("Hello world"), select("year < 2005")),
            () -> assertEquals(List.of("Hello world", "Re: Hello"), select("year <= 2005")),
            () -> assertEquals(List.of("Good food"), select("year > 2005")),
            () -> assertEquals(List.of("Re: Hello", "Good food"), select("year >= 2005")),
            () -> assertEquals(List.of("Hello world", "Good food"), select("title < \"I\"")),
            () -> assertEquals(List.of("Hello world", "Re: Hello", "Good food"), select("year > 999")),
            () -> assertEquals(List.of("Good food"), select("title ~ \"o+d\"")),
            () -> assertEquals(List.of("Hello world"), select("year ~ \"^19\"")));
    }

    @Test
    public void valueFirstComparisonMirrorsTheRelation() {
        // The relation is mirrored, so 2005 < year selects only 2012.
        assertAll(
            () -> assertEquals(List.of("Good food"), select("2005 < year")),
            () -> assertEquals(List.of("Hello world", "Re: Hello"), select("2005 >= year")),
            () -> assertEquals(List.of("Re: Hello"), select("\"bob\" = author")),
            () -> assertEquals(List.of("Re: Hello"), select("\"^R\" ~ title")));
    }

    @Test
    public void combinesMatchers() {
        // The list forms take their operands without separators, here three each.
        assertAll(
            () -> assertEquals(List.of("Re: Hello"), select("(year > 2000 AND year < 2010)")),
            () -> assertEquals(List.of("Hello world", "Good food"), select("(author = \"alice\" OR year = 2012)")),
            () -> assertEquals(List.of("Re: Hello"), select("AND [ year > 2000 year < 2010 title ~ \"Re\" ]")),
            () -> assertEquals(List.of("Hello world", "Good food"), select("OR [ year < 2000 year > 2010 title = \"x\" ]")),
            () -> assertEquals(List.of("Hello world", "Good food"), select("NOT author = \"bob\"")));
    }

    @Test
    public void nullPropertyIsNotMatched() throws RecognitionException {
        // An empty pattern is found in any text, so only the post with a null author is left out.
        assertEquals(List.of("Hello world", "Re: Hello"), select("author ~ \"\""));
    }

    @Test
    public void modifiesSelectedPosts() throws RecognitionException {
        // The rule value x is converted to the property type, String for title and int for year
        // below.
        assertEquals(List.of("x"), select("year = 1999 DO title := \"x\""));
        assertEquals(List.of("Re: Hello"), select("title ~ \"Re\" DO year := 2001"));
        assertEquals(2001, this.posts.get(1).getYear());
    }

    @Test
    public void unknownPropertyIsAnError() throws RecognitionException {
        final Post post = this.posts.get(0);
        // Rules naming an unknown property parse without errors; the failure comes only when a
        // post is matched or modified.
        assertThrows(IllegalArgumentException.class, () -> parse("rank = 1").getMatcher().matches(post));
        assertThrows(IllegalArgumentException.class, () -> parse("year = 1 DO rank := 1").getModifier().modify(post));
        assertThrows(IllegalArgumentException.class, () -> parse("year = 1 DO rank :~ \"a\" / \"b\"").getModifier().modify(post));
    }

    @Test
    public void rejectsBadRuleText() throws RecognitionException {
        final FilterRuleParser trailing = parser("author = \"bob\" extra");
        trailing.filter_with_eof();
        // Text after a complete rule counts as one syntax error instead of being ignored.
        assertEquals(1, trailing.getNumberOfSyntaxErrors());

        final FilterRuleParser unclosed = parser("(author = \"bob\" AND year = 2005");
        unclosed.filter_with_eof();
        assertEquals(1, unclosed.getNumberOfSyntaxErrors());
        // After the unclosed parenthesis the filter has no matcher, so callers must check it.
        assertNull(unclosed.getPostFilter().getMatcher());

        // These broken rules throw RecognitionException instead of counting an error: a missing
        // value, an empty list and empty text.
        assertAll(
            () -> assertThrows(RecognitionException.class, () -> parser("title =").filter_with_eof()),
            () -> assertThrows(RecognitionException.class, () -> parser("AND [ ]").filter_with_eof()),
            () -> assertThrows(RecognitionException.class, () -> parser("").filter_with_eof()));
    }
}
