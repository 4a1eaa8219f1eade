/*
 * Unchecked exception for version-control failures, so callers need not declare it; each
 * constructor only passes message and cause on to RuntimeException.
 */
package br.gov.tordetra.controleversao.excecao;

public class ExcecaoControleVersao extends RuntimeException{

	private static final long serialVersionUID = 1943363605966268667L;

	public ExcecaoControleVersao(){
		super();
	}
	
	public ExcecaoControleVersao(String msg){
		super(msg);
	}
	
	public ExcecaoControleVersao(String msg, Throwable causa){
		super(msg, causa);
	}
}
