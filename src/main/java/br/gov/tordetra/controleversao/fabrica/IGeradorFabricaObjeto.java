/*
 * Contract for building an object factory from per-module versions; configurar supplies the module
 * catalogue that criarFabricaObjeto later reads.
 */
package br.gov.tordetra.controleversao.fabrica;

import br.gov.tordetra.comum.ioc.fabricaobjetos.IFabricaObjetos;
import br.gov.tordetra.controleversao.configuracao.IConfigurador;
import br.gov.tordetra.controleversao.configuracao.pojo.ConfiguradorVersao;

public interface IGeradorFabricaObjeto {
	
	public void configurar(IConfigurador configuradorFabrica);
	
	public IFabricaObjetos criarFabricaObjeto(ConfiguradorVersao configuracao);

}
