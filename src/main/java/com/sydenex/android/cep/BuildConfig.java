package com.sydenex.android.cep;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.sydenex.android.cep";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "consumer";
  public static final int VERSION_CODE = 405022;
  public static final String VERSION_NAME = "4.5.22";
  public static final String APPCHECK_DEBUG_SECRET = "null";
  public static final String BASE_AZURE_URL = "https://gateway.example/apis/prod/";
  public static final String BASE_URL_MY_COKE = "";
  public static final String BASE_URL_S3 = "https://s3.amazonaws.com/example-mobile-content/prod/crew-app/files/";
  public static final String CEP_V1_BASE_URL = "https://gateway.example/apis/mprod/";
  public static final String GUEST_BASE_URL = "https://guest-api.example/prod/";
  public static final String GUEST_THIRSTY_BASE_URL = "https://gateway.example/apis/prod/";
  public static final String INFO_BIP_BASE_URL = "https://gateway.example/apis/mprod/";
  public static final String OAUTH_URL = "https://oauth.example/prod";
  public static final String QUALTRICS_CSAT_ID = "QUALTRICS_CSAT_ID_PLACEHOLDER";
  public static final String QUALTRICS_RATE_APP_ID = "QUALTRICS_RATE_APP_ID_PLACEHOLDER";
}
