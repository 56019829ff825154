/*
 * Starts DesafioApplicationRunner in a separate JVM on this process's classpath and reads all of
 * its output, including stderr. The test passes only if the child exits with status 0 and prints a
 * score of 100.00.
 */
package br.com.qualenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import org.junit.Test;

public class DesafioApplicationRunnerTest {

    /**
     * Runs in a child JVM so that DesafioApplicationRunner.main is the thread's entry point, as
     * ApplicationTest.getMethodName counts frames from there.
     */
    @Test
    public void pontuaASolucaoComCemPorCento() throws Exception {
        // Uses the java binary of the running JRE, so the child runs on the same Java as the test.
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        Process processo = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), DesafioApplicationRunner.class.getName())
                .redirectErrorStream(true)
                .start();
        String saida;
        try (Scanner scanner = new Scanner(processo.getInputStream(), StandardCharsets.UTF_8.name())) {
            // The \A delimiter makes the whole stream a single token, and empty output yields "".
            saida = scanner.useDelimiter("\\A").hasNext() ? scanner.next() : "";
        }
        // The output is read to the end before waitFor, so the child cannot stall on a full pipe.
        assertEquals(0, processo.waitFor());
        assertTrue(saida, saida.contains("{\"score\": 100.00}"));
    }
}
