/*
 * Checks the two ways to build a catalogue: direct Configurador calls, and ConfiguradorAnotacao,
 * which reads the same data from annotations on interfaces and classes. The valid ISaudacao and
 * Saudacao pair shows an annotated range expanding into one module version per number. The other
 * fixtures each lack one annotation and drive the error cases.
 */
package br.gov.tordetra.controleversao.configuracao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import br.gov.tordetra.controleversao.configuracao.anotacao.ConfiguradorAnotacao;
import br.gov.tordetra.controleversao.configuracao.anotacao.ModuloQueUtilizaServico;
import br.gov.tordetra.controleversao.configuracao.anotacao.Servico;
import br.gov.tordetra.controleversao.configuracao.anotacao.VersaoModuloQueUtilizaServico;
import br.gov.tordetra.controleversao.configuracao.anotacao.VersaoServico;
import br.gov.tordetra.controleversao.configuracao.pojo.Modulo;
import br.gov.tordetra.controleversao.excecao.ExcecaoControleVersao;

import org.junit.Test;

/**
 * Catálogo por chamadas explícitas e por anotações, com os erros que cada um verifica.
 */
public class ConfiguradorTest {

	@Servico(descricaoServico = "Saudação")
	@ModuloQueUtilizaServico(id = "modulo")
	public interface ISaudacao {}

	/**
	 * The service's own version is 1 while it is attached to module versions 2 through 4, so the
	 * two numbers are independent.
	 */
	@VersaoServico(versao = 1, interfaceServico = ISaudacao.class, singleton = true)
	@VersaoModuloQueUtilizaServico(idModulo = "modulo", versaoInicial = 2, versaoFinal = 4)
	public static class Saudacao implements ISaudacao {}

	/**
	 * Each of the four fixtures below carries only part of the annotations its registration method
	 * reads, and each matches one failure in recusaAnotacaoAusente.
	 */
	@Servico(descricaoServico = "Sem módulo")
	public interface ISemModulo {}

	@ModuloQueUtilizaServico(id = "modulo")
	public interface ISemServico {}

	@VersaoModuloQueUtilizaServico(idModulo = "modulo", versaoInicial = 1, versaoFinal = 1)
	public static class SemVersaoServico implements ISaudacao {}

	@VersaoServico(versao = 1, interfaceServico = ISaudacao.class)
	public static class SemVersaoModulo implements ISaudacao {}

	private static Configurador catalogo(){
		Configurador configurador = new Configurador();
		configurador.adicionarModulo("modulo");
		configurador.adicionarServico("modulo", ISaudacao.class, "Saudação");
		// Registered here with singleton false, unlike the annotation on Saudacao.
		configurador.adicionarVersaoServico("modulo", 1, ISaudacao.class, Saudacao.class, 1, false);
		return configurador;
	}

	@Test
	public void catalogaPorChamadas(){
		Configurador configurador = catalogo();
		assertEquals(1, configurador.getModulos().size());
		Modulo modulo = configurador.getModulo("modulo");
		assertEquals("Saudação", modulo.getServico(ISaudacao.class).getDescricaoServico());
		assertEquals(Saudacao.class, modulo.getVersaoModulo(1).getVersaoServico(ISaudacao.class).getClassServico());
	}

	@Test
	public void recusaCatalogoInvalido(){
		Configurador configurador = catalogo();
		// Each error is raised on a catalogue that already holds the module, the service and one
		// version. The cases are a repeated module, an unknown module, a repeated interface and a
		// second class for ISaudacao with the same second argument, which is refused even though
		// the later number differs. The interface message uses getName, e.g.
		// ...ConfiguradorTest$ISaudacao, while the version message uses getCanonicalName, e.g.
		// ...ConfiguradorTest.ISaudacao.
		assertEquals("Módulo duplicado: modulo", assertThrows(ExcecaoControleVersao.class, () -> configurador.adicionarModulo("modulo")).getMessage());
		assertEquals("Módulo não definido: outro", assertThrows(ExcecaoControleVersao.class, () -> configurador.adicionarServico("outro", ISaudacao.class, "x")).getMessage());
		assertEquals("Interface de serviço duplicada: " + ISaudacao.class.getName(), assertThrows(ExcecaoControleVersao.class, () -> configurador.adicionarServico("modulo", ISaudacao.class, "x")).getMessage());
		assertEquals("Serviço duplicado: " + ISaudacao.class.getCanonicalName(), assertThrows(ExcecaoControleVersao.class, () -> configurador.adicionarVersaoServico("modulo", 1, ISaudacao.class, SemVersaoModulo.class, 2, false)).getMessage());
	}

	@Test
	public void catalogaPorAnotacoesNaFaixaDeVersoes(){
		ConfiguradorAnotacao configurador = new ConfiguradorAnotacao();
		configurador.adicionarModulo("modulo");
		configurador.adicionarServico(ISaudacao.class);
		configurador.adicionarVersaoServico(Saudacao.class);

		Modulo modulo = configurador.getModulo("modulo");
		assertEquals("Saudação", modulo.getServico(ISaudacao.class).getDescricaoServico());
		// Module versions outside the annotated range are absent (null), and the range includes
		// both 2 and 4.
		assertNull(modulo.getVersaoModulo(1));
		for(int versao = 2; versao <= 4; versao++){
			assertEquals(Saudacao.class, modulo.getVersaoModulo(versao).getVersaoServico(ISaudacao.class).getClassServico());
			// The singleton flag from the annotation is carried into every expanded module
			// version.
			assertTrue(modulo.getVersaoModulo(versao).getVersaoServico(ISaudacao.class).isSingleton());
		}
		assertNull(modulo.getVersaoModulo(5));
	}

	@Test
	public void recusaAnotacaoAusente(){
		ConfiguradorAnotacao configurador = new ConfiguradorAnotacao();
		configurador.adicionarModulo("modulo");
		// Messages name the kind, the type by getName and the missing annotation type, with the
		// unaccented spelling kept as the code produces it.
		String mensagem = "%s (%s) não possui uma anotacao (%s).";

		// ISemServico carries only the module annotation and ISemModulo only @Servico, so each
		// failure names the annotation the other one has.
		assertEquals(String.format(mensagem, "A interface", ISemServico.class.getName(), Servico.class.getName()), assertThrows(ExcecaoControleVersao.class, () -> configurador.adicionarServico(ISemServico.class)).getMessage());
		assertEquals(String.format(mensagem, "A interface", ISemModulo.class.getName(), ModuloQueUtilizaServico.class.getName()), assertThrows(ExcecaoControleVersao.class, () -> configurador.adicionarServico(ISemModulo.class)).getMessage());
		// SemVersaoServico has only the module-version annotation and SemVersaoModulo only
		// @VersaoServico, covering both class annotations.
		assertEquals(String.format(mensagem, "A classe", SemVersaoServico.class.getName(), VersaoServico.class.getName()), assertThrows(ExcecaoControleVersao.class, () -> configurador.adicionarVersaoServico(SemVersaoServico.class)).getMessage());
		assertEquals(String.format(mensagem, "A classe", SemVersaoModulo.class.getName(), VersaoModuloQueUtilizaServico.class.getName()), assertThrows(ExcecaoControleVersao.class, () -> configurador.adicionarVersaoServico(SemVersaoModulo.class)).getMessage());
	}

}
