/*
 * Runs the challenge class against NeedForSpeedApplicationTest with a new Suite, which turns on
 * scoring mode.
 */
package br.com.qualenor;

import br.com.qualenor.app.NeedForSpeedApplicationTest;
import br.com.qualenor.suite.Suite;

public class Testador extends TestadorDeDesafios {

    public static void run(Class<?> clazz) {
        new Testador().testaDesafio(clazz, NeedForSpeedApplicationTest.class, new Suite());
    }
}
