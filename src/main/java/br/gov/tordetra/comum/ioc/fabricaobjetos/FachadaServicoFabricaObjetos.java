package br.gov.tordetra.comum.ioc.fabricaobjetos;

import br.gov.tordetra.comum.ioc.fabricaobjetos.configuracao.ConfiguracaoFabricaObjetos;

/**
 * Cria a fábrica de objetos da classe configurada, passando a configuração ao seu construtor.
 */
public class FachadaServicoFabricaObjetos {

	public static IFabricaObjetos getFabricaObjetos(ConfiguracaoFabricaObjetos configuracao) throws ReflectiveOperationException{
		// The configured class needs a public constructor taking ConfiguracaoFabricaObjetos;
		// without one, getConstructor throws NoSuchMethodException.
		return (IFabricaObjetos) configuracao.getClasseFabricaObjetos().getConstructor(ConfiguracaoFabricaObjetos.class).newInstance(configuracao);
	}

}
