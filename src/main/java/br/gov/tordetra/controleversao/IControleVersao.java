/*
 * Contract for loading the module catalogue, switching the active module versions and obtaining
 * service implementations for the current selection.
 */
package br.gov.tordetra.controleversao;

import br.gov.tordetra.controleversao.configuracao.IConfigurador;
import br.gov.tordetra.controleversao.configuracao.pojo.ConfiguradorVersao;

public interface IControleVersao {

	public void configurar(IConfigurador configurador);

	public void alterarVersoes(ConfiguradorVersao configuracao);

	public ConfiguradorVersao getVersoesCorrente();

	public <T> T obterObjeto(Class<T> classInterfaceServico);

}
