package com.elletra.ms.mskk;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
