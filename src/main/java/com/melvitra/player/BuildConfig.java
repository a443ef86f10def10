package com.melvitra.player;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String APPLICATION_ID = "video.player.mxplayer";
  public static final String FLAVOR = "offline";
  public static final int VERSION_CODE = 6;
  public static final String VERSION_NAME = "1.0.6";
}
