/*
 * Scoring assertions. Each call adds one test to the shared Totalizador, and one failure if the
 * check fails. Nothing is thrown, so a test keeps running after a failed check.
 */
package br.com.qualenor.contexto;

import java.math.BigDecimal;
import java.util.List;

public class Assert {

    private final Totalizador totalizador;

    public Assert(Totalizador totalizador) {
        this.totalizador = totalizador;
    }

    public void assertTrue(boolean condicao) {
        totalizador.adicionaTeste(1);

        if (!condicao) {
            totalizador.adicionaFalha(1);
        }
    }

    public void assertTrue(String message, boolean condicao) {
        totalizador.adicionaTeste(1);

        if (!condicao) {
            totalizador.adicionaFalha(1);
        }
    }

    public void assertEquals(Long received, Long expected) {
        totalizador.adicionaTeste(1);

        // Calls equals on received, so a null received throws NullPointerException instead of
        // counting a failure.
        if (!received.equals(expected)) {
            totalizador.adicionaFalha(1);
        }
    }

    public void assertEquals(String expected, String received) {
        totalizador.adicionaTeste(1);

        // A null expected throws; a null received just counts as unequal.
        if (!expected.equals(received)) {
            totalizador.adicionaFalha(1);
        }
    }

    public void assertEquals(BigDecimal expected, BigDecimal received) {
        totalizador.adicionaTeste(1);

        // compareTo ignores scale: 2.0 against 2.00 passes, whereas BigDecimal.equals would fail
        // it.
        if (expected.compareTo(received) != 0) {
            totalizador.adicionaFalha(1);
        }
    }

    public void assertEquals(List<Long> expected, List<Long> received) {
        totalizador.adicionaTeste(1);

        // List.equals depends on order: [1, 2] against [2, 1] counts as a failure.
        if (!expected.equals(received)) {
            totalizador.adicionaFalha(1);
        }
    }

    public void assertEquals(Integer received, Integer expected) {
        totalizador.adicionaTeste(1);

        if (!received.equals(expected)) {
            totalizador.adicionaFalha(1);
        }
    }
}
