package com.pelrovo;

/**
 * A convenience class to access build variables as properties.
 */
public class BR {
    /**
     * The only generated id; zero stands for "all bindable properties".
     */
    public final static int _all = 0;
}
