/*
 * Names the three stages a load can report: started, completed or failed.
 */
package com.taldaro.olb.bookshelf;

public enum LoadStatus {
  START,
  COMPLETE,
  FAILED
}
