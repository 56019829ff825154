/*
 * Checks the submission's shape against the test class before any test runs. It compares method
 * counts, then checks that each challenge key has a counterpart on both sides with equal return
 * and parameter types. Each mismatch is logged and counted as one error in the Totalizador, and
 * finalizaValidacao turns the final count into a readiness message. It reads the method lists
 * through its Contexto, so the Contexto must have built them first.
 */
package br.com.qualenor.contexto;

import br.com.qualenor.testes.Desafio;
import br.com.qualenor.testes.Generics;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public class Validador {

    private final Contexto contexto;

    public Validador(Contexto contexto) {
        this.contexto = contexto;
    }

    public void finalizaValidacao() {
        // The error count decides readiness; each validation error above adds to it.
        if (contexto.getTotalizador().getTotalErros() > 0) {
            this.contexto.getLogger().mostra("Você ainda não está pronto. Quantidade de erros encontrados: " + this.contexto.getTotalizador().getTotalErros());
        } else {
            this.contexto.getLogger().mostra("Desafio pronto para ser enviado. Nenhum erro encontrado.");
        }
    }

    public void validaMetodosEsperados() {
        validaMetodosEsperados(contexto.getMetodosEncontrados(), contexto.getMetodosEsperados());
    }

    private void validaMetodosEsperados(List<Method> metodosEncontrados, List<Method> metodosEsperados) {
        // Only totals are compared: 16 expected and 17 found is one error, even if all 16
        // challenges are present.
        if (metodosEncontrados.size() != metodosEsperados.size()) {
            this.contexto.getTotalizador().adicionaErro("Quantidade de desafios esperados: " + metodosEsperados.size() + ". Encontrados: " + metodosEncontrados.size() + ".", 1);
        } else {
            // Equal counts are only logged as info, which shows in validation mode.
            this.contexto.getLogger().mostraInfo("Quantidade de desafios esperados: " + metodosEsperados.size() + ". Encontrados: " + metodosEncontrados.size() + ".");
        }
    }

    public void validaMetodos(Map<String, Desafio> map) {
        // Keys come from the test-side methods, so extra submission methods are not visited here
        // and show up only in the count check.
        map.keySet().forEach(key -> {
            Optional<Method> method = Generics.buscarMethodPorNomeDesafio(key, this.contexto.getMetodosEncontrados());
            Optional<Method> testMethod = Generics.buscarMethodPorNomeDesafio(key, this.contexto.getMetodosEsperados());
            // A challenge missing on either side counts as an error.
            if (method.isPresent() && testMethod.isPresent()) {
                validaMetodo(key, method.get(), testMethod.get());
            } else {
                this.contexto.getTotalizador().adicionaErro("Método '" + key + "' não encontrado.", 1);
            }
        });
    }

    private void validaMetodo(String key, Method metodo, Method testMetodo) {
        // Both checks run, so one method can add up to two errors.
        validaRetorno(key, metodo, testMetodo);
        validaParametros(key, metodo, testMetodo);
    }

    private void validaParametros(String key, Method metodo, Method testMetodo) {
        // Compares concatenated Class.toString values, so order and exact types count: long
        // renders as "long" and Long as "class java.lang.Long", so they do not match.
        if (!paramToString(testMetodo).equals(paramToString(metodo))) {
            this.contexto.getTotalizador().adicionaErro("Método '" + key + "' não confere por parâmetros inválidos.", 1);
        }
    }

    private void validaRetorno(String key, Method metodo, Method testMetodo) {
        // Plain Class equality with no subtype leeway: returning ArrayList where List is declared
        // fails.
        if (!metodo.getReturnType().equals(testMetodo.getReturnType())) {
            this.contexto.getTotalizador().adicionaErro("Método '" + key + "' não confere por tipo de retorno inválido.", 1);
        }
    }

    private String paramToString(Method metodo) {
        // Empty for a no-arg method, so any two no-arg methods match.
        String param = "";
        for (Class<?> clazz : metodo.getParameterTypes()) {
            param += clazz.toString();
        }
        return param;
    }
}
