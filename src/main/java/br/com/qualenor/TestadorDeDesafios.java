/*
 * Base runner that builds a Contexto from the challenge class, test class and suite, then runs it.
 */
package br.com.qualenor;

import br.com.qualenor.contexto.Contexto;
import br.com.qualenor.testes.SuiteTests;

public abstract class TestadorDeDesafios {

    public void testaDesafio(Class<?> clazz, Class<?> testClass, SuiteTests suite) {
        new Contexto(clazz, testClass, suite).run();
    }
}
