/*
 * One numbered version of a module, mapping each service interface to the single service version
 * chosen for it in that module version.
 */
package br.gov.tordetra.controleversao.configuracao.pojo;

import br.gov.tordetra.controleversao.excecao.ExcecaoControleVersao;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class VersaoModulo {

	private Integer versao;
	private Map<Class, VersaoServico> servicos;

	public VersaoModulo(){
		servicos = new HashMap<Class, VersaoServico>();
	}

	public Integer getVersao() {
		return versao;
	}
	public void setVersao(Integer versao) {
		this.versao = versao;
	}
	public Collection<VersaoServico> getVersoesServicos() {
		return servicos.values();
	}

	public VersaoServico getVersaoServico(Class classInterfaceServico){
		return servicos.get(classInterfaceServico);
	}

	public void adicionarVersaoServico(VersaoServico versaoServico){
		// Entries are keyed by getInterfaceServico, so the interface must be set before adding; a
		// second entry for the same interface in one module version throws ExcecaoControleVersao.
		if(servicos.containsKey(versaoServico.getInterfaceServico())){
			throw new ExcecaoControleVersao(String.format("Serviço duplicado: %s",versaoServico.getInterfaceServico().getCanonicalName()));
		}
		servicos.put(versaoServico.getInterfaceServico(),versaoServico);
	}

}
