package br.gov.tordetra.comum.ioc.fabricaobjetos.configuracao;

/**
 * Liga uma interface à classe que a implementa; com singleton, um único objeto é compartilhado.
 */
public class MapeamentoInterfaceImplementacao {

	private Class interfacez;
	private Class implementacao;
	/**
	 * False by default, so each request gets a new implementation object unless this is set.
	 */
	private boolean singleton;

	public Class getInterfacez() {
		return interfacez;
	}

	public void setInterfacez(Class interfacez) {
		this.interfacez = interfacez;
	}

	public Class getImplementacao() {
		return implementacao;
	}

	public void setImplementacao(Class implementacao) {
		this.implementacao = implementacao;
	}

	public boolean isSingleton() {
		return singleton;
	}

	public void setSingleton(boolean singleton) {
		this.singleton = singleton;
	}

}
