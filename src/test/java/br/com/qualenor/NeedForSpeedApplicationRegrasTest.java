/*
 * Checks a tie-break rule of NeedForSpeedApplication by calling it directly.
 */
package br.com.qualenor;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import java.time.LocalDate;

import org.junit.Test;

public class NeedForSpeedApplicationRegrasTest {

    /**
     * The suite never calls buscarCarroMaisPotente: the greatest power wins, and on a tie the
     * smaller car id.
     */
    @Test
    public void carroMaisPotenteDesempataPeloMenorIdentificador() {
        NeedForSpeedApplication app = new NeedForSpeedApplication();
        // A balance of 100000 covers the three purchases, which total 80000, so none is rejected.
        app.novoPiloto(1L, "Ana", LocalDate.of(1990, 1, 1), LocalDate.of(2010, 1, 1), new BigDecimal("100000"));
        app.comprarCarro(30L, 1L, "Azul", "Fiat", 2015, 300, new BigDecimal("10000"));
        app.comprarCarro(20L, 1L, "Preto", "Renault", 2016, 150, new BigDecimal("50000"));
        // Ids 30 and 10 both have power 300, and 30 is bought first, so the result follows id
        // order rather than insertion order.
        app.comprarCarro(10L, 1L, "Branco", "Chevrolet", 2017, 300, new BigDecimal("20000"));

        assertEquals(Long.valueOf(10L), app.buscarCarroMaisPotente());
    }
}
