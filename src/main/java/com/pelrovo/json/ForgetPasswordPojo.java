/*
 * Declares no fields, so Gson parsing into it keeps no JSON data.
 */
package com.pelrovo.json;

public class ForgetPasswordPojo {
}
