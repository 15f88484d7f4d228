/*
 * Plain int constants; the bindings look variables up by these ids, so a renumbered value breaks
 * them.
 */
package com.cyvenex.viewer;

/**
 * Ids of the data binding variables of the viewer module, under the names the bindings read; the
 * first four keep the values of BindingVariables and of the mapper's variable table.
 */
public class BR {
  public static final int _all = 0;
  public static final int gradebookViewModel = 1;
  public static final int viewModel = 2;
  public static final int viewerViewModel = 3;
  /**
   * No constant takes the value 4.
   */
  public static final int bookViewModel = 5;
  public static final int menuViewModel = 6;
}
