/*
 * Contract shared by the submission and the test wrapper: sixteen operations that register pilots,
 * buy and sell cars, change colours, and query pilots, cars, brands, balances and totals. Each
 * method has a Desafio annotation whose value equals its name. Ids are boxed Long and money values
 * BigDecimal throughout.
 */
package br.com.qualenor.app;

import br.com.qualenor.annotation.Desafio;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.List;

public interface NeedForSpeedInterface {

    /**
     * Dates are LocalDate, so only the calendar day is part of the input.
     */
    @Desafio(value = "novoPiloto")
    void novoPiloto(Long id, String nome, LocalDate dataNascimento, LocalDate dataInicioCarreira, BigDecimal dinheiro);

    /**
     * Parameter order here is the order the wrapper forwards values in.
     */
    @Desafio(value = "comprarCarro")
    void comprarCarro(Long id, Long idPiloto, String cor, String marca, Integer ano, Integer potencia, BigDecimal preco);

    @Desafio(value = "venderCarro")
    void venderCarro(Long id);

    @Desafio(value = "buscarPilotos")
    List<Long> buscarPilotos();

    @Desafio(value = "buscarNomePiloto")
    String buscarNomePiloto(Long idPiloto);

    @Desafio(value = "buscarPilotoMaisExperiente")
    Long buscarPilotoMaisExperiente();

    @Desafio(value = "buscarPilotoMenosExperiente")
    Long buscarPilotoMenosExperiente();

    @Desafio(value = "buscarSaldo")
    BigDecimal buscarSaldo(Long idPiloto);

    @Desafio(value = "buscarCarros")
    List<Long> buscarCarros(Long idPiloto);

    @Desafio(value = "buscarCarroMaisCaro")
    Long buscarCarroMaisCaro();

    @Desafio(value = "buscarCarroMaisPotente")
    Long buscarCarroMaisPotente();

    @Desafio(value = "buscarCarrosPorMarca")
    List<Long> buscarCarrosPorMarca(String marca);

    @Desafio(value = "buscarMarcas")
    List<String> buscarMarcas();

    @Desafio(value = "buscarValorPatrimonio")
    BigDecimal buscarValorPatrimonio(Long idPiloto);

    @Desafio(value = "trocarCor")
    void trocarCor(Long idCarro, String cor);

    @Desafio(value = "buscarCor")
    String buscarCor(Long idCarro);
}
