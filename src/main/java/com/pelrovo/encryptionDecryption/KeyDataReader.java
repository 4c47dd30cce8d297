package com.pelrovo.encryptionDecryption;

import com.pelrovo.userContent.UserDetails;

import org.json.JSONObject;

/**
 * Builds the Keydata of every logged-in call: the encrypted user id and session token, from which
 * the web service knows the caller.
 */
public class KeyDataReader {
    public String get() {
        try {
            JSONObject key = new JSONObject();
            // The user id is sent as a JSON string, not a number.
            key.put("UserID", String.valueOf(UserDetails.UserId));
            key.put("Token", UserDetails.Token);
            return new Cryptography_Android().Encrypt(key.toString());
        } catch (Exception e) {
            // Any failure gives an empty string instead of an exception.
            return "";
        }
    }
}
