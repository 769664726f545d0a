/*
 * Assigns integer ids to data binding variable names, with _all as zero.
 */
package com.welsalio.bigtreehealth;

public class BR {
  public static final int _all = 0;

  public static final int control = 1;

  public static final int data = 2;

  public static final int handlers = 3;
}
