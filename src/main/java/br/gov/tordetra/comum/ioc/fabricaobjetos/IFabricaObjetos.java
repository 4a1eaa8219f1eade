package br.gov.tordetra.comum.ioc.fabricaobjetos;

/**
 * Fábrica que entrega objetos pela interface de serviço.
 */
public interface IFabricaObjetos {

	/**
	 * Retorna o objeto que implementa a interface informada.
	 */
	public Object getInstancia(Class classInterface);

}
