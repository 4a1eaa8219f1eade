/*
 * Runtime-visible type annotation on an implementation class naming its module and the inclusive
 * range of module versions it serves.
 */
package br.gov.tordetra.controleversao.configuracao.anotacao;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface VersaoModuloQueUtilizaServico {

	String idModulo();
	int versaoInicial();
	int versaoFinal();

}
