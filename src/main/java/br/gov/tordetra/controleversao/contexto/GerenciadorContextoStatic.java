/*
 * Holds the current object factory in one static field, so every thread and every instance reads
 * and replaces the same factory.
 */
package br.gov.tordetra.controleversao.contexto;

import br.gov.tordetra.comum.ioc.fabricaobjetos.IFabricaObjetos;

public class GerenciadorContextoStatic implements IGerenciadorContexto {
	
	public static IFabricaObjetos versaoCorrente;

	@Override
	public  IFabricaObjetos getFabricaObjeto() {
		return versaoCorrente;		
	}

	@Override
	public void setFabricaObjeto(IFabricaObjetos fabricaObjeto) {
		versaoCorrente = fabricaObjeto;		
	}

}
