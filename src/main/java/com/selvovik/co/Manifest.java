/*
 * Exposes one permission name as a string constant for use in code.
 */
package com.selvovik.co;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.grand.auto.co.permission.C2D_MESSAGE";
  }
}
