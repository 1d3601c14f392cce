package obdelio.photogrid;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.examplestudio.photocollage.collagemaker";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.0.3";
  public static final int VERSION_CODE = 3;
}
