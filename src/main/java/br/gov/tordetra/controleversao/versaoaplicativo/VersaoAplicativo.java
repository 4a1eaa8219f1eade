/*
 * Fixed application title, version and vendor strings, each read through getValor; the type and
 * every member carry @Deprecated.
 */
package br.gov.tordetra.controleversao.versaoaplicativo;

@Deprecated
public enum VersaoAplicativo {
	@Deprecated
	Implementation_Title("SPEDFiscal"), @Deprecated
	Implementation_Version("11.0.2_beta"), @Deprecated
	Implementation_Vendor("SERPRO");
	
	@Deprecated
	private String valor;
	
	@Deprecated
	private VersaoAplicativo(String valor){
		this.valor = valor;
	}
	
	@Deprecated
	public String getValor(){
		return this.valor;
	}
}
