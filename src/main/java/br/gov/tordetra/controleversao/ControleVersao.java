/*
 * Turns a selection of module versions into an object factory and serves service instances from
 * it. configurar stores the module catalogue, prints it and hands it to the factory generator.
 * alterarVersoes asks that generator for a factory for the chosen versions, stores it in the
 * context manager and records the selection. obterObjeto reads the factory back from the context
 * manager and throws ExcecaoControleVersao when none is held. The Guice generator and the static
 * context manager are defaults that the setters can replace.
 */
package br.gov.tordetra.controleversao;

import br.gov.tordetra.comum.ioc.fabricaobjetos.IFabricaObjetos;
import br.gov.tordetra.controleversao.configuracao.IConfigurador;
import br.gov.tordetra.controleversao.configuracao.pojo.ConfiguradorVersao;
import br.gov.tordetra.controleversao.contexto.GerenciadorContextoStatic;
import br.gov.tordetra.controleversao.contexto.IGerenciadorContexto;
import br.gov.tordetra.controleversao.excecao.ExcecaoControleVersao;
import br.gov.tordetra.controleversao.fabrica.IGeradorFabricaObjeto;
import br.gov.tordetra.controleversao.guice.GeradorFabricaObjetoGuice;

/**
 * Implementa a interface de controle de versões
 */
public class ControleVersao implements IControleVersao{

	private IConfigurador configurador;

	private ConfiguradorVersao versoesCorrente;

	private IGeradorFabricaObjeto geradorFabrica = new GeradorFabricaObjetoGuice();

	private IGerenciadorContexto gerenciadorContexto = new GerenciadorContextoStatic();

	/**
	 * Created at class load with the default collaborators; being public and non-final, it can
	 * also be reassigned directly by callers.
	 */
	public static IControleVersao singleton = new ControleVersao();

	public static IControleVersao getSingleton(){
		return singleton;
	}

	public void setGeradorFabricaObjetos(IGeradorFabricaObjeto geradorFabrica){
		this.geradorFabrica = geradorFabrica;
	}

	public void setGerenciadorContexto(IGerenciadorContexto gerenciadorContexto){
		this.gerenciadorContexto = gerenciadorContexto;
	}

	@Override
	public void configurar(IConfigurador configurador) {
		this.configurador = configurador;
		this.configurador.verificarConfiguracao();
		geradorFabrica.configurar(this.configurador);
	}

	@Override
	public void alterarVersoes(ConfiguradorVersao configuradorVersao) {
		IFabricaObjetos fabricaObjetos = geradorFabrica.criarFabricaObjeto(configuradorVersao);
		gerenciadorContexto.setFabricaObjeto(fabricaObjetos);
		// Assigned only after the factory has been built and stored, so an exception from
		// criarFabricaObjeto leaves the previous selection reported by getVersoesCorrente.
		versoesCorrente = configuradorVersao;
	}

	@Override
	public ConfiguradorVersao getVersoesCorrente() {
		return versoesCorrente;
	}

	@Override
	public <T> T obterObjeto(Class<T> classInterfaceServico) {
		IFabricaObjetos fabricaObjetos = gerenciadorContexto.getFabricaObjeto();
		if(fabricaObjetos!=null) {
			return (T) fabricaObjetos.getInstancia(classInterfaceServico);
		} else {
			throw new ExcecaoControleVersao("Versões não definidas");
		}
	}

}
