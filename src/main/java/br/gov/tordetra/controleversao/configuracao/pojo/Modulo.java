/*
 * Holds one module's services keyed by interface class and its versions keyed by version number,
 * and rejects duplicates in both maps with ExcecaoControleVersao. Lookups for a missing key return
 * null rather than throwing, and Configurador relies on this to create a module version on first
 * use.
 */
package br.gov.tordetra.controleversao.configuracao.pojo;

import br.gov.tordetra.controleversao.excecao.ExcecaoControleVersao;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class Modulo {

	private String nome;
	private Map<Class, Servico> servicosDoModulo;
	private Map<Integer, VersaoModulo> versoesModulo;

	public Modulo(){
		servicosDoModulo = new HashMap<Class, Servico>();
		versoesModulo = new HashMap<Integer, VersaoModulo>();
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public Map<Class, Servico> getServicosDoModulo() {
		return servicosDoModulo;
	}

	/**
	 * Replaces the whole map, so entries supplied here skip the duplicate check in
	 * adicionarServico.
	 */
	public void setServicosDoModulo(Map<Class, Servico> servicosDoModulo) {
		this.servicosDoModulo = servicosDoModulo;
	}

	public Collection<VersaoModulo> getVersoesModulo() {
		return versoesModulo.values();
	}

	public VersaoModulo getVersaoModulo(int versao){
		return versoesModulo.get(versao);
	}

	public void adicionarVersaoModulo(VersaoModulo versaoModulo){
		// The check uses the version's current number, so it must be set before adding; a
		// VersaoModulo with no version set is stored under the null key.
		if(versoesModulo.containsKey(versaoModulo.getVersao()))
			throw new ExcecaoControleVersao(String.format("Versão de módulo duplicada: %s",getNome()+"- "+versaoModulo.getVersao()));
		versoesModulo.put(versaoModulo.getVersao(), versaoModulo);
	}

	public Collection<Servico> getServicos(){
		return servicosDoModulo.values();
	}

	public Servico getServico(Class classInterfaceServico){
		return servicosDoModulo.get(classInterfaceServico);
	}

	public void adicionarServico(Servico interfaceServico){
		if(servicosDoModulo.containsKey(interfaceServico.getClassInterfaceServico()))
			throw new ExcecaoControleVersao(String.format("Interface de serviço duplicada: %s",interfaceServico.getClassInterfaceServico().getName()));
		servicosDoModulo.put(interfaceServico.getClassInterfaceServico(), interfaceServico);
	}
}
