/*
 * Read view of the module catalogue, which ControleVersao.configurar prints and then passes to the
 * factory generator.
 */
package br.gov.tordetra.controleversao.configuracao;

import br.gov.tordetra.controleversao.configuracao.pojo.Modulo;

import java.util.Collection;

public interface IConfigurador {

	public Collection<Modulo> getModulos();

	public void verificarConfiguracao();

	public Modulo getModulo(String nomeModulo);

}
