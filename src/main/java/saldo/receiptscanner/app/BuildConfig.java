package saldo.receiptscanner.app;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "saldo.receiptscanner.app";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 230;
  public static final String VERSION_NAME = "2.5.0";
}
