package br.com.qualenor.contexto;

import br.com.qualenor.testes.Desafio;

import java.lang.reflect.Method;
import java.util.Map;

public class ApplicationTest {

    private final Object tester;
    private final Map<String, Desafio> map;

    public ApplicationTest(Object tester, Map<String, Desafio> map) {
        this.tester = tester;
        this.map = map;
    }

    public Object getTester() {
        return tester;
    }

    public Method getMethod(String desafio) {
        // Throws NullPointerException when the name is not a key of the map.
        return map.get(desafio).getMethod();
    }

    // Nome do método de teste em execução, lido a uma profundidade fixa a partir da base da pilha
    public static String getMethodName() {
        final StackTraceElement[] ste = Thread.currentThread().getStackTrace();

        // Counted from the bottom of the stack, so the result depends on the exact call depth from
        // the thread's entry point; ste.length below 9 throws.
        return ste[ste.length-1-8].getMethodName();
    }
}
