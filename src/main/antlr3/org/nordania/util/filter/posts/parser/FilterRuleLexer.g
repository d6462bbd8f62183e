/** Lexer for posts filter rules. Token types come from FilterRule.tokens, the ones FilterRuleParser uses. */
lexer grammar FilterRuleLexer;

options {
    tokenVocab = FilterRule;
}

@header {
package org.nordania.util.filter.posts.parser;
}

OR : 'OR' ;
AND : 'AND' ;
NOT : 'NOT' ;
DO : 'DO' ;
LPAREN : '(' ;
RPAREN : ')' ;
LBRACK : '[' ;
RBRACK : ']' ;
SEMI : ';' ;
APO : '\'' ;
EQUALS : '=' ;
LT : '<' ;
LE : '<=' ;
GT : '>' ;
GE : '>=' ;
MATCH : '~' ;
T__24 : ':=' ;
T__25 : ':~' ;
T__26 : '/' ;

ID : ('a'..'z' | 'A'..'Z' | '_') ('a'..'z' | 'A'..'Z' | '0'..'9' | '_')* ;

STRINGLITERAL : '"' (~'"')* '"' ;

NUMBER : ('0'..'9')+ ;

WHITESPACE : (' ' | '\t' | '\r' | '\n')+ { $channel = HIDDEN; } ;
