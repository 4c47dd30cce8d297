/*
 * Wraps android.util.Log so that each level method writes only when isTesting is set and both the
 * tag and the message contain non-blank text.
 */
package com.pelrovo.logProcessing;

import android.util.Log;

public class LogWriter {
    /**
     * Starts as true and nothing in this class changes it, so logging is on for every new
     * instance.
     */
    boolean isTesting = true;
    public LogWriter(){
        super();
    }

    /**
     * A null tag throws NullPointerException at trim, whereas a null message makes the method
     * return false.
     */
    private boolean isValid(String tag,String message){
        if(tag.trim().length()<=0){
            return false;
        }
        if(message==null){
            return false;
        }
        return message.trim().length() > 0;
    }

    public void i(String tag ,String message){
        if(isTesting && isValid(tag,message)){
            Log.i(tag,message);
        }
    }

    public void e(String tag ,String message){
        if(isTesting && isValid(tag,message)){
            Log.e(tag,message);
        }
    }

    public void d(String tag ,String message){
        if(isTesting && isValid(tag,message)){
            Log.d(tag,message);
        }
    }

    public void w(String tag ,String message){
        if(isTesting && isValid(tag,message)){
            Log.w(tag,message);
        }
    }
}
