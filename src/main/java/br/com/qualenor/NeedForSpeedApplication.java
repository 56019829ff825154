/*
 * Keeps pilots and cars in two in-memory maps ordered by id and answers the challenge's queries
 * over them. A purchase checks that the pilot exists, that the car id is free and that the balance
 * covers the price, then debits the pilot and stores the car with its owner's id. A sale removes
 * the car and credits its price back. Queries share two lookups that turn a missing id into a
 * not-found exception, a filter that lists car ids, and idDoMaior, which picks the id of the
 * greatest value.
 */
package br.com.qualenor;

import br.com.qualenor.annotation.Desafio;
import br.com.qualenor.app.NeedForSpeedInterface;
import br.com.qualenor.exceptions.CarroNaoEncontradoException;
import br.com.qualenor.exceptions.IdentificadorUtilizadoException;
import br.com.qualenor.exceptions.PilotoNaoEncontradoException;
import br.com.qualenor.exceptions.SaldoInsuficienteException;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * The challenge's main class: pilots and cars kept in memory, keyed by id in ascending order, so
 * car lists come sorted by id and ties go to the smaller id.
 */
public class NeedForSpeedApplication implements NeedForSpeedInterface {

    /**
     * Sorted by id, so buscarPilotos returns ids in ascending order and idDoMaior meets smaller
     * ids first.
     */
    private final Map<Long, Piloto> pilotos = new TreeMap<>();
    private final Map<Long, Carro> carros = new TreeMap<>();

    @Override
    @Desafio(value = "novoPiloto")
    public void novoPiloto(Long id, String nome, LocalDate dataNascimento, LocalDate dataInicioCarreira, BigDecimal dinheiro) {
        // Without this check, put would silently replace an existing pilot along with its balance.
        if (pilotos.containsKey(id)) {
            throw new IdentificadorUtilizadoException("Identificador de piloto já utilizado: " + id);
        }
        pilotos.put(id, new Piloto(nome, dataInicioCarreira, dinheiro));
    }

    @Override
    @Desafio(value = "comprarCarro")
    public void comprarCarro(Long id, Long idPiloto, String cor, String marca, Integer ano, Integer potencia, BigDecimal preco) {
        // The pilot lookup runs first, so an unknown pilot raises PilotoNaoEncontradoException
        // even when the car id is also taken or the price is too high.
        Piloto piloto = buscaPiloto(idPiloto);
        if (carros.containsKey(id)) {
            throw new IdentificadorUtilizadoException("Identificador de carro já utilizado: " + id);
        }
        // compareTo ignores scale and is positive only when the price exceeds the balance, so a
        // balance of 100000 can buy a car at exactly 100000 and is left with 0.
        if (preco.compareTo(piloto.saldo) > 0) {
            throw new SaldoInsuficienteException("Saldo insuficiente do piloto: " + idPiloto);
        }
        // The debit comes only after both checks pass, so a rejected purchase leaves the balance
        // and the car map unchanged.
        piloto.saldo = piloto.saldo.subtract(preco);
        // The car stores its owner's id rather than a Piloto reference, so sales and queries find
        // the owner through the pilotos map.
        carros.put(id, new Carro(idPiloto, cor, marca, potencia, preco));
    }

    @Override
    @Desafio(value = "venderCarro")
    public void venderCarro(Long id) {
        // An unknown id raises CarroNaoEncontradoException before anything is removed.
        Carro carro = buscaCarro(id);
        carros.remove(id);
        Piloto piloto = pilotos.get(carro.idPiloto);
        // The full purchase price is credited back, so buying and then selling restores the
        // balance: 100000 - 10000 + 10000 = 100000.
        piloto.saldo = piloto.saldo.add(carro.preco);
    }

    @Override
    @Desafio(value = "buscarPilotos")
    public List<Long> buscarPilotos() {
        // Returns a copy, so changing the list does not touch the map.
        return new ArrayList<>(pilotos.keySet());
    }

    @Override
    @Desafio(value = "buscarNomePiloto")
    public String buscarNomePiloto(Long idPiloto) {
        return buscaPiloto(idPiloto).nome;
    }

    @Override
    @Desafio(value = "buscarPilotoMaisExperiente")
    public Long buscarPilotoMaisExperiente() {
        // Reversed, so the earliest career start counts as greatest: with starts in 2005 and 2010,
        // the 2005 pilot wins.
        return idDoMaior(pilotos, Comparator.comparing((Piloto p) -> p.dataInicioCarreira).reversed());
    }

    @Override
    @Desafio(value = "buscarPilotoMenosExperiente")
    public Long buscarPilotoMenosExperiente() {
        // In natural date order the latest career start is the greatest, so that pilot is the
        // least experienced.
        return idDoMaior(pilotos, Comparator.comparing((Piloto p) -> p.dataInicioCarreira));
    }

    @Override
    @Desafio(value = "buscarSaldo")
    public BigDecimal buscarSaldo(Long idPiloto) {
        return buscaPiloto(idPiloto).saldo;
    }

    @Override
    @Desafio(value = "buscarCarros")
    public List<Long> buscarCarros(Long idPiloto) {
        // Called only so that an unknown pilot raises PilotoNaoEncontradoException; a known pilot
        // with no cars gets an empty list.
        buscaPiloto(idPiloto);
        return idsDosCarros(c -> c.idPiloto.equals(idPiloto));
    }

    @Override
    @Desafio(value = "buscarCarroMaisCaro")
    public Long buscarCarroMaisCaro() {
        // Returns null when there are no cars; BigDecimal compares by value, so 10000 and 10000.00
        // tie.
        return idDoMaior(carros, Comparator.comparing((Carro c) -> c.preco));
    }

    @Override
    @Desafio(value = "buscarCarroMaisPotente")
    public Long buscarCarroMaisPotente() {
        return idDoMaior(carros, Comparator.comparing((Carro c) -> c.potencia));
    }

    @Override
    @Desafio(value = "buscarCarrosPorMarca")
    public List<Long> buscarCarrosPorMarca(String marca) {
        // String equals is case-sensitive, so "fiat" does not match "Fiat".
        return idsDosCarros(c -> c.marca.equals(marca));
    }

    @Override
    @Desafio(value = "buscarMarcas")
    public List<String> buscarMarcas() {
        // Cars are traversed in id order and distinct keeps first occurrences, so each brand
        // appears where the smallest id carrying it sits.
        return carros.values().stream().map(c -> c.marca).distinct().collect(Collectors.toList());
    }

    @Override
    @Desafio(value = "buscarValorPatrimonio")
    public BigDecimal buscarValorPatrimonio(Long idPiloto) {
        // The pilot is validated first, so a known pilot without cars gets BigDecimal.ZERO rather
        // than an exception.
        buscaPiloto(idPiloto);
        // Sums the purchase prices of the pilot's cars: 10000 + 50000 + 20000 = 80000.
        return carros.values().stream()
                .filter(c -> c.idPiloto.equals(idPiloto))
                .map(c -> c.preco)
                .reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    @Override
    @Desafio(value = "trocarCor")
    public void trocarCor(Long idCarro, String cor) {
        // Colour is the only field of a car that can change after purchase.
        buscaCarro(idCarro).cor = cor;
    }

    @Override
    @Desafio(value = "buscarCor")
    public String buscarCor(Long idCarro) {
        return buscaCarro(idCarro).cor;
    }

    private Piloto buscaPiloto(Long idPiloto) {
        Piloto piloto = pilotos.get(idPiloto);
        if (piloto == null) {
            throw new PilotoNaoEncontradoException("Piloto não encontrado: " + idPiloto);
        }
        return piloto;
    }

    private Carro buscaCarro(Long idCarro) {
        Carro carro = carros.get(idCarro);
        if (carro == null) {
            throw new CarroNaoEncontradoException("Carro não encontrado: " + idCarro);
        }
        return carro;
    }

    /**
     * Entries come in key order, so the ids in the result are always ascending.
     */
    private List<Long> idsDosCarros(Predicate<Carro> filtro) {
        return carros.entrySet().stream()
                .filter(e -> filtro.test(e.getValue()))
                .map(Map.Entry::getKey)
                .collect(Collectors.toList());
    }

    /**
     * Id of the greatest value, or null for an empty map; max keeps the first of equals, so a tie
     * goes to the smaller id.
     */
    private static <T> Long idDoMaior(Map<Long, T> map, Comparator<T> comparador) {
        return map.entrySet().stream()
                .max(Map.Entry.comparingByValue(comparador))
                .map(Map.Entry::getKey)
                .orElse(null);
    }

    /**
     * Balance is the only mutable field, changed by purchases and sales.
     */
    private static class Piloto {
        private final String nome;
        private final LocalDate dataInicioCarreira;
        private BigDecimal saldo;

        private Piloto(String nome, LocalDate dataInicioCarreira, BigDecimal saldo) {
            this.nome = nome;
            this.dataInicioCarreira = dataInicioCarreira;
            this.saldo = saldo;
        }
    }

    private static class Carro {
        private final Long idPiloto;
        private final String marca;
        private final Integer potencia;
        private final BigDecimal preco;
        private String cor;

        private Carro(Long idPiloto, String cor, String marca, Integer potencia, BigDecimal preco) {
            this.idPiloto = idPiloto;
            this.cor = cor;
            this.marca = marca;
            this.potencia = potencia;
            this.preco = preco;
        }
    }
}
