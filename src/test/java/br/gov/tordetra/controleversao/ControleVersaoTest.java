/*
 * Tests ControleVersao with a two-version ICalculo catalogue: the printed catalogue, the
 * implementation each selected version yields, failures on a missing selection or an unknown
 * module, the warning for a version with no services, per-thread versus shared selection, the
 * global singleton and a caller-supplied factory generator. Every test except
 * instanciaCompartilhada builds its own controller.
 */
package br.gov.tordetra.controleversao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import br.gov.tordetra.comum.ioc.fabricaobjetos.IFabricaObjetos;
import br.gov.tordetra.controleversao.configuracao.Configurador;
import br.gov.tordetra.controleversao.configuracao.IConfigurador;
import br.gov.tordetra.controleversao.configuracao.pojo.ConfiguradorVersao;
import br.gov.tordetra.controleversao.contexto.GerenciadorContextoThreadLocal;
import br.gov.tordetra.controleversao.excecao.ExcecaoControleVersao;
import br.gov.tordetra.controleversao.fabrica.IGeradorFabricaObjeto;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.Test;

/**
 * Configuração, seleção de versões e obtenção de objetos pelo injetor do Guice.
 */
public class ControleVersaoTest {

	public interface ICalculo {
		int calcular(int valor);
	}

	public static class Dobro implements ICalculo {
		public int calcular(int valor){
			return valor * 2;
		}
	}

	public static class Triplo implements ICalculo {
		public int calcular(int valor){
			return valor * 3;
		}
	}

	/**
	 * Módulo "calculo": versão 1 com Dobro, versão 2 com Triplo em singleton.
	 */
	private static Configurador catalogo(){
		Configurador configurador = new Configurador();
		configurador.adicionarModulo("calculo");
		configurador.adicionarServico("calculo", ICalculo.class, "Cálculo");
		// Dobro is registered with singleton false and Triplo with true, and the assertNotSame and
		// assertSame checks below rely on these flags. Only versions 1 and 2 exist, so version 3
		// has no services.
		configurador.adicionarVersaoServico("calculo", 1, ICalculo.class, Dobro.class, 1, false);
		configurador.adicionarVersaoServico("calculo", 2, ICalculo.class, Triplo.class, 2, true);
		return configurador;
	}

	private static ControleVersao controleConfigurado(){
		ControleVersao controle = new ControleVersao();
		controle.configurar(catalogo());
		return controle;
	}

	private static ConfiguradorVersao versao(String nomeModulo, Integer versao){
		ConfiguradorVersao configuradorVersao = new ConfiguradorVersao();
		configuradorVersao.configurarVersaoModulo(nomeModulo, versao);
		return configuradorVersao;
	}

	/**
	 * Runs the task on a fresh single-thread executor and waits for it, so a thread-local
	 * selection made by the caller is not visible there. Failures come back wrapped in
	 * ExecutionException, and shutdown in finally frees the thread even then.
	 */
	private static <T> T emOutraThread(Callable<T> tarefa) throws Exception {
		ExecutorService executor = Executors.newSingleThreadExecutor();
		try {
			return executor.submit(tarefa).get();
		} finally {
			executor.shutdown();
		}
	}

	@Test
	public void configurarImprimeCatalogo(){
		PrintStream saida = System.out;
		ByteArrayOutputStream impresso = new ByteArrayOutputStream();
		// configurar prints the catalogue, so System.out is swapped for a UTF-8 buffer to keep the
		// accented text intact. It is restored in finally so a failure leaves later output normal.
		System.setOut(new PrintStream(impresso, true, StandardCharsets.UTF_8));
		try {
			controleConfigurado();
		} finally {
			System.setOut(saida);
		}
		String texto = impresso.toString(StandardCharsets.UTF_8);
		assertTrue(texto.contains("Módulo: calculo"));
		assertTrue(texto.contains("Serviço: Cálculo"));
		// Version entries use the canonical name, which joins the nested interface with a dot,
		// e.g. ...ControleVersaoTest.ICalculo - Versão: 2.
		assertTrue(texto.contains("Serviço: " + ICalculo.class.getCanonicalName() + " - Versão: 2"));
	}

	@Test
	public void entregaObjetoDaVersaoSelecionada(){
		ControleVersao controle = controleConfigurado();
		ConfiguradorVersao versao1 = versao("calculo", 1);
		controle.alterarVersoes(versao1);
		// The controller keeps the exact object passed in.
		assertSame(versao1, controle.getVersoesCorrente());
		ICalculo dobro = controle.obterObjeto(ICalculo.class);
		assertEquals(10, dobro.calcular(5));
		// Without the singleton flag, each lookup yields a new Dobro, and calcular(5) gives 5 * 2
		// = 10.
		assertNotSame(dobro, controle.obterObjeto(ICalculo.class));

		controle.alterarVersoes(versao("calculo", 2));
		assertEquals(15, controle.obterObjeto(ICalculo.class).calcular(5));
		// Under version 2 Triplo is singleton: 5 * 3 = 15, and both lookups return the same
		// instance.
		assertSame(controle.obterObjeto(ICalculo.class), controle.obterObjeto(ICalculo.class));
	}

	@Test
	public void semVersaoSelecionadaFalha(){
		ControleVersao controle = controleConfigurado();
		controle.setGerenciadorContexto(new GerenciadorContextoThreadLocal());
		// The thread-local manager leaves the new thread with no selection, so obterObjeto fails
		// there. The message is read from the cause because the executor wraps the exception.
		ExecutionException erro = assertThrows(ExecutionException.class, () -> emOutraThread(() -> controle.obterObjeto(ICalculo.class)));
		assertEquals("Versões não definidas", erro.getCause().getMessage());
	}

	@Test
	public void moduloDesconhecidoMantemVersoesAnteriores(){
		ControleVersao controle = controleConfigurado();
		ConfiguradorVersao versao1 = versao("calculo", 1);
		controle.alterarVersoes(versao1);
		// A module absent from the catalogue makes factory creation fail. The earlier selection
		// stays current and still yields Dobro, giving 10.
		ExcecaoControleVersao erro = assertThrows(ExcecaoControleVersao.class, () -> controle.alterarVersoes(versao("outro", 1)));
		assertEquals("Erro ao criar a fábrica de objetos", erro.getMessage());
		assertSame(versao1, controle.getVersoesCorrente());
		assertEquals(10, controle.obterObjeto(ICalculo.class).calcular(5));
	}

	@Test
	public void versaoSemServicosRegistraAviso(){
		List<LogRecord> registros = new ArrayList<LogRecord>();
		Handler handler = new Handler() {
			public void publish(LogRecord registro){
				registros.add(registro);
			}
			public void flush(){}
			public void close(){}
		};
		// The handler catches records logged under this package name and is removed in finally so
		// it does not reach other tests. Version 3 of a known module is not an error: unlike the
		// unknown module above, it only logs a warning, and that warning must be the first record.
		Logger logger = Logger.getLogger("br.gov.tordetra.controleversao");
		logger.addHandler(handler);
		try {
			controleConfigurado().alterarVersoes(versao("calculo", 3));
		} finally {
			logger.removeHandler(handler);
		}
		assertEquals(Level.WARNING, registros.get(0).getLevel());
		assertEquals("Não há serviços configurados para o módulo calculo", registros.get(0).getMessage());
	}

	@Test
	public void versoesPorThreadOuCompartilhadas() throws Exception {
		ControleVersao compartilhado = controleConfigurado();
		// The default manager shares one selection across threads, so the change to version 2 made
		// in another thread is seen here and gives 15.
		compartilhado.alterarVersoes(versao("calculo", 1));
		emOutraThread(() -> { compartilhado.alterarVersoes(versao("calculo", 2)); return null; });
		assertEquals(15, compartilhado.obterObjeto(ICalculo.class).calcular(5));

		ControleVersao porThread = controleConfigurado();
		// With the thread-local manager each thread keeps its own selection. The other thread
		// switches to version 2 and gets 15, while this thread keeps version 1 and gets 10.
		porThread.setGerenciadorContexto(new GerenciadorContextoThreadLocal());
		porThread.alterarVersoes(versao("calculo", 1));
		assertEquals(Integer.valueOf(15), emOutraThread(() -> { porThread.alterarVersoes(versao("calculo", 2)); return porThread.obterObjeto(ICalculo.class).calcular(5); }));
		assertEquals(10, porThread.obterObjeto(ICalculo.class).calcular(5));
	}

	@Test
	public void instanciaCompartilhada(){
		// Works on the process-wide instance that Exemplo also uses, configuring it again with
		// this catalogue.
		ControleVersao.getSingleton().configurar(catalogo());
		ConfiguradorVersao versao2 = versao("calculo", 2);
		ControleVersao.getSingleton().alterarVersoes(versao2);
		assertSame(versao2, ControleVersao.getSingleton().getVersoesCorrente());
		assertEquals(15, ControleVersao.getSingleton().obterObjeto(ICalculo.class).calcular(5));
	}

	@Test
	public void usaGeradorDoChamador(){
		List<Object> recebidos = new ArrayList<Object>();
		ControleVersao controle = new ControleVersao();
		// The supplied generator replaces the Guice path. configurar hands it the catalogue,
		// alterarVersoes asks it for a factory for the selection, and obterObjeto answers from
		// that factory. Here the factory always returns a Triplo, so even version 1 gives 15.
		controle.setGeradorFabricaObjetos(new IGeradorFabricaObjeto() {
			public void configurar(IConfigurador configurador){
				recebidos.add(configurador);
			}
			public IFabricaObjetos criarFabricaObjeto(ConfiguradorVersao configuradorVersao){
				recebidos.add(configuradorVersao);
				return classeInterface -> new Triplo();
			}
		});
		Configurador configurador = catalogo();
		ConfiguradorVersao versao1 = versao("calculo", 1);
		controle.configurar(configurador);
		controle.alterarVersoes(versao1);
		// The order in the list shows configurar reached the generator before criarFabricaObjeto,
		// each with the exact object the test passed.
		assertEquals(Arrays.asList(configurador, versao1), recebidos);
		assertEquals(15, controle.obterObjeto(ICalculo.class).calcular(5));
	}

}
