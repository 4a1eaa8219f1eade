/*
 * Fills the catalogue from runtime annotations instead of explicit arguments. A service interface
 * needs both Servico and ModuloQueUtilizaServico, and an implementation class needs both
 * VersaoServico and VersaoModuloQueUtilizaServico. A missing annotation throws
 * ExcecaoControleVersao naming it; when both are absent, Servico or VersaoServico is the one
 * reported.
 */
package br.gov.tordetra.controleversao.configuracao.anotacao;

import br.gov.tordetra.controleversao.configuracao.Configurador;
import br.gov.tordetra.controleversao.excecao.ExcecaoControleVersao;

public class ConfiguradorAnotacao extends Configurador {

	public void adicionarServico(Class classInterfaceServico){
		Servico iServico= (Servico) classInterfaceServico.getAnnotation(Servico.class);
		ModuloQueUtilizaServico modulo= (ModuloQueUtilizaServico) classInterfaceServico.getAnnotation(ModuloQueUtilizaServico.class);
		if(iServico!=null && modulo!=null){
			super.adicionarServico(modulo.id(),classInterfaceServico,iServico.descricaoServico());
		} else {
			if(iServico==null){
				throw new ExcecaoControleVersao(String.format("A interface (%s) não possui uma anotacao (%s).",classInterfaceServico.getName(),Servico.class.getName()));
			} else {
				throw new ExcecaoControleVersao(String.format("A interface (%s) não possui uma anotacao (%s).",classInterfaceServico.getName(),ModuloQueUtilizaServico.class.getName()));
			}
		}
	}

	public void adicionarVersaoServico(Class classVersao){
		VersaoServico servico= (VersaoServico) classVersao.getAnnotation(VersaoServico.class);
		VersaoModuloQueUtilizaServico versaoModulo= (VersaoModuloQueUtilizaServico) classVersao.getAnnotation(VersaoModuloQueUtilizaServico.class);
		if(servico!=null && versaoModulo!=null){
			// Registers the class for every module version in the inclusive range: versaoInicial 2
			// and versaoFinal 4 give 3 iterations, for versions 2, 3 and 4. A final version below
			// the initial one gives zero or fewer iterations and adds nothing.
			int qtdeVersoes = ( versaoModulo.versaoFinal() - versaoModulo.versaoInicial() ) + 1;
			for(int i=0;i<qtdeVersoes;i++){
				super.adicionarVersaoServico(versaoModulo.idModulo(), versaoModulo.versaoInicial()+i, servico.interfaceServico(), classVersao, servico.versao(), servico.singleton());
			}
		} else {
			if(servico==null){
				throw new ExcecaoControleVersao(String.format("A classe (%s) não possui uma anotacao (%s).",classVersao.getName(),VersaoServico.class.getName()));
			} else {
				throw new ExcecaoControleVersao(String.format("A classe (%s) não possui uma anotacao (%s).",classVersao.getName(),VersaoModuloQueUtilizaServico.class.getName()));
			}
		}
	}

}
