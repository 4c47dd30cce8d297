/*
 * Has no fields, so Gson reads no JSON values into it.
 */
package com.pelrovo.json;

public class OperatorPojo {
}
