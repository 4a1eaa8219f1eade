/*
 * Builds one Guice injector at construction from every mapping in the configuration, then answers
 * each lookup from that injector. Bindings are fixed once the injector exists, so mappings added
 * to the configuration later do not reach this factory.
 */
package br.gov.tordetra.comum.ioc.fabricaobjetos.guice;

import br.gov.tordetra.comum.ioc.fabricaobjetos.IFabricaObjetos;
import br.gov.tordetra.comum.ioc.fabricaobjetos.configuracao.ConfiguracaoFabricaObjetos;
import br.gov.tordetra.comum.ioc.fabricaobjetos.configuracao.MapeamentoInterfaceImplementacao;

import com.google.inject.AbstractModule;
import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.Scopes;

/**
 * Fábrica de objetos sobre um injetor do Guice: cada mapeamento liga sua interface à implementação,
 * em escopo singleton quando assim marcado.
 */
public class FabricaObjetosGuice implements IFabricaObjetos {

	private Injector injetor;

	public FabricaObjetosGuice(final ConfiguracaoFabricaObjetos configuracao){
		injetor = Guice.createInjector(new AbstractModule() {
			@Override
			protected void configure() {
				for(MapeamentoInterfaceImplementacao mapeamento: configuracao.getMapeamentos()){
					if(mapeamento.isSingleton()){
						// Scopes.SINGLETON keeps one instance per binding in this injector, so
						// repeated lookups return the same object. Unscoped bindings create a new
						// object on each getInstancia call.
						bind(mapeamento.getInterfacez()).to(mapeamento.getImplementacao()).in(Scopes.SINGLETON);
					} else {
						bind(mapeamento.getInterfacez()).to(mapeamento.getImplementacao());
					}
				}
			}
		});
	}

	@Override
	public Object getInstancia(Class classInterface) {
		return injetor.getInstance(classInterface);
	}

}
