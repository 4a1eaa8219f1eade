/*
 * Keeps the current object factory per thread through a static ThreadLocal: each thread sees only
 * what it set itself, and get returns null until it sets one.
 */
package br.gov.tordetra.controleversao.contexto;

import br.gov.tordetra.comum.ioc.fabricaobjetos.IFabricaObjetos;

public class GerenciadorContextoThreadLocal implements IGerenciadorContexto {

	public static final ThreadLocal<IFabricaObjetos> versaoCorrente = new ThreadLocal<IFabricaObjetos>();

	@Override
	public  IFabricaObjetos getFabricaObjeto() {
		return versaoCorrente.get();
	}

	@Override
	public  void setFabricaObjeto(IFabricaObjetos fabricaObjeto) {
		versaoCorrente.set(fabricaObjeto);
	}

}
