// Stand-in for the watch's expression evaluator under its obfuscated name: hands on to EvalEx's
// com.udojava.evalex.Expression.
package com.a.a;

import com.udojava.evalex.Expression;

import java.math.BigDecimal;

public class a_2 {
    private final Expression expression;

    public a_2(String expression) {
        this.expression = new Expression(expression);
    }

    /** eval */
    public BigDecimal a() {
        return expression.eval();
    }

    /** The result as plain text. */
    public String b() {
        return expression.eval().toPlainString();
    }
}
