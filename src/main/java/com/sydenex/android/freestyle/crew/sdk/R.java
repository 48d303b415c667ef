package com.sydenex.android.freestyle.crew.sdk;

/**
 * R of the crew SDK. Built as a library, the SDK got this class from aapt, holding its own resources
 * and those of its dependencies; compiled inside the app, each entry it uses is the id that the
 * app's resource table gives that resource.
 */
public final class R {
  private R() {
  }

  public static final class drawable {
    private drawable() {
    }

    public static final int common_google_signin_btn_text_dark =
        com.google.android.gms.base.R.drawable.common_google_signin_btn_text_dark;
  }

  public static final class raw {
    private raw() {
    }

    public static final int awsconfiguration_qa = com.sydenex.android.cep.R.raw.awsconfiguration_qa;
    public static final int awsconfiguration_uat = com.sydenex.android.cep.R.raw.awsconfiguration_uat;
    public static final int awsconfiguration_prod = com.sydenex.android.cep.R.raw.awsconfiguration_prod;
    public static final int profanity_equals = com.sydenex.android.cep.R.raw.profanity_equals;
    public static final int profanity_regex = com.sydenex.android.cep.R.raw.profanity_regex;
  }
}
