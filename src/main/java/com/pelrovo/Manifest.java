package com.pelrovo;

/** Explicit permission definitions for this application.
 */
public final class Manifest
{
    public static final class permission
    {
        /**
         * Permission name for C2D_MESSAGE, prefixed with the package com.pelrovo.
         */
        public static final String C2D_MESSAGE = "com.pelrovo.permission.C2D_MESSAGE";
    }
}
