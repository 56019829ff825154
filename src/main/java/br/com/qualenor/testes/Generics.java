/*
 * Reflection helpers for challenges: collect a class's public methods carrying the Desafio
 * annotation, read each annotation's value as the name, pick a method by that name, create an
 * instance through the no-argument constructor, and invoke methods with a copied argument array.
 */
package br.com.qualenor.testes;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

public class Generics {

	public static List<Method> buscaMetodos(Class<?> clazz) {
		// getMethods includes inherited public methods but no private or protected ones.
		return Arrays.stream(clazz.getMethods())
				.filter(m -> m.isAnnotationPresent(br.com.qualenor.annotation.Desafio.class))
				.collect(Collectors.toList());
	}

	public static String getNomeDesafio(Method metodo) {
		// Throws NullPointerException when the method lacks the annotation, since getAnnotation
		// then returns null.
		return getAnnotationDesafio(metodo).value();
	}

	private static br.com.qualenor.annotation.Desafio getAnnotationDesafio(Method metodo) {
		return metodo.getAnnotation(br.com.qualenor.annotation.Desafio.class);
	}
	
	public static Optional<Method> buscarMethodPorNomeDesafio(String key, List<Method> metodosEncontrados) {
		List<Method> list = metodosEncontrados.stream()
			.filter(m-> getNomeDesafio(m).equals(key))
			.collect(Collectors.toList());
		
	   // No match yields Optional.empty; with duplicate names the first in getMethods order wins,
	   // and that order is unspecified.
	   return Optional.ofNullable(list.size() > 0 ? list : null)
		   .map(l->l.get(0));
	}
	
	public static Object newClazz(Class<?> clazz) {
		try {
			// Uses the public constructor with no arguments; fails if there is none.
			return clazz.getConstructor().newInstance();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// on failure there is no instance, so null is returned and each call on it fails
		return null;
	}

	public static void executaMetodoVoid(Object object, Method method, Object[] params)
			throws IllegalAccessException, InvocationTargetException {
		// Unlike executaMetodo, params must not be null here.
		method.invoke(object, Arrays.copyOf(params, params.length));
	}
	
	public static Object executaMetodo(Object object, Method method, Object[] params)
			throws IllegalAccessException, InvocationTargetException {
		
		// A null params array means a call with no arguments.
		if(params == null) return method.invoke(object);
		return method.invoke(object, Arrays.copyOf(params, params.length));
	}

	public static Object[] params(Object... objects) {
		return objects;
	}

}
