/*
 * Parses a stream of filter-rule tokens into a PostFilter model: a tree of matchers built from
 * property comparisons and boolean combinators, plus an optional modifier that follows a DO token.
 * Parsing starts at filter_with_eof or filter and descends through expr. Expr uses one token of
 * lookahead to choose between a single comparison or negation, a parenthesised binary condition,
 * and a prefix AND/OR applied to a bracketed list. Each rule returns the object it built, and its
 * caller wires that object into the tree; filter stores the finished matcher and modifier in the
 * postFilter field. The rules share the RecognizerSharedState, which holds the follow-set stack
 * and the syntax error count, so every pushFollow is followed by a matching _fsp-- once the
 * sub-rule returns.
 */
package org.nordania.util.filter.posts.parser;

import java.util.regex.Pattern;

import org.antlr.runtime.BitSet;
import org.antlr.runtime.EarlyExitException;
import org.antlr.runtime.MismatchedTokenException;
import org.antlr.runtime.NoViableAltException;
import org.antlr.runtime.Parser;
import org.antlr.runtime.RecognitionException;
import org.antlr.runtime.RecognizerSharedState;
import org.antlr.runtime.Token;
import org.antlr.runtime.TokenStream;
import org.nordania.util.filter.posts.PostFilter;
import org.nordania.util.filter.posts.comparator.Comparator;
import org.nordania.util.filter.posts.comparator.Equals;
import org.nordania.util.filter.posts.comparator.GreaterOrEqual;
import org.nordania.util.filter.posts.comparator.GreaterThan;
import org.nordania.util.filter.posts.comparator.LessOrEqual;
import org.nordania.util.filter.posts.comparator.LessThan;
import org.nordania.util.filter.posts.comparator.Matches;
import org.nordania.util.filter.posts.matcher.AllMatcher;
import org.nordania.util.filter.posts.matcher.BeanPropertyMatcher;
import org.nordania.util.filter.posts.matcher.BinaryMatcher;
import org.nordania.util.filter.posts.matcher.BooleanAllAndMatcher;
import org.nordania.util.filter.posts.matcher.BooleanAllOrMatcher;
import org.nordania.util.filter.posts.matcher.BooleanAndMatcher;
import org.nordania.util.filter.posts.matcher.BooleanNotMatcher;
import org.nordania.util.filter.posts.matcher.BooleanOrMatcher;
import org.nordania.util.filter.posts.matcher.Matcher;
import org.nordania.util.filter.posts.modifier.Modifier;
import org.nordania.util.filter.posts.modifier.PropertyModifier;
import org.nordania.util.filter.posts.modifier.ReplacementPropertyModifier;

/**
 * Recursive descent parser for posts filter rules.
 *
 */
public class FilterRuleParser extends Parser {

    /** tokens */
    public static final String[] tokenNames = new String[]{"<invalid>", "<EOR>", "<DOWN>", "<UP>", "OR", "AND", "LPAREN", "RPAREN", "LBRACK", "RBRACK", "SEMI", "APO", "DO", "EQUALS", "LT", "LE", "GT", "GE", "MATCH", "NOT", "ID", "STRINGLITERAL", "NUMBER", "WHITESPACE", "':='", "':~'", "'/'"};
    /**
     * Token type constants. Each value is the index of that token's name in tokenNames, so
     * tokenNames[ID] is "ID". Several range checks below depend on ID, STRINGLITERAL and NUMBER
     * being 20, 21 and 22 in a row. T__24, T__25 and T__26 are the quoted literal tokens listed
     * last in tokenNames.
     */
    public static final int WHITESPACE = 23;
    /**
     * EOF is -1 and so falls outside tokenNames; an error message that indexes tokenNames needs a
     * separate case for it.
     */
    public static final int EOF = -1;
    public static final int LPAREN = 6;
    public static final int STRINGLITERAL = 21;
    public static final int EQUALS = 13;
    public static final int AND = 5;
    public static final int RBRACK = 9;
    public static final int RPAREN = 7;
    public static final int ID = 20;
    public static final int SEMI = 10;
    public static final int DO = 12;
    public static final int APO = 11;
    public static final int LBRACK = 8;
    public static final int OR = 4;
    public static final int LT = 14;
    public static final int LE = 15;
    public static final int GT = 16;
    public static final int GE = 17;
    public static final int MATCH = 18;
    public static final int T__26 = 26;
    public static final int NOT = 19;
    public static final int NUMBER = 22;
    public static final int T__25 = 25;
    public static final int T__24 = 24;

    /**
     * Create a new FilterRuleParser instance.
     * @param input token stream
     */
    public FilterRuleParser(TokenStream input) {
        // Starts with a new shared state, so this parser has its own follow stack and its own
        // syntax error count.
        this(input, new RecognizerSharedState());
    }

    /**
     *  Create a new FilterRuleParser instance.
     * @param input token stream
     * @param state the recognizer state
     */
    public FilterRuleParser(TokenStream input, RecognizerSharedState state) {
        // Passing in an existing state lets several recognizers share one follow stack and one
        // syntax error count.
        super(input, state);
    }


    @Override
    public String[] getTokenNames() {
        // Returns the static array itself rather than a copy, so every instance sees the same
        // names.
        return FilterRuleParser.tokenNames;
    }

    /**
     * @see org.antlr.runtime.BaseRecognizer#getGrammarFileName()
     */
    @Override
    public String getGrammarFileName() {
        // The grammar source name that this parser reports to the ANTLR runtime.
        return "org/nordania/util/filter/posts/parser/FilterRule.g";
    }


    /** post filter model */
    private final PostFilter postFilter = new PostFilter();


    /**
     * @return post filter model
     */
    public PostFilter getPostFilter() {
        // Read this after filter_with_eof returns; the parser fills in this same object rather
        // than building a new one.
        return this.postFilter;
    }



    // $ANTLR start filter_with_eof
    public final void filter_with_eof() throws RecognitionException {
        try {
            // ( filter EOF )
            // filter EOF
            {
                // The follow set pushed here tells the runtime which tokens may come after filter,
                // which it uses when recovering from an error inside it.
                pushFollow(FOLLOW_filter_in_filter_with_eof267);
                filter();

                // Pops the entry pushed above. If a pushFollow is left without its matching pop,
                // the recovery sets seen by later rules are wrong.
                state._fsp--;

                // Requiring EOF is what rejects trailing input. Filter stops after the matcher and
                // its optional DO clause, so without this check any extra tokens after a valid
                // rule would be ignored silently.
                match(input, EOF, FOLLOW_EOF_in_filter_with_eof269);
            }

        } catch (org.antlr.runtime.MismatchedTokenException e) {
            // EOF has no entry in tokenNames
            final String err = "line: " + e.line + ", " + e.charPositionInLine + "; found " +
            getTokenErrorDisplay(e.token) + " but expected " + (e.expecting == EOF ? "EOF" : tokenNames[e.expecting]);
            // Errors go to stderr and are counted in getNumberOfSyntaxErrors(). The caller gets no
            // exception for a mismatch.
            System.err.println(err);
            e.printStackTrace();
            state.syntaxErrors++;
        } finally {
            // do nothing
        }
    }
    // $ANTLR end filter_with_eof



    // $ANTLR start filter
    public final void filter() throws RecognitionException {
        Matcher expr1 = null;

        Modifier modifier2 = null;

        try {
            // ( expr ( DO modifier )? )
            // expr ( DO modifier )?
            {
                // The matcher expression is required and always comes first; only the DO clause
                // after it is optional.
                pushFollow(FOLLOW_expr_in_filter289);
                expr1 = expr();

                state._fsp--;


                // The matcher is stored before the DO token is examined, so it stays on the model
                // even if parsing the modifier fails afterwards.
                postFilter.setMatcher(expr1);

                // ( DO modifier )?
                int alt2 = 2;
                // LA(1) looks at the next token without consuming it. If that token is not DO,
                // alt2 keeps its default of 2 and the optional clause is skipped.
                final int LA2_0 = input.LA(1);

                if ((LA2_0 == DO)) {
                    alt2 = 1;
                }
                switch (alt2) {
                    case 1 :
                        // DO modifier
                        {
                            // Match consumes DO. The modifier rule then needs an ID token next,
                            // and its own lookahead of two tokens chooses between the assignment
                            // form and the replacement form.
                            match(input, DO, FOLLOW_DO_in_filter294);
                            pushFollow(FOLLOW_modifier_in_filter300);
                            modifier2 = modifier();

                            state._fsp--;


                            postFilter.setModifier(modifier2);

                        }
                        break;

                }
            }

        } catch (org.antlr.runtime.MismatchedTokenException e) {
            // This is the same reporting pattern used by every rule here. Only
            // MismatchedTokenException is caught, so NoViableAltException and EarlyExitException
            // pass straight through to the caller.
            final String err = "line: " + e.line + ", " + e.charPositionInLine + "; found " +
            getTokenErrorDisplay(e.token) + " but expected " + tokenNames[e.expecting];
            System.err.println(err);
            e.printStackTrace();
            state.syntaxErrors++;
        } finally {
            // do nothing
        }
    }
    // $ANTLR end filter



    // $ANTLR start expr
    public final Matcher expr() throws RecognitionException {
        Matcher result = null;


        Matcher simpleExpression3 = null;

        BinaryMatcher conditionalExpression4 = null;

        AllMatcher all5 = null;

        Matcher expr6 = null;


        try {
            // ( simpleExpression | LPAREN conditionalExpression RPAREN | all LBRACK ( expr )+ RBRACK )
            int alt4 = 3;
            // Chooses the alternative from the first token alone. NOT, ID, STRINGLITERAL or NUMBER
            // selects a comparison or negation, LPAREN selects a binary condition, and OR or AND
            // selects the prefix list form.
            switch (input.LA(1)) {
                case NOT:
                case ID:
                case STRINGLITERAL:
                case NUMBER:
                    {
                        alt4 = 1;
                    }
                    break;
                case LPAREN:
                    {
                        alt4 = 2;
                    }
                    break;
                case OR:
                case AND:
                    {
                        alt4 = 3;
                    }
                    break;
                default:
                    // No expression can start with the current token. This exception is not a
                    // MismatchedTokenException, so the handler below does not catch it and it
                    // propagates out of the parse.
                    throw new NoViableAltException("", 3, 0, input);
            }

            switch (alt4) {
                case 1 :
                    // simpleExpression
                {
                    pushFollow(FOLLOW_simpleExpression_in_expr326);
                    simpleExpression3 = simpleExpression();

                    state._fsp--;


                    result = simpleExpression3;

                }
                    break;
                case 2 :
                    // LPAREN conditionalExpression RPAREN
                {
                    // The parentheses are required around a binary condition. Without them, expr
                    // cannot tell where the left operand stops and the AND or OR begins.
                    match(input, LPAREN, FOLLOW_LPAREN_in_expr333);
                    pushFollow(FOLLOW_conditionalExpression_in_expr339);
                    conditionalExpression4 = conditionalExpression();

                    state._fsp--;

                    match(input, RPAREN, FOLLOW_RPAREN_in_expr341);

                    result = conditionalExpression4;

                }
                    break;
                case 3 :
                    // all LBRACK ( expr )+ RBRACK
                {
                    // Here OR or AND comes before the operands, which is how this form differs
                    // from the binary one, where the connective comes after the first operand.
                    pushFollow(FOLLOW_all_in_expr352);
                    all5 = all();

                    state._fsp--;

                    // The bracket opens the operand list. If it is missing, the mismatch is
                    // reported and caught here, and expr returns null.
                    match(input, LBRACK, FOLLOW_LBRACK_in_expr354);
                    // ( expr )+
                    int cnt3 = 0;
                    loop3:
                    do {
                        int alt3 = 2;
                        final int LA3_0 = input.LA(1);

                        // This is the same set of starting tokens as the dispatch above: LPAREN,
                        // OR, AND, NOT, and ID through NUMBER. If a new expression form is added,
                        // both places need updating.
                        if ((LA3_0 == LPAREN || LA3_0 == OR || LA3_0 == AND || LA3_0 == NOT || (LA3_0 >= ID && LA3_0 <= NUMBER))) {
                            alt3 = 1;
                        }


                        switch (alt3) {
                            case 1 :
                                // expr
                            {
                                pushFollow(FOLLOW_expr_in_expr361);
                                expr6 = expr();

                                state._fsp--;


                                // Operands are appended in input order. For example, AND LBRACK e1
                                // e2 e3 RBRACK gives the AND-list matcher three children, e1 then
                                // e2 then e3.
                                all5.addMatcher(expr6);

                            }
                                break;

                            default :
                                // Leaves the loop at the first token that cannot start an
                                // expression, but only after at least one operand. An empty list
                                // such as OR LBRACK RBRACK throws EarlyExitException instead, and
                                // that exception is not caught here.
                                if (cnt3 >= 1) {
                                    break loop3;
                                }
                                throw new EarlyExitException(2, input);
                        }
                        cnt3++;
                    } while (true);

                    // If the closing bracket does not match, the handler runs before result is
                    // assigned, so expr returns null even though the list matcher was already
                    // built.
                    match(input, RBRACK, FOLLOW_RBRACK_in_expr367);

                    result = all5;

                }
                    break;

            }
        } catch (org.antlr.runtime.MismatchedTokenException e) {
            final String err = "line: " + e.line + ", " + e.charPositionInLine + "; found " +
            getTokenErrorDisplay(e.token) + " but expected " + tokenNames[e.expecting];
            System.err.println(err);
            e.printStackTrace();
            state.syntaxErrors++;
        } finally {
            // do nothing
        }
        // This is null whenever a mismatch was caught before the chosen alternative assigned
        // result. Callers that use the value directly receive that null.
        return result;
    }
    // $ANTLR end expr



    // $ANTLR start conditionalExpression
    public final BinaryMatcher conditionalExpression() throws RecognitionException {
        BinaryMatcher result = null;


        Matcher e1 = null;

        BinaryMatcher condition7 = null;

        Matcher e2 = null;


        try {
            // (e1= expr condition e2= expr )
            // e1= expr condition e2= expr
            {
                // Each operand is a full expr, not a chain of them. LPAREN a OR b OR c RPAREN
                // fails when OR arrives where RPAREN is expected; three operands need nested
                // parentheses or the bracketed list form.
                pushFollow(FOLLOW_expr_in_conditionalExpression389);
                e1 = expr();

                state._fsp--;

                pushFollow(FOLLOW_condition_in_conditionalExpression395);
                // The connective comes between the operands. Condition returns a new OR or AND
                // matcher that has no operands yet.
                condition7 = condition();

                state._fsp--;

                pushFollow(FOLLOW_expr_in_conditionalExpression401);
                e2 = expr();

                state._fsp--;


                // Operands are attached only after both sides have been parsed. For a OR b,
                // setLeft receives the matcher for a and setRight receives the matcher for b.
                result = condition7;
                result.setLeft(e1);
                result.setRight(e2);

            }

        } catch (org.antlr.runtime.MismatchedTokenException e) {
            final String err = "line: " + e.line + ", " + e.charPositionInLine + "; found " +
            getTokenErrorDisplay(e.token) + " but expected " + tokenNames[e.expecting];
            System.err.println(err);
            e.printStackTrace();
            state.syntaxErrors++;
        } finally {
            // do nothing
        }
        return result;
    }
    // $ANTLR end conditionalExpression



    // $ANTLR start simpleExpression
    public final Matcher simpleExpression() throws RecognitionException {
        Matcher result = null;


        Matcher relationalExpression8 = null;

        Matcher unaryExpression9 = null;


        // A simple expression is either a comparison that involves a property, or a negation.
        try {
            // ( relationalExpression | unaryExpression )
            int alt5 = 2;
            final int LA5_0 = input.LA(1);

            // This range covers ID, STRINGLITERAL and NUMBER, which are 20, 21 and 22, so it
            // depends on those three constants staying consecutive.
            if (((LA5_0 >= ID && LA5_0 <= NUMBER))) {
                alt5 = 1;
            } else if ((LA5_0 == NOT)) {
                alt5 = 2;
            } else {
                // Expr only calls this rule for NOT, ID, STRINGLITERAL or NUMBER, so this branch
                // is reached only when simpleExpression is called directly with some other token.
                throw new NoViableAltException("", 4, 0, input);
            }
            switch (alt5) {
                case 1 :
                    // relationalExpression
                {
                    pushFollow(FOLLOW_relationalExpression_in_simpleExpression424);
                    relationalExpression8 = relationalExpression();

                    state._fsp--;


                    result = relationalExpression8;

                }
                    break;
                case 2 :
                    // unaryExpression
                {
                    pushFollow(FOLLOW_unaryExpression_in_simpleExpression436);
                    unaryExpression9 = unaryExpression();

                    state._fsp--;


                    result = unaryExpression9;

                }
                    break;

            }
        } catch (org.antlr.runtime.MismatchedTokenException e) {
            final String err = "line: " + e.line + ", " + e.charPositionInLine + "; found " +
            getTokenErrorDisplay(e.token) + " but expected " + tokenNames[e.expecting];
            System.err.println(err);
            e.printStackTrace();
            state.syntaxErrors++;
        } finally {
            // do nothing
        }
        return result;
    }
    // $ANTLR end simpleExpression



    // $ANTLR start unaryExpression
    public final Matcher unaryExpression() throws RecognitionException {
        Matcher result = null;


        Matcher expr10 = null;


        try {
            // ( NOT expr )
            // NOT expr
            {
                // NOT applies to the whole expression that follows, which may be a comparison, a
                // parenthesised condition, a list or another NOT.
                match(input, NOT, FOLLOW_NOT_in_unaryExpression455);
                pushFollow(FOLLOW_expr_in_unaryExpression461);
                expr10 = expr();

                state._fsp--;


                // Wraps exactly one operand. NOT NOT x becomes two nested negation matchers, and
                // NOT followed by a parenthesised a AND b negates the whole conjunction.
                result = new BooleanNotMatcher(expr10);

            }

        } catch (org.antlr.runtime.MismatchedTokenException e) {
            final String err = "line: " + e.line + ", " + e.charPositionInLine + "; found " +
            getTokenErrorDisplay(e.token) + " but expected " + tokenNames[e.expecting];
            System.err.println(err);
            e.printStackTrace();
            state.syntaxErrors++;
        } finally {
            // do nothing
        }
        return result;
    }
    // $ANTLR end unaryExpression



    // $ANTLR start relationalExpression
    public final Matcher relationalExpression() throws RecognitionException {
        Matcher result = null;


        String i1 = null;

        Comparator relation11 = null;

        String v1 = null;

        String v2 = null;

        Comparator relation12 = null;

        String i2 = null;


        try {
            // (i1= identifier relation v1= value | v2= value relation i2= identifier )
            int alt6 = 2;
            final int LA6_0 = input.LA(1);

            // The first token decides the orientation: an identifier first means property,
            // relation, value; a literal first means value, relation, property. Two identifiers or
            // two literals in one comparison are rejected, because identifier and value each
            // accept only their own token types.
            if ((LA6_0 == ID)) {
                alt6 = 1;
            } else if (((LA6_0 >= STRINGLITERAL && LA6_0 <= NUMBER))) {
                alt6 = 2;
            } else {
                throw new NoViableAltException("", 5, 0, input);
            }
            switch (alt6) {
                case 1 :
                    // i1= identifier relation v1= value
                {
                    pushFollow(FOLLOW_identifier_in_relationalExpression483);
                    i1 = identifier();

                    state._fsp--;

                    pushFollow(FOLLOW_relation_in_relationalExpression489);
                    relation11 = relation();

                    state._fsp--;

                    pushFollow(FOLLOW_value_in_relationalExpression495);
                    v1 = value();

                    state._fsp--;


                    // For example, the tokens ID year, LT, NUMBER 2000 build a matcher on property
                    // "year" with a less-than comparator and the text "2000". Numbers are passed
                    // on as text, just like string values.
                    result = new BeanPropertyMatcher<String>(i1, relation11, v1);

                }
                    break;
                case 2 :
                    // v2= value relation i2= identifier
                {
                    pushFollow(FOLLOW_value_in_relationalExpression511);
                    // STRINGLITERAL and NUMBER (21 and 22) are both accepted here by value; the
                    // check above uses the same pair as a range.
                    v2 = value();

                    state._fsp--;

                    pushFollow(FOLLOW_relation_in_relationalExpression522);
                    relation12 = relation();

                    state._fsp--;

                    pushFollow(FOLLOW_identifier_in_relationalExpression528);
                    i2 = identifier();

                    state._fsp--;


                    // In the value-first form the ordering relation is mirrored, so `2000 < year`
                    // is built as `year > 2000`. EQUALS and MATCH keep their meaning.
                    if (relation12 instanceof LessThan) {
                        relation12 = new GreaterThan<Object>();
                    } else if (relation12 instanceof GreaterThan) {
                        relation12 = new LessThan<Object>();
                    } else if (relation12 instanceof LessOrEqual) {
                        relation12 = new GreaterOrEqual<Object>();
                    } else if (relation12 instanceof GreaterOrEqual) {
                        relation12 = new LessOrEqual<Object>();
                    }
                    // The arguments go in the same order as in the property-first case, so both
                    // spellings produce matchers of the same shape that differ only in the
                    // comparator.
                    result = new BeanPropertyMatcher<String>(i2, relation12, v2);

                }
                    break;

            }
        } catch (org.antlr.runtime.MismatchedTokenException e) {
            final String err = "line: " + e.line + ", " + e.charPositionInLine + "; found " +
            getTokenErrorDisplay(e.token) + " but expected " + tokenNames[e.expecting];
            System.err.println(err);
            e.printStackTrace();
            state.syntaxErrors++;
        } finally {
            // do nothing
        }
        return result;
    }
    // $ANTLR end relationalExpression



    // $ANTLR start identifier
    public final String identifier() throws RecognitionException {
        String result = null;


        Token i = null;

        try {
            // (i= ID )
            // i= ID
            {
                // Match consumes the ID token and returns it; the cast gives access to its text.
                i = (Token)match(input, ID, FOLLOW_ID_in_identifier551);

                // The identifier text is passed on exactly as written, with no change of case or
                // form.
                result = i.getText();

            }

        } catch (org.antlr.runtime.MismatchedTokenException e) {
            final String err = "line: " + e.line + ", " + e.charPositionInLine + "; found " +
            getTokenErrorDisplay(e.token) + " but expected " + tokenNames[e.expecting];
            System.err.println(err);
            e.printStackTrace();
            state.syntaxErrors++;
        } finally {
            // do nothing
        }
        return result;
    }
    // $ANTLR end identifier



    // $ANTLR start value
    public final String value() throws RecognitionException {
        String result = null;


        Token string13 = null;
        Token number14 = null;

        try {
            // (string13= STRINGLITERAL | number14= NUMBER )
            int alt7 = 2;
            final int LA7_0 = input.LA(1);

            // Only literal tokens are accepted here; an ID at this position causes a
            // NoViableAltException.
            if ((LA7_0 == STRINGLITERAL)) {
                alt7 = 1;
            } else if ((LA7_0 == NUMBER)) {
                alt7 = 2;
            } else {
                throw new NoViableAltException("", 6, 0, input);
            }
            switch (alt7) {
                case 1 :
                    // string13= STRINGLITERAL
                {
                    string13 = (Token)match(input, STRINGLITERAL, FOLLOW_STRINGLITERAL_in_value572);

                    final String text = string13.getText();
                    // Drops the first and last characters of the token text, which are the
                    // literal's delimiters. For example, a token text of 5 characters gives back
                    // the 3 characters between them. Nothing inside the literal is unescaped.
                    result = text.substring(1, text.length() - 1);

                }
                    break;
                case 2 :
                    // number14= NUMBER
                {
                    number14 = (Token)match(input, NUMBER, FOLLOW_NUMBER_in_value583);

                    // Number text is returned unconverted, so a NUMBER token keeps exactly the
                    // characters the lexer produced.
                    result = number14.getText();

                }
                    break;

            }
        } catch (org.antlr.runtime.MismatchedTokenException e) {
            final String err = "line: " + e.line + ", " + e.charPositionInLine + "; found " +
            getTokenErrorDisplay(e.token) + " but expected " + tokenNames[e.expecting];
            System.err.println(err);
            e.printStackTrace();
            state.syntaxErrors++;
        } finally {
            // do nothing
        }
        return result;
    }
    // $ANTLR end value



    // $ANTLR start pattern
    public final Pattern pattern() throws RecognitionException {
        Pattern result = null;


        Token p = null;

        try {
            // (p= STRINGLITERAL )
            // p= STRINGLITERAL
            {
                // A pattern must be a string literal; a NUMBER token at this position is reported
                // as a mismatch.
                p = (Token)match(input, STRINGLITERAL, FOLLOW_STRINGLITERAL_in_pattern612);

                final String text = p.getText();
                // Removes the delimiters in the same way as value, so the regular expression is
                // the inner text exactly as written.
                final String pattern = text.substring(1, text.length() - 1);
                // The pattern is compiled during parsing, so an invalid regular expression
                // surfaces here as a PatternSyntaxException. That exception is unchecked and is
                // not caught by this rule.
                result = Pattern.compile(pattern);

            }

        } catch (org.antlr.runtime.MismatchedTokenException e) {
            final String err = "line: " + e.line + ", " + e.charPositionInLine + "; found " +
            getTokenErrorDisplay(e.token) + " but expected " + tokenNames[e.expecting];
            System.err.println(err);
            e.printStackTrace();
            state.syntaxErrors++;
        } finally {
            // do nothing
        }
        return result;
    }
    // $ANTLR end pattern



    // $ANTLR start relation
    public final Comparator relation() throws RecognitionException {
        Comparator result = null;


        try {
            // ( EQUALS | LT | LE | GT | GE | MATCH )
            int alt8 = 6;
            // Each relation token maps one to one to a comparator class. Any other token raises a
            // NoViableAltException, which propagates.
            switch (input.LA(1)) {
                case EQUALS:
                    {
                        alt8 = 1;
                    }
                    break;
                case LT:
                    {
                        alt8 = 2;
                    }
                    break;
                case LE:
                    {
                        alt8 = 3;
                    }
                    break;
                case GT:
                    {
                        alt8 = 4;
                    }
                    break;
                case GE:
                    {
                        alt8 = 5;
                    }
                    break;
                case MATCH:
                    {
                        alt8 = 6;
                    }
                    break;
                default:
                    throw new NoViableAltException("", 7, 0, input);
            }

            switch (alt8) {
                case 1 :
                    // EQUALS
                {
                    match(input, EQUALS,
                    FOLLOW_EQUALS_in_relation629);

                    // Each call builds a new comparator, so no two comparisons share an instance.
                    result = new Equals<Object>();

                }
                    break;
                case 2 :
                    // LT
                {
                    match(input, LT, FOLLOW_LT_in_relation637);

                    result = new LessThan<Object>();

                }
                    break;
                case 3 :
                    // LE
                {
                    match(input, LE, FOLLOW_LE_in_relation648);

                    result = new LessOrEqual<Object>();

                }
                    break;
                case 4 :
                    // GT
                {
                    match(input, GT, FOLLOW_GT_in_relation659);

                    result = new GreaterThan<Object>();

                }
                    break;
                case 5 :
                    // GE
                {
                    match(input, GE, FOLLOW_GE_in_relation670);

                    result = new GreaterOrEqual<Object>();

                }
                    break;
                case 6 :
                    // MATCH
                {
                    match(input, MATCH, FOLLOW_MATCH_in_relation681);

                    // MATCH gives a Matches comparator, which is not generic, unlike the ordering
                    // and equality comparators.
                    result = new Matches();

                }
                    break;

            }
        } catch (org.antlr.runtime.MismatchedTokenException e) {
            final String err = "line: " + e.line + ", " + e.charPositionInLine + "; found " +
            getTokenErrorDisplay(e.token) + " but expected " + tokenNames[e.expecting];
            System.err.println(err);
            e.printStackTrace();
            state.syntaxErrors++;
        } finally {
            // do nothing
        }
        return result;
    }
    // $ANTLR end relation



    // $ANTLR start condition
    public final BinaryMatcher condition() throws RecognitionException {
        BinaryMatcher result = null;


        try {
            // ( OR | AND )
            int alt9 = 2;
            final int LA9_0 = input.LA(1);

            // OR and AND are the same tokens that the all rule accepts; the caller's position
            // decides which rule reads them. In conditionalExpression they follow the first
            // operand.
            if ((LA9_0 == OR)) {
                alt9 = 1;
            } else if ((LA9_0 == AND)) {
                alt9 = 2;
            } else {
                throw new NoViableAltException("", 8, 0, input);
            }
            switch (alt9) {
                case 1 :
                    // OR
                {
                    match(input, OR, FOLLOW_OR_in_condition700);

                    // A new matcher is needed for each condition, because conditionalExpression
                    // mutates it with setLeft and setRight; a shared instance would end up holding
                    // the operands of the last condition parsed.
                    result = new BooleanOrMatcher();

                }
                    break;
                case 2 :
                    // AND
                {
                    match(input, AND, FOLLOW_AND_in_condition711);

                    result = new BooleanAndMatcher();

                }
                    break;

            }
        } catch (org.antlr.runtime.MismatchedTokenException e) {
            final String err = "line: " + e.line + ", " + e.charPositionInLine + "; found " +
            getTokenErrorDisplay(e.token) + " but expected " + tokenNames[e.expecting];
            System.err.println(err);
            e.printStackTrace();
            state.syntaxErrors++;
        } finally {
            // do nothing
        }
        return result;
    }
    // $ANTLR end condition



    // $ANTLR start all
    public final AllMatcher all() throws RecognitionException {
        AllMatcher result = null;


        try {
            // ( OR | AND )
            int alt10 = 2;
            final int LA10_0 = input.LA(1);

            // OR and AND are read here only when they open an expression, as chosen by the
            // dispatch in expr.
            if ((LA10_0 == OR)) {
                alt10 = 1;
            } else if ((LA10_0 == AND)) {
                alt10 = 2;
            } else {
                throw new NoViableAltException("", 9, 0, input);
            }
            switch (alt10) {
                case 1 :
                    // OR
                {
                    match(input, OR, FOLLOW_OR_in_all732);

                    // The list matcher starts without operands; expr adds each bracketed operand
                    // with addMatcher.
                    result = new BooleanAllOrMatcher();

                }
                    break;
                case 2 :
                    // AND
                {
                    match(input, AND, FOLLOW_AND_in_all741);

                    result = new BooleanAllAndMatcher();

                }
                    break;

            }
        } catch (org.antlr.runtime.MismatchedTokenException e) {
            final String err = "line: " + e.line + ", " + e.charPositionInLine + "; found " +
            getTokenErrorDisplay(e.token) + " but expected " + tokenNames[e.expecting];
            System.err.println(err);
            e.printStackTrace();
            state.syntaxErrors++;
        } finally {
            // do nothing
        }
        return result;
    }
    // $ANTLR end all



    // $ANTLR start modifier
    public final Modifier modifier() throws RecognitionException {
        Modifier result = null;


        String i1 = null;

        String v1 = null;

        Pattern pattern15 = null;

        String v2 = null;

        try {
            // (i1= identifier ':=' v1= value | i1= identifier ':~' pattern '/' v2= value )
            int alt11 = 2;
            final int LA11_0 = input.LA(1);

            // A modifier must begin with an ID token. Anything else, including a modifier that
            // starts with a literal, raises a NoViableAltException.
            if ((LA11_0 == ID)) {
                final int LA11_1 = input.LA(2);

                // Both modifier forms start with ID, so one token of lookahead is not enough and
                // the second token decides: T__24 is ':=' and T__25 is ':~'.
                if ((LA11_1 == T__24)) {
                    alt11 = 1;
                } else if ((LA11_1 == T__25)) {
                    alt11 = 2;
                } else {
                    // An identifier followed by neither literal token cannot start a modifier, so
                    // the error is raised at lookahead position 1, the token after the ID.
                    throw new NoViableAltException("", 10, 1, input);
                }
            } else {
                throw new NoViableAltException("", 10, 0, input);
            }
            switch (alt11) {
                case 1 :
                    // i1= identifier ':=' v1= value
                {
                    pushFollow(FOLLOW_identifier_in_modifier765);
                    i1 = identifier();

                    state._fsp--;

                    // Literal token T__24 is ':='. The lookahead above already confirmed it, so this
                    // match cannot fail.
                    match(input, T__24, FOLLOW_24_in_modifier767);
                    pushFollow(FOLLOW_value_in_modifier773);
                    v1 = value();

                    state._fsp--;


                    // Assigns a literal value to the named property, for example ID title, ':=',
                    // and a string literal; the value's delimiters have already been removed by
                    // value.
                    result = new PropertyModifier<String>(i1, v1);

                }
                    break;
                case 2 :
                    // i1= identifier ':~' pattern '/' v2= value
                {
                    pushFollow(FOLLOW_identifier_in_modifier785);
                    i1 = identifier();

                    state._fsp--;

                    // LA(2) already confirmed this ':~' token as well, so this match always
                    // succeeds.
                    match(input, T__25, FOLLOW_25_in_modifier787);
                    pushFollow(FOLLOW_pattern_in_modifier793);
                    // The pattern is compiled here, before the separator and replacement are read,
                    // so an invalid regular expression fails the parse even when the rest of the
                    // modifier is well formed.
                    pattern15 = pattern();

                    state._fsp--;

                    // Literal token T__26 is '/', the separator required between the pattern and the
                    // replacement value.
                    match(input, T__26, FOLLOW_26_in_modifier795);
                    pushFollow(FOLLOW_value_in_modifier801);
                    v2 = value();

                    state._fsp--;


                    // Builds the replacement modifier from the property name, the compiled pattern
                    // and the replacement text, which may come from either a string or a number
                    // token.
                    result = new ReplacementPropertyModifier(i1, pattern15, v2);

                }
                    break;

            }
        } catch (org.antlr.runtime.MismatchedTokenException e) {
            final String err = "line: " + e.line + ", " + e.charPositionInLine + "; found " +
            getTokenErrorDisplay(e.token) + " but expected " + tokenNames[e.expecting];
            System.err.println(err);
            e.printStackTrace();
            state.syntaxErrors++;
        } finally {
            // do nothing
        }
        return result;
    }
    // $ANTLR end modifier


    public static final BitSet FOLLOW_filter_in_filter_with_eof267 = new BitSet(new long[]{0x0000000000000000L});
    /**
     * Follow sets passed to match and pushFollow. Each is named after the grammar element it
     * follows and the rule it appears in, and the runtime reads them when it recovers from a
     * syntax error at that point.
     */
    public static final BitSet FOLLOW_EOF_in_filter_with_eof269 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_expr_in_filter289 = new BitSet(new long[]{0x0000000000001002L});
    public static final BitSet FOLLOW_DO_in_filter294 = new BitSet(new long[]{0x0000000000100000L});
    public static final BitSet FOLLOW_modifier_in_filter300 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_simpleExpression_in_expr326 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_LPAREN_in_expr333 = new BitSet(new long[]{0x0000000000780030L});
    public static final BitSet FOLLOW_conditionalExpression_in_expr339 = new BitSet(new long[]{0x0000000000000080L});
    public static final BitSet FOLLOW_RPAREN_in_expr341 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_all_in_expr352 = new BitSet(new long[]{0x0000000000000100L});
    public static final BitSet FOLLOW_LBRACK_in_expr354 = new BitSet(new long[]{0x0000000000780030L});
    public static final BitSet FOLLOW_expr_in_expr361 = new BitSet(new long[]{0x0000000000780230L});
    public static final BitSet FOLLOW_RBRACK_in_expr367 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_expr_in_conditionalExpression389 = new BitSet(new long[]{0x0000000000000030L});
    public static final BitSet FOLLOW_condition_in_conditionalExpression395 = new BitSet(new long[]{0x0000000000780030L});
    public static final BitSet FOLLOW_expr_in_conditionalExpression401 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_relationalExpression_in_simpleExpression424 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_unaryExpression_in_simpleExpression436 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_NOT_in_unaryExpression455 = new BitSet(new long[]{0x0000000000780030L});
    public static final BitSet FOLLOW_expr_in_unaryExpression461 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_identifier_in_relationalExpression483 = new BitSet(new long[]{0x000000000007E000L});
    public static final BitSet FOLLOW_relation_in_relationalExpression489 = new BitSet(new long[]{0x0000000000700000L});
    public static final BitSet FOLLOW_value_in_relationalExpression495 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_value_in_relationalExpression511 = new BitSet(new long[]{0x000000000007E000L});
    public static final BitSet FOLLOW_relation_in_relationalExpression522 = new BitSet(new long[]{0x0000000000100000L});
    public static final BitSet FOLLOW_identifier_in_relationalExpression528 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_ID_in_identifier551 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_STRINGLITERAL_in_value572 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_NUMBER_in_value583 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_STRINGLITERAL_in_pattern612 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_EQUALS_in_relation629 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_LT_in_relation637 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_LE_in_relation648 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_GT_in_relation659 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_GE_in_relation670 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_MATCH_in_relation681 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_OR_in_condition700 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_AND_in_condition711 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_OR_in_all732 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_AND_in_all741 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_identifier_in_modifier765 = new BitSet(new long[]{0x0000000001000000L});
    public static final BitSet FOLLOW_24_in_modifier767 = new BitSet(new long[]{0x0000000000700000L});
    public static final BitSet FOLLOW_value_in_modifier773 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_identifier_in_modifier785 = new BitSet(new long[]{0x0000000002000000L});
    public static final BitSet FOLLOW_25_in_modifier787 = new BitSet(new long[]{0x0000000000200000L});
    public static final BitSet FOLLOW_pattern_in_modifier793 = new BitSet(new long[]{0x0000000004000000L});
    public static final BitSet FOLLOW_26_in_modifier795 = new BitSet(new long[]{0x0000000000700000L});
    public static final BitSet FOLLOW_value_in_modifier801 = new BitSet(new long[]{0x0000000000000002L});
}
