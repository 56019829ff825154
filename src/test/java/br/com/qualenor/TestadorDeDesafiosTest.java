/*
 * Runs Testador's validation on a class and checks the messages it prints to System.out, captured
 * by swapping the stream. The real application must match all 16 expected challenges, while a
 * class with one mismatched method must report each error and the total count.
 */
package br.com.qualenor;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;

import org.junit.Test;

import br.com.qualenor.annotation.Desafio;
import br.com.qualenor.app.NeedForSpeedApplicationTest;

public class TestadorDeDesafiosTest {

    /**
     * buscarCor here returns Long and takes a String, while the application returns String and
     * takes a Long, so both checks fail, and the other 15 challenges are not found.
     */
    public static class DesafioComErros {
        @Desafio("buscarCor")
        public Long buscarCor(String idCarro) {
            return null;
        }
    }

    @Test
    public void validaSolucaoProntaParaEnvio() throws Exception {
        String saida = valida(NeedForSpeedApplication.class);
        assertTrue(saida, saida.contains("Quantidade de desafios esperados: 16. Encontrados: 16."));
        assertTrue(saida, saida.contains("Desafio pronto para ser enviado. Nenhum erro encontrado."));
    }

    @Test
    public void contaOsErrosDeValidacao() throws Exception {
        String saida = valida(DesafioComErros.class);
        assertTrue(saida, saida.contains("Método 'buscarCor' não confere por tipo de retorno inválido."));
        assertTrue(saida, saida.contains("Método 'buscarCor' não confere por parâmetros inválidos."));
        assertTrue(saida, saida.contains("Método 'novoPiloto' não encontrado."));
        // quantidade, 15 desafios não encontrados, retorno e parâmetros de buscarCor
        assertTrue(saida, saida.contains("Você ainda não está pronto. Quantidade de erros encontrados: 18"));
    }

    private String valida(Class<?> clazz) throws UnsupportedEncodingException {
        PrintStream original = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // Autoflush is on and the encoding is UTF-8, so the accented messages decode intact
        // through toString("UTF-8").
        System.setOut(new PrintStream(buffer, true, "UTF-8"));
        try {
            new Testador().testaDesafio(clazz, NeedForSpeedApplicationTest.class, null);
        } finally {
            // Restored in finally, so a failing validation does not leave System.out pointing at
            // the buffer for later tests.
            System.setOut(original);
        }
        return buffer.toString("UTF-8");
    }
}
