/*
 * Builds a Guice-backed object factory for a chosen set of module versions. configurar stores the
 * module catalogue, which criarFabricaObjeto later queries by module name; calling
 * criarFabricaObjeto first leaves that field null, and the resulting NullPointerException is
 * wrapped like any other failure. For each configured module and version, every service of that
 * version becomes an interface-to-implementation mapping, and the accumulated configuration goes
 * to FachadaServicoFabricaObjetos to produce the factory.
 */
package br.gov.tordetra.controleversao.guice;

import br.gov.tordetra.comum.ioc.fabricaobjetos.FachadaServicoFabricaObjetos;
import br.gov.tordetra.comum.ioc.fabricaobjetos.IFabricaObjetos;
import br.gov.tordetra.comum.ioc.fabricaobjetos.configuracao.ConfiguracaoFabricaObjetos;
import br.gov.tordetra.comum.ioc.fabricaobjetos.configuracao.MapeamentoInterfaceImplementacao;
import br.gov.tordetra.comum.ioc.fabricaobjetos.guice.FabricaObjetosGuice;
import br.gov.tordetra.controleversao.configuracao.IConfigurador;
import br.gov.tordetra.controleversao.configuracao.pojo.ConfiguradorVersao;
import br.gov.tordetra.controleversao.configuracao.pojo.Modulo;
import br.gov.tordetra.controleversao.configuracao.pojo.VersaoModulo;
import br.gov.tordetra.controleversao.configuracao.pojo.VersaoServico;
import br.gov.tordetra.controleversao.excecao.ExcecaoControleVersao;
import br.gov.tordetra.controleversao.fabrica.IGeradorFabricaObjeto;

import java.util.Collection;
import java.util.logging.Level;
import java.util.logging.Logger;

public class GeradorFabricaObjetoGuice implements IGeradorFabricaObjeto {

	private IConfigurador configuradorFabrica;

	@Override
	public void configurar(IConfigurador configuradorFabrica) {
		this.configuradorFabrica = configuradorFabrica;
	}

	@Override
	public IFabricaObjetos criarFabricaObjeto(ConfiguradorVersao configuradorVersao) {

		try {
			ConfiguracaoFabricaObjetos configFabricaObjetos = new ConfiguracaoFabricaObjetos();
			configFabricaObjetos.setClasseFabricaObjetos(FabricaObjetosGuice.class);			

			for (String nomeModulo : configuradorVersao.getVersoesConfiguradasModulos().keySet()) {

				int versao = configuradorVersao.getVersoesConfiguradasModulos().get(nomeModulo);

				// If the catalogue returns null for a module name, the next line throws, and the
				// catch wraps it in ExcecaoControleVersao.
				Modulo modulo = configuradorFabrica.getModulo(nomeModulo);

				// When this yields null, the module is skipped with a warning instead of failing
				// the whole build.
				VersaoModulo versaoModulo = modulo.getVersaoModulo(versao);

				if(versaoModulo != null){					

					Collection<VersaoServico> versoesServico = versaoModulo.getVersoesServicos();

					for (VersaoServico versaoServico : versoesServico) {
						MapeamentoInterfaceImplementacao mapeamento = new MapeamentoInterfaceImplementacao();
						mapeamento.setInterfacez(versaoServico.getInterfaceServico());
						mapeamento.setImplementacao(versaoServico.getClassServico());
						// The singleton flag is copied per service, so each interface's lifetime
						// follows its own version's setting.
						mapeamento.setSingleton(versaoServico.isSingleton());
						configFabricaObjetos.adicionarMapeamentoInterfaceImplementacao(mapeamento);
					}

				}else{
					Logger.getLogger("br.gov.tordetra.controleversao").log(Level.WARNING, String.format("Não há serviços configurados para o módulo %s", nomeModulo));
				}

			}

			return FachadaServicoFabricaObjetos.getFabricaObjetos(configFabricaObjetos);

		}catch (Exception e) {
			throw new ExcecaoControleVersao("Erro ao criar a fábrica de objetos", e);
		}
	}

}
