/*
 * Contract for storing and retrieving the current object factory; implementations choose where it
 * lives.
 */
package br.gov.tordetra.controleversao.contexto;

import br.gov.tordetra.comum.ioc.fabricaobjetos.IFabricaObjetos;

public interface IGerenciadorContexto {
	
	public  void setFabricaObjeto(IFabricaObjetos fabricaObjeto);

	public  IFabricaObjetos getFabricaObjeto();	

}
