import javax.swing.JButton;

/**
 * This class extends the JBUtton class
 * which is assigned to the buttons in the interface.
*/
public class MyButton extends JButton {

/* Used to refer to a decision, a basic flow, or an alternative path
 'decision'	: 	refers to a decision button
 'basic'		: 	a single basic path, no alternative paths exist
 'basicA'		: 	the first basic path of many
 'basicB'		: 	any subsequent basic path
 'alternative'	: 	refers to an alternative path
*/ 
	private String type ;
	
	private int position ;
	
	/* Stores the 'alternative path no' of a button
		Alternative paths may begin or finish on different spots.
		- the first number is 1
		- the second number is 2 .. etc
	*/
	private int altPathNo ;
	
	private Actor actor ;
	private Description description ;
	private FullDescription fullDescription ;
	
	/**
	 * The setters store values without checks. Until they are set, position and altPathNo read as
	 * 0 and actor reads as null.
	 */
	public MyButton(String text) {
		super(text) ;
		}
		
	public void addActor(Actor a) {
		actor = a ;	
		}
		
	public void addAltPathNo(int n) {
		altPathNo = n ;
		}
		
	public void addPosition(int n) {
		position = n ;
		}	

	/**
	 * Nothing here checks that t is one of the names listed above.
	 */
	public void addType(String t) {
		type = t ;
		} // end method
		
	public Actor getActor () {
	   return actor ; 
		}

	public int getAltPathNo () {
	   return altPathNo ; 
		}
		
	public int getPosition () {
	   return position ; 
		}
		
	public String getType () {
	   	return type ; 
		} // end method
	} // end class

// EOF MyButton.java
