/*
 * Builds the in-memory catalogue of modules, their service interfaces and, per module version, the
 * implementation chosen for each interface. A module must be added before anything refers to it,
 * because services and service versions are attached by looking the module up by name in
 * mapModulos. A repeated module name throws ExcecaoControleVersao. verificarConfiguracao prints
 * the whole catalogue to standard output.
 */
package br.gov.tordetra.controleversao.configuracao;

import br.gov.tordetra.controleversao.configuracao.pojo.Modulo;
import br.gov.tordetra.controleversao.configuracao.pojo.Servico;
import br.gov.tordetra.controleversao.configuracao.pojo.VersaoModulo;
import br.gov.tordetra.controleversao.configuracao.pojo.VersaoServico;
import br.gov.tordetra.controleversao.excecao.ExcecaoControleVersao;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class Configurador implements IConfigurador{

	/**
	 * Modules keyed by name; being a HashMap, it gives getModulos and the printed listing no
	 * particular order.
	 */
	private Map<String,Modulo> mapModulos;

	public Configurador(){
		mapModulos = new HashMap<String, Modulo>();
	}

	public void adicionarModulo(String nomeModulo){
		if(mapModulos.containsKey(nomeModulo))
			throw new ExcecaoControleVersao(String.format("Módulo duplicado: %s",nomeModulo));
		Modulo modulo = new Modulo();
		modulo.setNome(nomeModulo);
		mapModulos.put(nomeModulo, modulo);
	}

	public void adicionarServico(String nomeModulo, Class interfaceServico, String descricaoServico){
		// getModulo throws for an unknown name, and Modulo.adicionarServico throws when the
		// interface is already registered in the module.
		Modulo modulo = getModulo(nomeModulo);
		Servico servico = new Servico();
		servico.setModulo(modulo);
		servico.setClassInterfaceServico(interfaceServico);
		servico.setDescricaoServico(descricaoServico);
		modulo.adicionarServico(servico);
	}

	public void adicionarVersaoServico(String nomeModulo, int versaoModulo, Class interfaceServico, Class classVersaoServico, Integer versao, boolean singleton){
		Modulo modulo = mapModulos.get(nomeModulo);

		// The module version is created on first use, so repeated calls with the same versaoModulo
		// gather their services under one VersaoModulo. Two calls for version 2 with different
		// interfaces share it, while a second call with the same interface throws in
		// VersaoModulo.adicionarVersaoServico.
		VersaoModulo versaoDoModulo = modulo.getVersaoModulo(versaoModulo);
		if(versaoDoModulo == null){
			versaoDoModulo = new VersaoModulo();
			versaoDoModulo.setVersao(versaoModulo);
			modulo.adicionarVersaoModulo(versaoDoModulo);
		}

		// The service version is stored only in the module version, keyed by interfaceServico; it
		// is not added to the module's Servico entry.
		VersaoServico versaoServico = new VersaoServico();
		versaoServico.setInterfaceServico(interfaceServico);
		versaoServico.setClassServico(classVersaoServico);
		versaoServico.setVersao(versao);
		versaoServico.setSingleton(singleton);
		versaoDoModulo.adicionarVersaoServico(versaoServico);
	}

	public Collection<Modulo> getModulos(){
		return mapModulos.values();
	}

	/**
	 * Prints each module, its service descriptions and, for every module version, each service
	 * interface with its version number.
	 */
	public void verificarConfiguracao(){
		for(Modulo modulo: mapModulos.values()){
			System.out.println("===============================================================");
			System.out.println("Módulo: "+modulo.getNome());
			Collection<Servico> servicos = modulo.getServicos();
			System.out.println("\r\nServiços Que Compõem o Módulo: ");
			for(Servico servico: servicos){
				System.out.println("Serviço: "+servico.getDescricaoServico());
			}

			System.out.println("\r\nVersões do Módulo: ");
			for(VersaoModulo versaoModulo: modulo.getVersoesModulo()){
				System.out.println("\r\nVersão: "+versaoModulo.getVersao());

				System.out.println("\r\nVersão dos Serviços que compõem a versão do módulo: ");
				for(VersaoServico versaoServico: versaoModulo.getVersoesServicos()){
					System.out.println("Serviço: "+versaoServico.getInterfaceServico().getCanonicalName()+" - Versão: "+versaoServico.getVersao());
				}
			}
		}
	}

	public Modulo getModulo(String nomeModulo){
		if(mapModulos.containsKey(nomeModulo)){
			return mapModulos.get(nomeModulo);
		} else {
			throw new ExcecaoControleVersao(String.format("Módulo não definido: %s",nomeModulo));
		}
	}
}
