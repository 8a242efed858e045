/*
 * Maps numeric model codes to enum constants that carry display strings; Value searches linearly
 * and falls back to MST_701 for any unknown code.
 */
package zalvivel.android.deviceinfo;

enum P41Type {
	MST_701(1,"MST-701"), 
	MST_707(2,"MST-702"), 
	MST_706(3,"MST-706"), 
	MST_B(4,"MST(B)"), 
	MST_A(5,"MST(A)");
	
	int value;
	String name;
	
	static P41Type Value(int value)
	{
		P41Type[] p41Type = P41Type.values();
		
		for(int i=0;i<p41Type.length;i++)
		{
			if(p41Type[i].value == value){
				return p41Type[i];
			}
		}
		return MST_701;
	}
	
	P41Type(int value,String name)
	{
		this.value = value;
		this.name = name;
	}

}
