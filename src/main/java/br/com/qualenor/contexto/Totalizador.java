/*
 * Keeps three counters for a run: validation errors, which are also logged, plus tests and
 * failures, which feed the percentage score. Errors never enter the score.
 */
package br.com.qualenor.contexto;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class Totalizador {

    private Integer totalErros = 0;
    private Integer totalTestes = 0;
    private Integer totalFalhas = 0;
    private Logger logger;

    public Totalizador(Logger logger) {
        this.logger = logger;
    }

    /**
     * Percentage of passing tests to two decimals, rounded half-even. For 8 tests and 2 failures,
     * (8 - 2) * 100 / 8 = 75.00; for 3 tests and 1 failure, 200 / 3 = 66.67. With zero tests, the
     * divide throws ArithmeticException.
     */
    public BigDecimal calculaScore() {
        return new BigDecimal(totalTestes)
                .subtract(new BigDecimal(totalFalhas))
                .multiply(new BigDecimal(100))
                .divide(new BigDecimal(totalTestes), 2, RoundingMode.HALF_EVEN);
    }

    public void adicionaErro(String msg, Integer qtd) {
        logger.mostraErro(msg);
        this.totalErros += qtd;
    }

    public void adicionaTeste(Integer qtd) {
        this.totalTestes += qtd;
    }

    public void adicionaFalha(Integer qtd) {
        this.totalFalhas += qtd;
    }

    public Integer getTotalErros() {
        return totalErros;
    }

    public Integer getTotalFalhas() {
        return totalFalhas;
    }

    public Integer getTotalTestes() {
        return totalTestes;
    }

    /**
     * Index 0 is getStackTrace and 1 is this method, so index 4 is two frames above the direct
     * caller; the result is that frame's method name and line number.
     */
    public static String getMethodName() {
        final StackTraceElement[] ste = Thread.currentThread().getStackTrace();

        return ste[4].getMethodName() + ". lineNumber: " + ste[4].getLineNumber();
    }
}
