/*
 * Integer ids for binding variables, compared by setVariable and onFieldChange, with ALL at zero
 * standing for a change to the whole object.
 */
package com.cyvenex.viewer;

/**
 * Ids of the data binding variables.
 */
public class BindingVariables {
    public static final int ALL = 0;
    public static final int GRADEBOOK_VIEW_MODEL = 1;
    public static final int VIEW_MODEL = 2;
    public static final int VIEWER_VIEW_MODEL = 3;
    public static final int VIEWER_STATE = 4;
}
