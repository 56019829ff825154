/*
 * Drives an implementation of the car-and-pilot challenge through a scripted scenario and records
 * every outcome through getAsserts. doTest creates one fresh instance per scenario with
 * Generics.newClazz, and each step reaches that instance through a new NeedForSpeedApplicationTest
 * wrapper. The registrations, purchases, sales and colour changes of earlier steps therefore carry
 * over to later ones. teste01 must keep its order: pilots first, then cars, then queries whose
 * expected numbers follow from those purchases, then a sale, then the failure cases. Happy-path
 * steps fail on any exception, while failure steps pass only when the thrown exception's cause is
 * the expected domain exception.
 */
package br.com.qualenor.suite;

import br.com.qualenor.app.NeedForSpeedApplicationTest;
import br.com.qualenor.app.NeedForSpeedInterface;
import br.com.qualenor.exceptions.CarroNaoEncontradoException;
import br.com.qualenor.exceptions.IdentificadorUtilizadoException;
import br.com.qualenor.exceptions.PilotoNaoEncontradoException;
import br.com.qualenor.exceptions.SaldoInsuficienteException;
import br.com.qualenor.testes.Desafio;
import br.com.qualenor.testes.Generics;
import br.com.qualenor.testes.SuiteTests;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;

public class Suite extends SuiteTests {

    @Override
    public void doTest(Class<?> clazz, Map<String, Desafio> desafios) {
        // Each scenario builds its own instance, so teste02 starts empty and can register pilot id
        // 5 again even though teste01 already used it.
        teste01(clazz, desafios);
        teste02(clazz, desafios);
    }

    private void teste02(Class<?> clazz, Map<String, Desafio> desafios) {
		// A fresh object is needed here, because on teste01's object id 5 is taken and novoPiloto
		// would be refused.
		Object object = Generics.newClazz(clazz) ;
		adicionaPilotoSemSaldo(desafios, object);
	}
    
    /**
     * Registering a pilot gives them cash but no cars, so their patrimony must be zero;
     * assertEquals on BigDecimal uses compareTo, so 0.00 passes too.
     */
    private void adicionaPilotoSemSaldo(Map<String, Desafio> desafios, Object object) {
		long pilotoBruno = 5;
		
		try {
			getDesafioApplication(desafios, object).novoPiloto(pilotoBruno, "Bruno", LocalDate.of(1993, 8, 27), LocalDate.of(2006, 1, 15), new BigDecimal("55000"));
			// assertTrue(true) records a pass for the registration; any exception from novoPiloto
			// goes to the catch and counts as a failure.
			getAsserts().assertTrue(true);
		} catch (Exception e) {
			getAsserts().assertTrue(false);
		}
		
		try {
			// Patrimony is asked right after registration, before any comprarCarro, so the 55000
			// cash must not be counted in it.
			BigDecimal saldo = getDesafioApplication(desafios, object).buscarValorPatrimonio(pilotoBruno);
			getAsserts().assertEquals( BigDecimal.ZERO , saldo);
		} catch (Exception e) {
			getAsserts().assertTrue(false);
		}
	}

	private void teste01(Class<?> clazz, Map<String, Desafio> desafios) {
        // Every later step in this method shares this one instance, so the order of the calls
        // below is part of what is tested.
        Object object = Generics.newClazz(clazz) ;
        
        //listaPilotosSemNenhumCadastrado
        listaPilotosSemNenhumCadastrado(desafios, object);
        
        //Criar Piloto
        long pilotoBruno = 5;
        // Pilot ids 5, 4 and 7 are registered in that order; ids 55 and 56, used by the failure
        // steps, are never registered.
        long pilotoDaniel = 4;
        long pilotoRoberto = 7;
        novoPiloto(desafios, object, pilotoBruno, pilotoDaniel, pilotoRoberto);
        
        //buscaPilotos
        buscaPilotos(desafios, object);
        
        //Saldo Inicial
        buscaSaldo(desafios, object, pilotoBruno, pilotoDaniel, pilotoRoberto);
        
        //novoCarro
        long brunoCarro01 = 2007;
        // Car ids 2007, 2006, 3007, 3006, 1007 and 1006 all differ from 99, 56, 55 and 4654, which
        // the failure steps need to be unknown; 3007 is later reused on purpose to cause an
        // identifier clash.
        long brunoCarro02 = 2006;
        long danielCarro01 = 3007;
        long danielCarro02 = 3006;
        long robertoCarro01 = 1007;
        long robertoCarro02 = 1006;
        // Purchases must come after the starting-balance check and before every query whose
        // expected value is derived from them.
        compraCarro(desafios, object, pilotoBruno, pilotoDaniel, pilotoRoberto, brunoCarro01, brunoCarro02, danielCarro01, danielCarro02,
                robertoCarro01, robertoCarro02);
        
        //buscaNovoSaldo
        buscaNovoSaldo(desafios, object, pilotoBruno, pilotoDaniel, pilotoRoberto);
        
        //buscaNomePiloto
        buscaNomePiloto(desafios, object, pilotoBruno, pilotoDaniel, pilotoRoberto);
        
        //buscaPilotoMaisExperiente
        buscaPilotoMaisExperiente(desafios, object, pilotoDaniel);
        
        //buscaPilotoMenosExperiente
        buscaPilotoMenosExperiente(desafios, object, pilotoRoberto);
        
        //buscarCarros pelo identificador do piloto
        buscarCarros(desafios, object, pilotoBruno, brunoCarro01, brunoCarro02);
        
        //buscarCarroMaisCaro
        buscarCarroMaisCaro(desafios, object, robertoCarro01);
        
        //buscarCarroMaisCaro
        buscarCarroMaisCaro(desafios, object, robertoCarro01);
        
        //buscarCarrosDaMarca
        buscarCarrosDaMarca(desafios, object);
        
        //buscarMarcas
        buscarMarcas(desafios, object);
        
        //buscarValorPatrimonio
        buscarValorPatrimonio(desafios, object, pilotoDaniel);
        
        //trocarCorParaVerde
        trocarCorParaVerde(desafios, object, brunoCarro02);
        
        //buscarCor
        buscarCor(desafios, object, brunoCarro02);
        
        //trocarCorAmarelo
        trocarCorAmarelo(desafios, object, brunoCarro02);
        
        //buscarCorAmarelo
        buscarCorAmarelo(desafios, object, brunoCarro02);
        
        //venderCarroEVerificarPatrimonio
        venderCarroEVerificarPatrimonio(desafios, object, pilotoBruno, brunoCarro01);
        
        //Venda um carro não encontrado
        venderCarroNaoEncontrado(desafios, object);
        
        //buscarNomePiloto
        buscarNomePilotoNaoEncontrado(desafios, object);
        
        //buscarSaldo
        buscarSaldoPilotoNaoEncontrado(desafios, object);
        
        //buscarCarros
        buscarCarrosPilotoNaoEncontrado(desafios, object);
        
        //buscarValorPatrimonio
        buscarValorPatrimonioPilotoNaoEncontrado(desafios, object);
        
        //trocarCor
        trocarCorCarroNaoEncontrado(desafios, object);
        
        // buscarCor
        buscarCorCarroNaoEncontrado(desafios, object);
        
        //Novo piloto já existente
        novoPilotoJaExistente(desafios, object, pilotoBruno);
        
        //novoCarro sem saldo
        comprarCarroSemSaldo(desafios, object, pilotoDaniel);
        
        //comprarCarro de piloto com carro existente
        comprarCarroJaExistente(desafios, object, pilotoDaniel, danielCarro01);
        
        // comprarCarro de piloto não existente
        comprarCarroPilotoNaoExistente(desafios, object);
    }

    /**
     * Runs on the fresh object before any novoPiloto and expects an empty list; a null result
     * would throw in size() and be reported as a failure by the catch.
     */
    private void listaPilotosSemNenhumCadastrado(Map<String, Desafio> desafios, Object object) {
    	try {
			List<Long> listaPilotos = getDesafioApplication(desafios, object).buscarPilotos();
			getAsserts().assertEquals( 0 , listaPilotos.size());
		} catch (Exception e) {
			getAsserts().assertTrue(false);
		}
	}

	/**
	 * Car id and pilot id 55 are both unused, so the only expected reason to refuse is the missing
	 * pilot; that exception must arrive as the cause of what the call throws.
	 */
	private void comprarCarroPilotoNaoExistente(Map<String, Desafio> desafios, Object object) {
		try {
			getDesafioApplication(desafios, object).comprarCarro(55L, 55L, "Preto", "Chevrolet", 2014, 300, new BigDecimal("25000"));
			// Reaching this line means the call returned normally, which fails the step; the other
			// duplicate and not-found steps use the same pattern.
			getAsserts().assertTrue(false);
		} catch (Exception e) {
			getAsserts().assertTrue(e.getCause() instanceof PilotoNaoEncontradoException);
		}
	}

	/**
	 * Id 3007 already belongs to Daniel's first car, and the 25000 price fits his 190000 balance,
	 * so only the identifier clash can cause the refusal.
	 */
	private void comprarCarroJaExistente(Map<String, Desafio> desafios, Object object, long pilotoDaniel, long danielCarro01) {
		try {
			getDesafioApplication(desafios, object).comprarCarro(danielCarro01, pilotoDaniel, "Preto", "Chevrolet", 2014, 300, new BigDecimal("25000"));
			getAsserts().assertTrue(false);
		} catch (Exception e) {
			getAsserts().assertTrue( e.getCause() instanceof IdentificadorUtilizadoException );
		}
	}

	/**
	 * Id 4654 is unused and Daniel holds 190000, so the 99999999 price isolates the
	 * insufficient-balance check.
	 */
	private void comprarCarroSemSaldo(Map<String, Desafio> desafios, Object object, long pilotoDaniel) {
		try {
			getDesafioApplication(desafios, object).comprarCarro(4654L, pilotoDaniel, "Preto", "Chevrolet", 2014, 300, new BigDecimal("99999999"));
			getAsserts().assertTrue(false);
		} catch (Exception e) {
			getAsserts().assertTrue(e.getCause() instanceof SaldoInsuficienteException);
		}
	}

	/**
	 * Repeats Bruno's earlier registration on the same object with identical data; the duplicate
	 * id alone must cause the rejection.
	 */
	private void novoPilotoJaExistente(Map<String, Desafio> desafios, Object object, long pilotoBruno) {
		try {
			getDesafioApplication(desafios, object).novoPiloto(pilotoBruno, "Bruno", LocalDate.of(1993, 8, 27), LocalDate.of(2006, 1, 15), new BigDecimal("55000"));
			getAsserts().assertTrue(false);
		} catch (Exception e) {
			getAsserts().assertTrue(e.getCause() instanceof IdentificadorUtilizadoException);
		}
	}

	/**
	 * 99 matches none of the six car ids bought above, so the colour lookup must fail.
	 */
	private void buscarCorCarroNaoEncontrado(Map<String, Desafio> desafios, Object object) {
		try {
			getDesafioApplication(desafios, object).buscarCor(99L);
			getAsserts().assertTrue(false);
		} catch (Exception e) {
			getAsserts().assertTrue(e.getCause() instanceof CarroNaoEncontradoException);
		}
	}

	/**
	 * Also uses 99: a colour change on an unknown car must throw rather than return normally.
	 */
	private void trocarCorCarroNaoEncontrado(Map<String, Desafio> desafios, Object object) {
		try {
			getDesafioApplication(desafios, object).trocarCor(99L, "Verde");
			getAsserts().assertTrue(false);
		} catch (Exception e) {
			getAsserts().assertTrue(e.getCause() instanceof CarroNaoEncontradoException);
		}
	}

	/**
	 * 56 is not one of the pilot ids 5, 4 or 7, so the patrimony lookup must fail.
	 */
	private void buscarValorPatrimonioPilotoNaoEncontrado(Map<String, Desafio> desafios, Object object) {
		try {
			getDesafioApplication(desafios, object).buscarValorPatrimonio(56L);
			getAsserts().assertTrue(false);
		} catch (Exception e) {
			getAsserts().assertTrue(e.getCause() instanceof PilotoNaoEncontradoException );
		}
	}

	/**
	 * Same unknown pilot id 56, here for the car list.
	 */
	private void buscarCarrosPilotoNaoEncontrado(Map<String, Desafio> desafios, Object object) {
		try {
			getDesafioApplication(desafios, object).buscarCarros(56L);
			getAsserts().assertTrue(false);
		} catch (Exception e) {
			getAsserts().assertTrue(e.getCause() instanceof PilotoNaoEncontradoException );
		}
	}

	/**
	 * Same unknown pilot id 56, here for the cash balance.
	 */
	private void buscarSaldoPilotoNaoEncontrado(Map<String, Desafio> desafios, Object object) {
		try {
			getDesafioApplication(desafios, object).buscarSaldo(56L);
			getAsserts().assertTrue(false);
		} catch (Exception e) {
			getAsserts().assertTrue(e.getCause() instanceof PilotoNaoEncontradoException );
		}
	}

	/**
	 * First of four not-found pilot checks, all using 56, which no novoPiloto call registered.
	 */
	private void buscarNomePilotoNaoEncontrado(Map<String, Desafio> desafios, Object object) {
		try {
			getDesafioApplication(desafios, object).buscarNomePiloto(56L);
			getAsserts().assertTrue(false);
		} catch (Exception e) {
			getAsserts().assertTrue( e.getCause() instanceof PilotoNaoEncontradoException );
		}
	}

	/**
	 * Id 56 was never used as a car id, so the sale must be refused with the car-not-found cause.
	 */
	private void venderCarroNaoEncontrado(Map<String, Desafio> desafios, Object object) {
		try {
			getDesafioApplication(desafios, object).venderCarro(56L);
			getAsserts().assertTrue(false);
		} catch (Exception e) {
			getAsserts().assertTrue( e.getCause() instanceof CarroNaoEncontradoException );
		}
		
	}

	/**
	 * Selling Bruno's 25000 car returns its price: balance goes 0 to 25000, and patrimony counts
	 * car prices only, so it is his remaining 30000 car.
	 */
	private void venderCarroEVerificarPatrimonio(Map<String, Desafio> desafios, Object object, long bruno, long idCarro) {
		try {
			// Sells 2007, Bruno's 25000 Renault. This step must follow the brand queries above,
			// because their expected Renault count still includes this car.
			getDesafioApplication(desafios, object).venderCarro(idCarro);
			getAsserts().assertTrue(true);
			
			BigDecimal saldo = getDesafioApplication(desafios, object).buscarSaldo(bruno);
			getAsserts().assertEquals( new BigDecimal("25000"), saldo);
			
			BigDecimal patrimonio = getDesafioApplication(desafios, object).buscarValorPatrimonio(bruno);
			getAsserts().assertEquals( new BigDecimal("30000"), patrimonio);
		} catch (Exception e) {
			getAsserts().assertTrue(false);
		}
	}

	/**
	 * Passes only if trocarCorAmarelo replaced the earlier Verde on the same car, 2006.
	 */
	private void buscarCorAmarelo(Map<String, Desafio> desafios, Object object, long identificadorCarro) {
		try {
			String cor = getDesafioApplication(desafios, object).buscarCor(identificadorCarro);
			getAsserts().assertEquals( cor , "Amarelo");
		} catch (Exception e) {
			getAsserts().assertTrue(false);
		}
	}

	/**
	 * Second change on 2006, from Verde to Amarelo; the new colour must replace the old one.
	 */
	private void trocarCorAmarelo(Map<String, Desafio> desafios, Object object, long identificadorCarro) {
		try {
			getDesafioApplication(desafios, object).trocarCor(identificadorCarro, "Amarelo");
			getAsserts().assertTrue(true);
		} catch (Exception e) {
			getAsserts().assertTrue(false);
		}
	}

	/**
	 * 2006 was bought as Preto, so reading Verde here shows that trocarCor took effect.
	 */
	private void buscarCor(Map<String, Desafio> desafios, Object object, long identificadorCarro) {
		try {
			String cor = getDesafioApplication(desafios, object).buscarCor(identificadorCarro);
			getAsserts().assertEquals( cor , "Verde");
		} catch (Exception e) {
			getAsserts().assertTrue(false);
		}
	}

	/**
	 * Targets 2006, Bruno's Chevrolet, which he still owns after the later sale of 2007.
	 */
	private void trocarCorParaVerde(Map<String, Desafio> desafios, Object object, long identificadorCarro) {
		try {
			getDesafioApplication(desafios, object).trocarCor(identificadorCarro, "Verde");
			getAsserts().assertTrue(true);
		} catch (Exception e) {
			getAsserts().assertTrue(false);
		}
	}

	/**
	 * Daniel's cars cost 15000 and 25000, giving 40000; his 190000 cash is not part of the sum.
	 */
	private void buscarValorPatrimonio(Map<String, Desafio> desafios, Object object, long identificadorPiloto) {
		try {
			BigDecimal patrimonio = getDesafioApplication(desafios, object).buscarValorPatrimonio(identificadorPiloto);
			getAsserts().assertEquals( patrimonio , new BigDecimal("40000"));
		} catch (Exception e) {
			getAsserts().assertTrue(false);
		}
	}

	/**
	 * Brands are distinct: three Chevrolets and two Renaults still count once each, giving three.
	 */
	private void buscarMarcas(Map<String, Desafio> desafios, Object object) {
		try {
			List<String> marcas = getDesafioApplication(desafios, object).buscarMarcas();
			// Renault comes from Bruno and Roberto and Fiat only from Daniel, so the list must
			// cover every pilot's cars.
			getAsserts().assertTrue( marcas.stream().anyMatch(m -> m.equals("Renault") ) );
			getAsserts().assertTrue( marcas.stream().anyMatch(m -> m.equals("Fiat") ) );
			getAsserts().assertTrue( marcas.stream().anyMatch(m -> m.equals("Chevrolet") ) );
			getAsserts().assertEquals( marcas.size() , 3 );
		} catch (Exception e) {
			getAsserts().assertTrue(false);
		}
	}

	/**
	 * The Renault cars are 2007 (Bruno) and 1006 (Roberto); both count because 2007 is sold only
	 * later.
	 */
	private void buscarCarrosDaMarca(Map<String, Desafio> desafios, Object object) {
		try {
			List<Long> carrosDaMarca = getDesafioApplication(desafios, object).buscarCarrosPorMarca("Renault");
			getAsserts().assertEquals( carrosDaMarca.size() , 2 );
		} catch (Exception e) {
			getAsserts().assertTrue(false);
		}
	}

	/**
	 * Two cars cost 30000, Bruno's 2006 and Roberto's 1007; Roberto's is expected, so a tie must
	 * not go to the first one bought.
	 */
	private void buscarCarroMaisCaro(Map<String, Desafio> desafios, Object object, long identificadorCarro) {
		// teste01 calls this twice with the same expected 1007, so the query must give the same
		// answer on repeat and leave state unchanged.
		try {
			Long carroMaisCaro = getDesafioApplication(desafios, object).buscarCarroMaisCaro();
			getAsserts().assertEquals( carroMaisCaro , identificadorCarro);
		} catch (Exception e) {
			getAsserts().assertTrue(false);
		}
	}

	/**
	 * Bruno bought 2007 first and 2006 second, yet the list must put 2006 at index 0 and 2007 at
	 * index 1.
	 */
	private void buscarCarros(Map<String, Desafio> desafios, Object object, long bruno, long brunoCarro01, long brunoCarro02) {
		try {
			List<Long> carros = getDesafioApplication(desafios, object).buscarCarros(bruno);
			getAsserts().assertEquals( 2 , carros.size() );
			getAsserts().assertEquals( carros.get(0) , brunoCarro02 );
			getAsserts().assertEquals( carros.get(1) , brunoCarro01 );
		} catch (Exception e) {
			getAsserts().assertTrue(false);
		}
	}

	/**
	 * Roberto has the latest second date (2007-01-15) although his 1991 first date makes him the
	 * oldest, so the second date decides who is least experienced.
	 */
	private void buscaPilotoMenosExperiente(Map<String, Desafio> desafios, Object object, long pilotoRoberto) {
		try {
			Long idPiloto = getDesafioApplication(desafios, object).buscarPilotoMenosExperiente();
			getAsserts().assertEquals( idPiloto , pilotoRoberto);
		} catch (Exception e) {
			getAsserts().assertTrue(false);
		}
	}

	/**
	 * Daniel's second date, 2005-01-15, is the earliest of the three even though his 1995 first
	 * date is the latest, so only the second date can make him the most experienced.
	 */
	private void buscaPilotoMaisExperiente(Map<String, Desafio> desafios, Object object, long pilotoDaniel) {
		try {
			Long idPiloto = getDesafioApplication(desafios, object).buscarPilotoMaisExperiente();
			getAsserts().assertEquals(idPiloto , pilotoDaniel);
		} catch (Exception e) {
			getAsserts().assertTrue(false);
		}
	}

	/**
	 * Each name is checked in its own try, so a failing lookup does not skip the ones after it.
	 */
	private void buscaNomePiloto(Map<String, Desafio> desafios, Object object, long pilotoBruno, long pilotoDaniel, long pilotoRoberto) {
		try {
			String nome = getDesafioApplication(desafios, object).buscarNomePiloto(pilotoBruno);
			getAsserts().assertEquals(nome , "Bruno");
		} catch (Exception e) {
			getAsserts().assertTrue(false);
		}
		
		try {
			String nome = getDesafioApplication(desafios, object).buscarNomePiloto(pilotoDaniel);
			getAsserts().assertEquals(nome , "Daniel");
		} catch (Exception e) {
			getAsserts().assertTrue(false);
		}

		try {
			String nome = getDesafioApplication(desafios, object).buscarNomePiloto(pilotoRoberto);
			getAsserts().assertEquals(nome , "Roberto");
		} catch (Exception e) {
			getAsserts().assertTrue(false);
		}
	}

	/**
	 * Balances after buying: Bruno 55000 − 25000 − 30000 = 0, Daniel 230000 − 15000 − 25000 =
	 * 190000, Roberto 70000 − 30000 − 22000 = 18000.
	 */
	private void buscaNovoSaldo(Map<String, Desafio> desafios, Object object, long pilotoBruno, long pilotoDaniel, long pilotoRoberto) {
		try {
			BigDecimal saldo = getDesafioApplication(desafios, object).buscarSaldo(pilotoBruno);
			getAsserts().assertEquals(saldo , new BigDecimal("0"));
		} catch (Exception e) {
			getAsserts().assertTrue(false);
		}
		
		try {
			BigDecimal saldo = getDesafioApplication(desafios, object).buscarSaldo(pilotoDaniel);
			getAsserts().assertEquals(saldo , new BigDecimal("190000"));
		} catch (Exception e) {
			getAsserts().assertTrue(false);
		}

		try {
			BigDecimal saldo = getDesafioApplication(desafios, object).buscarSaldo(pilotoRoberto);
			getAsserts().assertEquals(saldo , new BigDecimal("18000"));
		} catch (Exception e) {
			getAsserts().assertTrue(false);
		}
	}

	/**
	 * All six purchases share one try, so the first refusal skips the rest and every later
	 * expected value would no longer hold.
	 */
	private void compraCarro(Map<String, Desafio> desafios, Object object, long pilotoBruno, long pilotoDaniel, long pilotoRoberto, long brunoCarro01, long brunoCarro02, long danielCarro01, long danielCarro02, long robertoCarro01, long robertoCarro02) {
		try {
			getDesafioApplication(desafios, object).comprarCarro(brunoCarro01, pilotoBruno, "Branco", "Renault", 2014, 144, new BigDecimal("25000"));
			// Bruno has exactly 30000 left after his first car, so a purchase that costs the whole
			// remaining balance must be accepted.
			getDesafioApplication(desafios, object).comprarCarro(brunoCarro02, pilotoBruno, "Preto", "Chevrolet", 2010, 230, new BigDecimal("30000"));
			
			getDesafioApplication(desafios, object).comprarCarro(danielCarro01, pilotoDaniel, "Preto", "Chevrolet", 2014, 300, new BigDecimal("15000"));
			getDesafioApplication(desafios, object).comprarCarro(danielCarro02, pilotoDaniel, "Azul", "Fiat", 2016, 245, new BigDecimal("25000"));
			
			// Costs 30000 like Bruno's 2006; this tie is what buscarCarroMaisCaro resolves in
			// Roberto's favour.
			getDesafioApplication(desafios, object).comprarCarro(robertoCarro01, pilotoRoberto, "Azul", "Chevrolet", 1994, 320, new BigDecimal("30000"));
			getDesafioApplication(desafios, object).comprarCarro(robertoCarro02, pilotoRoberto, "Vermelho", "Renault", 2001, 196, new BigDecimal("22000"));
			getAsserts().assertTrue(true);
		} catch (Exception e) {
			getAsserts().assertTrue(false);
		}
	}

	/**
	 * Each starting balance must equal the last argument given to novoPiloto, unchanged by
	 * registration.
	 */
	private void buscaSaldo(Map<String, Desafio> desafios, Object object, long pilotoBruno, long pilotoDaniel, long pilotoRoberto) {
		try {
			BigDecimal saldo = getDesafioApplication(desafios, object).buscarSaldo(pilotoBruno);
			getAsserts().assertEquals(saldo , new BigDecimal("55000"));
		} catch (Exception e) {
			getAsserts().assertTrue(false);
		}
		
		try {
			BigDecimal saldo = getDesafioApplication(desafios, object).buscarSaldo(pilotoDaniel);
			getAsserts().assertEquals(saldo , new BigDecimal("230000"));
		} catch (Exception e) {
			getAsserts().assertTrue(false);
		}

		try {
			BigDecimal saldo = getDesafioApplication(desafios, object).buscarSaldo(pilotoRoberto);
			getAsserts().assertEquals(saldo , new BigDecimal("70000"));
		} catch (Exception e) {
			getAsserts().assertTrue(false);
		}
	}

	/**
	 * Three pilots after novoPiloto, against zero in the check run before it.
	 */
	private void buscaPilotos(Map<String, Desafio> desafios, Object object) {
		try {
			List<Long> listaPilotos = getDesafioApplication(desafios, object).buscarPilotos();
			getAsserts().assertEquals( 3 , listaPilotos.size());
		} catch (Exception e) {
			getAsserts().assertTrue(false);
		}
	}

	private void novoPiloto(Map<String, Desafio> desafios, Object object, long pilotoBruno, long pilotoDaniel,
			long pilotoRoberto) {
		// All three registrations share one try, so a failure on Bruno also skips Daniel and
		// Roberto.
		try {
			getDesafioApplication(desafios, object).novoPiloto(pilotoBruno, "Bruno", LocalDate.of(1993, 8, 27), LocalDate.of(2006, 1, 15), new BigDecimal("55000"));
			getDesafioApplication(desafios, object).novoPiloto(pilotoDaniel, "Daniel", LocalDate.of(1995, 7, 26), LocalDate.of(2005, 1, 15), new BigDecimal("230000"));
			getDesafioApplication(desafios, object).novoPiloto(pilotoRoberto, "Roberto", LocalDate.of(1991, 6, 21), LocalDate.of(2007, 1, 15), new BigDecimal("70000"));
			getAsserts().assertTrue(true);
		} catch (Exception e) {
			getAsserts().assertTrue(false);
		}
	}
	
	/**
	 * A new wrapper is built on every call around the same object, so state carries from step to
	 * step only through object.
	 */
	private NeedForSpeedInterface getDesafioApplication(Map<String, Desafio> desafios, Object object) {
		return new NeedForSpeedApplicationTest(object, desafios);
	}

}
