/*
 * Integer ids of binding variables, named again in InnerBrLookup.
 */
package com.talrator.sample;

public class BR {
  public static final int _all = 0;

  public static final int page = 1;
}
