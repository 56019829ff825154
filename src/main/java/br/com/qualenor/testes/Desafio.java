/*
 * Holds one challenge's name together with two reflective Method references, the challenge method
 * and its test method, through plain getters and setters.
 */
package br.com.qualenor.testes;

import java.lang.reflect.Method;

public class Desafio {

	private String nome;
	private Method testMethod;
	private Method method;

	public Desafio(String nome) {
		this.nome = nome;
	}

	/**
	 * Always reports a non-void return.
	 */
	public boolean isVoidReturn() {
		return false;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public Method getMethod() {
		return method;
	}

	public void setMethod(Method method) {
		this.method = method;
	}

	public Method getTestMethod() {
		return testMethod;
	}

	public void setTestMethod(Method testMethod) {
		this.testMethod = testMethod;
	}

}
