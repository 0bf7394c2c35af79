/*
 * Handler base that turns network failure messages into a long toast on the given activity and
 * then calls the matching subclass hook. Messages are delivered on the looper of the thread that
 * builds the handler, since it relies on Handler's no-argument constructor.
 */
package com.normenex.chengdu.tools;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.normenex.chengdu.R;

public abstract class mHandler extends Handler {
	
	private Activity activity = null;
	
	public mHandler(Activity activity){
		this.activity = activity;
	}
	 @Override  
     public void handleMessage(Message msg) {  
            
         // Only codes 5, 7, 8 and 9 are handled; any other what value shows no toast and calls no
         // hook.
         switch (msg.what) {  
         case 5:  
             Toast.makeText(activity, activity.getString(R.string.nonet), Toast.LENGTH_LONG).show();
             apn_notexist();
             break;  
             
         case 7:  
             Toast.makeText(activity, activity.getString(R.string.netexception), Toast.LENGTH_LONG).show();  
             stream_exception();
             break;   
   
         case 8:  
             Toast.makeText(activity, activity.getString(R.string.netfailture), Toast.LENGTH_LONG).show();  
             network_error();
             break;  
                
         case 9:  
             Toast.makeText(activity, activity.getString(R.string.timeout), Toast.LENGTH_LONG).show();  
             request_timeout();
             break;  
                
         }  
         super.handleMessage(msg);  
     }  

	
 public abstract void apn_notexist(); 
 public abstract void stream_exception(); 
 public abstract void request_timeout();
 public abstract void network_error();
}
