package com.bravovel.wargerannew;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.bravovel.wargerannew";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 11;
  public static final String VERSION_NAME = "2.7";
  // The content server's base address; the system property wargeran.server points the app elsewhere.
  public static final String CONTENT_SERVER = System.getProperty("wargeran.server", "https://content.example/dastvainan/");
}
