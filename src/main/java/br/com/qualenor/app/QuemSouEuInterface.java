/*
 * Accessors that return the participant's name, email, phone and course as strings.
 */
package br.com.qualenor.app;

public interface QuemSouEuInterface {

    String getNome();

    String getEmail();

    String getCelular();

    String getCurso();
}
