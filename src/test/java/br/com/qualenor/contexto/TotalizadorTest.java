/*
 * The score is the percentage of tests without failure, to two decimals: 8 tests with 1 failure
 * give 7/8 = 87.50.
 */
package br.com.qualenor.contexto;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;

import org.junit.Test;

public class TotalizadorTest {

    @Test
    public void scoreEhAPorcentagemDeTestesSemFalha() {
        Totalizador totalizador = new Totalizador(new Logger(false));
        totalizador.adicionaTeste(8);
        totalizador.adicionaFalha(1);

        assertEquals(new BigDecimal("87.50"), totalizador.calculaScore());
    }
}
