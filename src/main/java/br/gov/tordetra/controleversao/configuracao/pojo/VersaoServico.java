/*
 * Plain holder for one implementation of a service interface: its version number, the interface,
 * the implementing class and whether it is flagged singleton. Configurador fills it from
 * arguments, and ConfiguradorAnotacao from annotations.
 */
package br.gov.tordetra.controleversao.configuracao.pojo;

public class VersaoServico {

	private Integer versao;
	private Class interfaceServico;
	private Class classServico;
	private boolean singleton;

	public Integer getVersao() {
		return versao;
	}

	public void setVersao(Integer versao) {
		this.versao = versao;
	}

	public Class getInterfaceServico() {
		return interfaceServico;
	}

	public void setInterfaceServico(Class interfaceServico) {
		this.interfaceServico = interfaceServico;
	}

	public Class getClassServico() {
		return classServico;
	}

	public void setClassServico(Class classServico) {
		this.classServico = classServico;
	}

	public boolean isSingleton() {
		return singleton;
	}

	public void setSingleton(boolean singleton) {
		this.singleton = singleton;
	}

}
