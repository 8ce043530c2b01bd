/*
 * Groups two named integer error codes as constants on an interface.
 */
package com.android.toplist.io.service;

public abstract interface IOService$ERROR_CODE
{
  public static final int phone_registed = 4011;
  public static final int unregist_phone = 4027;
}
