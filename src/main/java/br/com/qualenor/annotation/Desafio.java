/*
 * Method annotation kept at runtime that carries a challenge key; every use here sets it equal to
 * the method's name.
 */
package br.com.qualenor.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(value = ElementType.METHOD)
@Retention(value = RetentionPolicy.RUNTIME)
public @interface Desafio {
    String value();
}
