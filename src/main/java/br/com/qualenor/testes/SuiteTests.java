/*
 * Base for test suites: a subclass runs doTest on a class against challenges keyed by name, using
 * the Assert stored here.
 */
package br.com.qualenor.testes;

import br.com.qualenor.contexto.Assert;

import java.util.Map;

public abstract class SuiteTests {
	
	private Assert asserts;

	public abstract void doTest(Class<?> clazz, Map<String, Desafio> desafios);

	public Assert getAsserts() {
		return asserts;
	}

	public void setAsserts(Assert asserts) {
		this.asserts = asserts;
	}
	
	
	
}
