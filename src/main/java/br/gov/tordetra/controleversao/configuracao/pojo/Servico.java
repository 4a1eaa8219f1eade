/*
 * Describes one service interface of a module and can hold that interface's versions keyed by
 * version number. Adding a version rejects a number that is already present. It also overwrites
 * the version's interface with this service's interface, so every stored entry points at the
 * owning interface.
 */
package br.gov.tordetra.controleversao.configuracao.pojo;

import br.gov.tordetra.controleversao.excecao.ExcecaoControleVersao;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class Servico {

	private Modulo modulo;
	private String descricaoServico;
	private Class classInterfaceServico;
	private Map<Integer, VersaoServico> versoesServico;

	public Servico(){
		versoesServico = new HashMap<Integer, VersaoServico>();
	}

	public Modulo getModulo() {
		return modulo;
	}
	public void setModulo(Modulo modulo) {
		this.modulo = modulo;
	}
	public String getDescricaoServico() {
		return descricaoServico;
	}
	public void setDescricaoServico(String descricaoServico) {
		this.descricaoServico = descricaoServico;
	}
	/**
	 * Replaces the whole map, skipping both the duplicate check and the interface overwrite done
	 * by adicionarVersaoServico.
	 */
	public void setVersoesServico(Map<Integer, VersaoServico> versoesServico) {
		this.versoesServico = versoesServico;
	}

	public Collection<VersaoServico> getVersoesServico(){
		return versoesServico.values();
	}

	public Class getClassInterfaceServico() {
		return classInterfaceServico;
	}

	public void setClassInterfaceServico(Class interfaceServico) {
		this.classInterfaceServico = interfaceServico;
	}

	public VersaoServico getVersaoServico(Integer versao){
		return versoesServico.get(versao);
	}

	public void adicionarVersaoServico(VersaoServico versaoServico){
		if(versoesServico.containsKey(versaoServico.getVersao()))
			throw new ExcecaoControleVersao(String.format("Versão de serviço duplicada. Versão: %s, Classe: %s",versaoServico.getVersao(), versaoServico.getClassServico().getName()));

		// Runs only after the duplicate check passes, so a rejected version keeps whatever
		// interface it was given.
		versaoServico.setInterfaceServico(getClassInterfaceServico());
		versoesServico.put(versaoServico.getVersao(), versaoServico);
	}

}
