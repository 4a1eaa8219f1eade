/*
 * Holds the factory class that FachadaServicoFabricaObjetos instantiates through its one-argument
 * constructor, plus the interface-to-implementation mappings that factory reads when built.
 */
package br.gov.tordetra.comum.ioc.fabricaobjetos.configuracao;

import java.util.ArrayList;
import java.util.List;

/**
 * A classe de fábrica a criar e os mapeamentos que ela recebe.
 */
public class ConfiguracaoFabricaObjetos {

	private Class classeFabricaObjetos;
	private List<MapeamentoInterfaceImplementacao> mapeamentos;

	public ConfiguracaoFabricaObjetos(){
		mapeamentos = new ArrayList<MapeamentoInterfaceImplementacao>();
	}

	public Class getClasseFabricaObjetos() {
		return classeFabricaObjetos;
	}

	public void setClasseFabricaObjetos(Class classeFabricaObjetos) {
		this.classeFabricaObjetos = classeFabricaObjetos;
	}

	/**
	 * Returns the list itself, not a copy, and it starts empty rather than null.
	 */
	public List<MapeamentoInterfaceImplementacao> getMapeamentos() {
		return mapeamentos;
	}

	public void adicionarMapeamentoInterfaceImplementacao(MapeamentoInterfaceImplementacao mapeamento){
		mapeamentos.add(mapeamento);
	}

}
