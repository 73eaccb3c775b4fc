/*
 * Extends Description with the data of an alternative flow: the positions where it starts and
 * ends, and free-text pre- and post-conditions. Both positions start at 0 and both conditions
 * start as empty strings. ActionAppend sets endPos to 999, or back to the start position, when an
 * alternative flow is closed.
 */
import java.io.Serializable;

public class AlternativeFlow extends Description implements Serializable 
	{
	private int startPos;
	private String postCondition;
	private String preCondition;
	private int endPos;
	private Description ds;
	
	public AlternativeFlow()
		{
		preCondition = new String();
		postCondition = new String();
		}
	
  public int getStartPos() 
    {
    return startPos;
    }
    
  public void setStartPos( int p)
    {
    startPos = p;
    }
    
  public int getEndPos()
    {
    return endPos;
    }
  public void setEndPos( int i)
    {
    endPos = i;
    }
    
	public void addPostCondition( String s )
		{
		postCondition = s;
		}
	
	public void addPreCondition( String s )
		{
		preCondition = s;
		}
	
	public String getPostCondition() 
    {
    return postCondition;
    }

	public String getPreCondition()
    {
    return preCondition;
    }

	}
