package app.core;

public interface ResultListener
{
	public boolean onSuccess(Outcome data);
	
	public boolean onFailure(Exception error);
}
