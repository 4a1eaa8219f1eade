/*
 * Runtime-visible type annotation giving an implementation class its service version, the
 * interface it implements and a singleton flag, false by default.
 */
package br.gov.tordetra.controleversao.configuracao.anotacao;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface VersaoServico {

	public int versao();
	public Class interfaceServico();
	public boolean singleton() default false;

}
