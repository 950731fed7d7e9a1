/*
 * Data-binding variable ids; _all (0) means every bound property changed.
 */
package com.syvavel.phone;

public class BR {
  public static final int _all = 0;

  public static final int data = 1;

  public static final int vm = 2;
}
