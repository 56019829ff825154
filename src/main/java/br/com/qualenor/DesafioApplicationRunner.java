/*
 * Entry point that loads the challenge class by name and hands it to Testador; if the class is
 * missing, it prints a message instead.
 */
package br.com.qualenor;

public class DesafioApplicationRunner {

    public static void main(String[] args) {

        try {

            Testador.run(Class.forName("br.com.qualenor.NeedForSpeedApplication"));

        } catch (ClassNotFoundException e) {
            System.out.println("Não foi possível encontrar a classe principal do desafio");
        }
    }
}
