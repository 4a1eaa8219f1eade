/*
 * Runtime-visible type annotation whose id names the module a service interface belongs to;
 * ConfiguradorAnotacao reads it reflectively.
 */
package br.gov.tordetra.controleversao.configuracao.anotacao;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface ModuloQueUtilizaServico {

	String id();

}
