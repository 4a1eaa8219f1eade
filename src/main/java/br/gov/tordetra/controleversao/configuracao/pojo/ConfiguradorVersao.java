/*
 * Holds one chosen version number per module name and is passed to ControleVersao.alterarVersoes;
 * configuring a module again replaces its earlier version.
 */
package br.gov.tordetra.controleversao.configuracao.pojo;

import java.util.HashMap;
import java.util.Map;

public class ConfiguradorVersao{

	Map<String,Integer> versoesModulos;

	public ConfiguradorVersao(){
		versoesModulos = new HashMap<String, Integer>();
	}

	public void configurarVersaoModulo(String nomeModulo, Integer versao){
		versoesModulos.put(nomeModulo, versao);
	}

	public Map<String,Integer> getVersoesConfiguradasModulos(){
		return versoesModulos;
	}
}
