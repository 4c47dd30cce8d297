/*
 * Reads the Firebase instance ID token: a static helper returns the current token on demand, and
 * the refresh callback stores each new token in the shared UserDetails.FCMToken field and logs it.
 */
package com.pelrovo;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.pelrovo.logProcessing.LogWriter;
import com.pelrovo.userContent.UserDetails;

public class GetFireBaseToken extends FirebaseInstanceIdService {

    LogWriter log = new LogWriter();

    public static String fireBaseToken(){

        return FirebaseInstanceId.getInstance().getToken();
    }



    @Override
    public void onTokenRefresh() {

        // The field is static shared state, so each refresh overwrites whatever token was stored
        // before.
        UserDetails.FCMToken =  FirebaseInstanceId.getInstance().getToken();

        log.i("Refreshed token:", UserDetails.FCMToken);

    }


}
