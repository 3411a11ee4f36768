/*
 * Holds the custom permission name string declared for this package.
 */
package com.selvirel.lrdj08.parents;

/**
 * 自动生成
 */
public  final class Manifest {
  public static final class permission {
    public static final String parents = "getui.permission.GetuiService.com.selvirel.lrdj08.parents";
  }
}
