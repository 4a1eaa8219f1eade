/*
 * Registers the "calculadora" module, the ICalculo service and its two annotated implementations,
 * then configures the shared ControleVersao. It then selects module versions 1 to 3 in turn and
 * prints which class answers calcular(5). Version 1 falls in Dobro's range and prints 10, while
 * versions 2 and 3 fall in Triplo's range and print 15.
 */
import br.gov.tordetra.controleversao.ControleVersao;
import br.gov.tordetra.controleversao.configuracao.anotacao.ConfiguradorAnotacao;
import br.gov.tordetra.controleversao.configuracao.anotacao.ModuloQueUtilizaServico;
import br.gov.tordetra.controleversao.configuracao.anotacao.Servico;
import br.gov.tordetra.controleversao.configuracao.anotacao.VersaoModuloQueUtilizaServico;
import br.gov.tordetra.controleversao.configuracao.anotacao.VersaoServico;
import br.gov.tordetra.controleversao.configuracao.pojo.ConfiguradorVersao;

/**
 * Exemplo: um módulo com um serviço anotado e duas implementações, obtidas versão a versão.
 */
public class Exemplo {

	@Servico(descricaoServico = "Cálculo sobre um valor")
	@ModuloQueUtilizaServico(id = "calculadora")
	public interface ICalculo {
		int calcular(int valor);
	}

	@VersaoServico(versao = 1, interfaceServico = ICalculo.class)
	@VersaoModuloQueUtilizaServico(idModulo = "calculadora", versaoInicial = 1, versaoFinal = 1)
	public static class Dobro implements ICalculo {
		public int calcular(int valor){
			return valor * 2;
		}
	}

	/**
	 * The range is inclusive at both ends, so it covers 2 and 3. singleton = true makes repeated
	 * lookups under one selection share a single Triplo.
	 */
	@VersaoServico(versao = 2, interfaceServico = ICalculo.class, singleton = true)
	@VersaoModuloQueUtilizaServico(idModulo = "calculadora", versaoInicial = 2, versaoFinal = 3)
	public static class Triplo implements ICalculo {
		public int calcular(int valor){
			return valor * 3;
		}
	}

	public static void main(String[] args){
		ConfiguradorAnotacao configurador = new ConfiguradorAnotacao();
		// The module must exist before the service is added, since the catalogue rejects a service
		// for an undefined module.
		configurador.adicionarModulo("calculadora");
		configurador.adicionarServico(ICalculo.class);
		configurador.adicionarVersaoServico(Dobro.class);
		configurador.adicionarVersaoServico(Triplo.class);
		// configurar receives the finished catalogue, so it runs after every addition.
		ControleVersao.getSingleton().configurar(configurador);

		for(int versao = 1; versao <= 3; versao++){
			// Each pass builds a fresh selection, and alterarVersoes makes it the current one
			// before the lookup.
			ConfiguradorVersao configuradorVersao = new ConfiguradorVersao();
			configuradorVersao.configurarVersaoModulo("calculadora", versao);
			ControleVersao.getSingleton().alterarVersoes(configuradorVersao);
			ICalculo calculo = ControleVersao.getSingleton().obterObjeto(ICalculo.class);
			System.out.println(String.format("Versão %d: %s.calcular(5) = %d", versao, calculo.getClass().getSimpleName(), calculo.calcular(5)));
		}
	}

}
