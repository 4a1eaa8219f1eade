/*
 * Runtime-visible type annotation giving a service interface its description, which
 * ConfiguradorAnotacao requires and Configurador prints.
 */
package br.gov.tordetra.controleversao.configuracao.anotacao;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Servico {

	String descricaoServico();

}
