/*
 * Test-side wrapper that implements NeedForSpeedInterface. Each method looks up the submitted
 * method for the current challenge and calls it by reflection on the tester object given at
 * construction. It returns the result cast to the interface's type. The challenge key comes from
 * ApplicationTest.getMethodName(), which reads the call stack at a fixed depth from its base, so
 * the key depends on call depth and not on this method's name. getMethod then looks the key up in
 * the map, so each key must already be present with its Method set. Reflective failures are
 * rethrown unchecked with their cause.
 */
package br.com.qualenor.app;

import br.com.qualenor.contexto.ApplicationTest;
import br.com.qualenor.testes.Desafio;
import br.com.qualenor.testes.Generics;

import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;

public class NeedForSpeedApplicationTest extends ApplicationTest implements NeedForSpeedInterface {

    /**
     * tester is the submission instance that receives every call; map goes from challenge name to
     * the Desafio whose Method is invoked.
     */
    public NeedForSpeedApplicationTest(Object tester, Map<String, Desafio> map) {
        super(tester, map);
    }

    @Override
    @br.com.qualenor.annotation.Desafio(value = "novoPiloto")
    public void novoPiloto(Long id, String nome, LocalDate dataNascimento, LocalDate dataInicioCarreira, BigDecimal dinheiro) {
        // The five values go to Generics.params in declaration order, and that order must match
        // the submitted method's parameters, which Validador checks by type.
        try {
            Generics.executaMetodoVoid(getTester(), getMethod(getMethodName()), Generics.params(id, nome, dataNascimento, dataInicioCarreira, dinheiro));
        } catch (IllegalAccessException | InvocationTargetException e) {
            // For InvocationTargetException, getCause() is the exception the submitted method
            // threw; for IllegalAccessException it is normally null, so the RuntimeException then
            // has no cause.
            throw new RuntimeException(e.getCause());
        }
    }

    @Override
    @br.com.qualenor.annotation.Desafio(value = "comprarCarro")
    public void comprarCarro(Long id, Long idPiloto, String cor, String marca, Integer ano, Integer potencia, BigDecimal preco) {
        try {
            // Seven values in this order; ano and potencia are boxed Integers, so a submission
            // that declares int fails Validador's parameter check.
            Generics.executaMetodoVoid(getTester(), getMethod(getMethodName()), Generics.params(id, idPiloto, cor, marca, ano, potencia, preco));
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        }
    }

    @Override
    @br.com.qualenor.annotation.Desafio(value = "venderCarro")
    public void venderCarro(Long id) {
        try {
            // Void result, so the sale shows only through later queries such as buscarCarros or
            // buscarSaldo.
            Generics.executaMetodoVoid(getTester(), getMethod(getMethodName()), Generics.params(id));
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        }
    }

    @Override
    @br.com.qualenor.annotation.Desafio(value = "buscarPilotos")
    public List<Long> buscarPilotos() {
        try {
            // A no-arg challenge passes null rather than a params list. The cast to List<Long> is
            // unchecked, so wrong element types surface only when elements are read.
            return (List<Long>) Generics.executaMetodo(getTester(), getMethod(getMethodName()), null);
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        }
    }

    @Override
    @br.com.qualenor.annotation.Desafio(value = "buscarNomePiloto")
    public String buscarNomePiloto(Long idPiloto) {
        try {
            // A null return passes through as null.
            return (String) Generics.executaMetodo(getTester(), getMethod(getMethodName()), Generics.params(idPiloto));
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        }
    }

    @Override
    @br.com.qualenor.annotation.Desafio(value = "buscarPilotoMaisExperiente")
    public Long buscarPilotoMaisExperiente() {
        try {
            // A result of another type throws ClassCastException here, and the multi-catch does
            // not catch it.
            return (Long) Generics.executaMetodo(getTester(), getMethod(getMethodName()), null);
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        }
    }

    @Override
    @br.com.qualenor.annotation.Desafio(value = "buscarPilotoMenosExperiente")
    public Long buscarPilotoMenosExperiente() {
        try {
            // Same shape as buscarPilotoMaisExperiente; only the resolved key differs.
            return (Long) Generics.executaMetodo(getTester(), getMethod(getMethodName()), null);
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        }
    }

    @Override
    @br.com.qualenor.annotation.Desafio(value = "buscarSaldo")
    public BigDecimal buscarSaldo(Long idPiloto) {
        try {
            // Assert's BigDecimal check uses compareTo, so 10.0 and 10.00 count as equal.
            return (BigDecimal) Generics.executaMetodo(getTester(), getMethod(getMethodName()), Generics.params(idPiloto));
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        }
    }

    @Override
    @br.com.qualenor.annotation.Desafio(value = "buscarCarros")
    public List<Long> buscarCarros(Long idPiloto) {
        try {
            // One pilot id in, a list of car ids out; unchecked cast as in buscarPilotos.
            return (List<Long>) Generics.executaMetodo(getTester(), getMethod(getMethodName()), Generics.params(idPiloto));
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        }
    }

    @Override
    @br.com.qualenor.annotation.Desafio(value = "buscarCarroMaisCaro")
    public Long buscarCarroMaisCaro() {
        try {
            // No arguments, so null is passed; the result is a single car id.
            return (Long) Generics.executaMetodo(getTester(), getMethod(getMethodName()), null);
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        }
    }

    @Override
    @br.com.qualenor.annotation.Desafio(value = "buscarCarroMaisPotente")
    public Long buscarCarroMaisPotente() {
        try {
            // Same as buscarCarroMaisCaro under its own key.
            return (Long) Generics.executaMetodo(getTester(), getMethod(getMethodName()), null);
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        }
    }

    @Override
    @br.com.qualenor.annotation.Desafio(value = "buscarCarrosPorMarca")
    public List<Long> buscarCarrosPorMarca(String marca) {
        try {
            // The brand string is forwarded unchanged to the submission.
            return (List<Long>) Generics.executaMetodo(getTester(), getMethod(getMethodName()), Generics.params(marca));
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        }
    }

    @Override
    @br.com.qualenor.annotation.Desafio(value = "buscarMarcas")
    public List<String> buscarMarcas() {
        try {
            // A list of strings, cast unchecked like the other list results.
            return (List<String>) Generics.executaMetodo(getTester(), getMethod(getMethodName()), null);
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        }
    }

    @Override
    @br.com.qualenor.annotation.Desafio(value = "buscarValorPatrimonio")
    public BigDecimal buscarValorPatrimonio(Long idPiloto) {
        try {
            // Total per pilot, as a BigDecimal.
            return (BigDecimal) Generics.executaMetodo(getTester(), getMethod(getMethodName()), Generics.params(idPiloto));
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        }
    }

    @Override
    @br.com.qualenor.annotation.Desafio(value = "trocarCor")
    public void trocarCor(Long idCarro, String cor) {
        try {
            // Car id first, then the new colour.
            Generics.executaMetodoVoid(getTester(), getMethod(getMethodName()), Generics.params(idCarro, cor));
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        }
    }

    @Override
    @br.com.qualenor.annotation.Desafio(value = "buscarCor")
    public String buscarCor(Long idCarro) {
        try {
            // The colour string for one car id.
            return (String) Generics.executaMetodo(getTester(), getMethod(getMethodName()), Generics.params(idCarro));
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        }
    }
}
