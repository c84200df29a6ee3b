package ca.norrivel.simdef;

public class math 
{
	private math()
	{		
	}
	
	/**
	 * Truncates to nbDecimal digits after the point, then rounds up when the next digit is 5 or
	 * more: 1.236 gives 1.24.
	 */
	public static double setPrecision(double nombre, int nbDecimal)
	{		
		char stringNb[] = String.valueOf(nombre).toCharArray(); //le nb a un '.'
		char stringNbModifie[] = new char[stringNb.length];			
		int i = 0;		
		for (; i < stringNb.length; i++) //recupere la chaine jusqu'au '.'
		{
			stringNbModifie[i] = stringNb[i];
			if (stringNb[i] == '.') 
				break;
		}
		
		i++;
		int decimal = nbDecimal; //si precision 3, il va prendre 3 virgule
		for (; i < stringNb.length && decimal > 0; ++i, --decimal)
		{
			stringNbModifie[i] = stringNb[i];
		}
		double result = new Double(String.valueOf(stringNbModifie)).doubleValue();
		//gerer le arrondi	
		//j'ajoute 1.0 / puissance de 10x ou x le nombre de decimal et je le refais
		if (i < stringNb.length && stringNb[i] >= '5') 
		{			
			result += 1 / Math.pow(10, nbDecimal);
			// This extra tenth keeps a sum like 1.2399999 from truncating back to 1.23.
			result += 1 / Math.pow(10, nbDecimal + 1);
			result = setPrecision(result, nbDecimal);
		}
		return result;
	}	
	
	public static void main(String[] args) 
	{		
		double test = 23.645294;
		setPrecision(test, 2);
		int stop = 0;		
	}
}
