/*
 * Base activity that keeps every live instance of its subclasses in one shared static list. Each
 * instance adds itself in onCreate and removes itself in onDestroy, so exit(), called on any one
 * of them, can finish them all.
 */
package com.valdador.anzhen.theApp;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class MainBaseActivity extends Activity
{
		
	private static List<Activity> ms_listActivity = new ArrayList<Activity>();
	
	public static List<Activity> getListActivity()
	{
		return ms_listActivity;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		try
		{
			ms_listActivity.add(this);
			Log.d(this.toString(), "AddActivity");
		
		}
		catch(Exception e)
		{
	
		}
	}
	
	@Override
	protected void onStop()
	{

		super.onStop();
	}
	
	@Override
	protected void onDestroy()
	{
	
		super.onDestroy();
		
		try
		{
			ms_listActivity.remove(this);
			Log.d(this.toString(), "RemoveActivity");
			
		
		}
		catch(Exception e)
		{
			
		}
	}
	
	public void exit()
	{
		
		try
		{
			int nSize = ms_listActivity.size();
			// Walks from the newest entry to the oldest. finish() does not remove the entry here;
			// removal happens later in each activity's own onDestroy.
			for(int i = nSize - 1; i >= 0; i--)
			{
				Activity activity = ms_listActivity.get(i);
				activity.finish();
				Log.d(activity.toString(), "FinishActivity");
			}
			
		}
		catch(Exception e)
		{
			
		}
	}
}
