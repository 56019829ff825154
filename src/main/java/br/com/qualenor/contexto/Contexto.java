/*
 * Runs one challenge session. It collects the submission's methods and the test class's methods,
 * builds a challenge map keyed by test method names, and validates the submission. With no suite,
 * it stops after printing a readiness verdict. With a suite, it binds each challenge to both
 * methods, runs the suite through a shared Totalizador and prints the score as JSON.
 */
package br.com.qualenor.contexto;

import br.com.qualenor.app.QuemSouEuInterface;
import br.com.qualenor.testes.Desafio;
import br.com.qualenor.testes.Generics;
import br.com.qualenor.testes.SuiteTests;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Contexto {

    private final Class<?> clazz;
    private final Class<?> testClass;
    private final Validador validador;
    private final SuiteTests suite;

    private final List<Method> metodosEncontrados;
    private final List<Method> metodosEsperados;

    /**
     * Goes from challenge key to Desafio; montaMap fills it, but the methods are attached only in
     * carregaDesafios.
     */
    private final Map<String, Desafio> map;
    private final Totalizador totalizador;
    private final Logger logger;

    private QuemSouEuInterface quemSouEu = null;

    public Contexto(Class<?> clazz, Class<?> testClass, SuiteTests suite) {
        this.clazz = clazz;
        this.testClass = testClass;
        this.map = new HashMap<>();
        this.suite = suite;
        // suite must be set before this line, because isValidationMode reads it; the logger shows
        // info messages only in validation mode.
        this.logger = new Logger(isValidationMode());
        this.totalizador = new Totalizador(logger);
        // Validador receives this before the method lists below are assigned; it only stores the
        // reference and reads the lists later, during run.
        this.validador = new Validador(this);

        this.metodosEncontrados = Generics.buscaMetodos(this.clazz);
        this.metodosEsperados = Generics.buscaMetodos(this.testClass);
    }

    /**
     * The map must exist before valida walks its keys. Validation errors are counted in both
     * modes, but they do not stop scoring.
     */
    public void run() {
        montaMap();
        valida();

        if (isValidationMode()) {
            finalizaValidacao();
        }

        if (podeCalcularScore()) {
            carregaDesafios();
            executaTestes();
            mostraScore();
        }
    }

    private boolean podeCalcularScore() {
        return !isValidationMode();
    }

    private void carregaDesafios() {
        // Optional.get throws NoSuchElementException for any key without a match on either side,
        // so a challenge that validation only counted as missing ends the scoring run here.
        this.getMap().keySet().forEach(key -> {
            Desafio desafio = this.getMap().get(key);
            desafio.setMethod(Generics.buscarMethodPorNomeDesafio(key, this.getMetodosEncontrados()).get());
            desafio.setTestMethod(Generics.buscarMethodPorNomeDesafio(key, this.getMetodosEsperados()).get());
        });
    }

    private void valida() {
        this.getValidador().validaMetodosEsperados();
        this.getValidador().validaMetodos(this.getMap());
    }

    private void montaMap() {
        // Overloaded test methods share a name, so put keeps one Desafio per name, and the last
        // one wins.
        this.metodosEsperados.forEach(metodo -> map.put(metodo.getName(), new Desafio(metodo.getName())));
    }

    private void executaTestes() {
        // The Assert must be set before doTest so that assertions feed this run's Totalizador.
        this.getSuite().setAsserts(new Assert(totalizador));
        this.getSuite().doTest(clazz, getMap());
    }

    private boolean isValidationMode() {
        return this.getSuite() == null;
    }

    private Validador getValidador() {
        return validador;
    }

    private SuiteTests getSuite() {
        return suite;
    }

    public List<Method> getMetodosEncontrados() {
        return metodosEncontrados;
    }

    public List<Method> getMetodosEsperados() {
        return metodosEsperados;
    }

    private Map<String, Desafio> getMap() {
        return map;
    }

    private void finalizaValidacao() {
        this.getValidador().finalizaValidacao();
    }

    private void mostraScore() {
        // Prints, for example, {"score": 75.00}; calculaScore needs at least one recorded test.
        this.getLogger().mostra("{\"score\": " + this.getTotalizador().calculaScore() + "}");
    }

    public Totalizador getTotalizador() {
        return totalizador;
    }

    public Logger getLogger() {
        return logger;
    }

    public QuemSouEuInterface getQuemSouEu() {
        return quemSouEu;
    }
}
