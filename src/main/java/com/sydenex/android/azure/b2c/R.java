package com.sydenex.android.azure.b2c;

public final class R {
  private R() {}

  public static final class color {
    public static final int coke_black = 2131099728;

    public static final int coke_dark_gray = 2131099729;

    public static final int colorAccent = 2131099732;

    public static final int colorPrimary = 2131099733;

    public static final int colorPrimaryDark = 2131099734;

    public static final int purple_200 = 2131100584;

    public static final int purple_500 = 2131100585;

    public static final int purple_700 = 2131100586;

    public static final int teal_200 = 2131100623;

    public static final int teal_700 = 2131100624;

    public static final int text_dark_gray = 2131100631;

    public static final int text_gray = 2131100632;

    public static final int white = 2131100643;

    private color() {}
  }

  public static final class drawable {
    public static final int ic_launcher_background = 2131231135;

    private drawable() {}
  }

  public static final class id {
    public static final int progress_bar = 2131363093;

    public static final int txt_message = 2131363549;

    private id() {}
  }

  public static final class layout {
    public static final int dialog_progress = 2131558515;

    private layout() {}
  }

  public static final class string {
    public static final int alert_biometric_clear = 2132017230;

    public static final int alert_biometric_enrollment = 2132017231;

    public static final int alert_biometric_enrollment_below_android_9 = 2132017232;

    public static final int alert_biometric_enrollment_removed = 2132017233;

    public static final int alert_biometric_enrollment_removed_title = 2132017234;

    public static final int alert_biometric_enrollment_title = 2132017235;

    public static final int alert_no_internet = 2132017236;

    public static final int app_name = 2132017243;

    public static final int biometric_auth = 2132017272;

    public static final int biometric_auth_failed = 2132017273;

    public static final int biometric_auth_success = 2132017274;

    public static final int biometric_enabling_permission_dialog_text = 2132017275;

    public static final int biometric_enroll_error = 2132017276;

    public static final int biometric_enrolled_success_to_app = 2132017277;

    public static final int biometric_error = 2132017278;

    public static final int biometric_hardware_not_found = 2132017279;

    public static final int biometric_hardware_un_available = 2132017280;

    public static final int biometric_login = 2132017281;

    public static final int biometric_login_removal_confirmation = 2132017282;

    public static final int biometric_not_enrolled = 2132017283;

    public static final int biometric_permanent_lock_message = 2132017284;

    public static final int biometric_permanent_lock_signin_message = 2132017285;

    public static final int biometric_permanent_lock_signin_title = 2132017286;

    public static final int biometric_permanent_lock_title = 2132017287;

    public static final int biometric_prompt_authenticate = 2132017288;

    public static final int biometric_prompt_enroll_to_app = 2132017289;

    public static final int biometric_removal_change_password = 2132017290;

    public static final int biometric_removal_confirmation = 2132017291;

    public static final int biometric_removal_title = 2132017292;

    public static final int biometric_temporary_lock_message = 2132017293;

    public static final int biometric_temporary_lock_signin_message = 2132017294;

    public static final int biometric_temporary_lock_signin_title = 2132017295;

    public static final int biometric_temporary_lock_title = 2132017296;

    public static final int cancel = 2132017341;

    public static final int connection_time_out = 2132017441;

    public static final int continue_text = 2132017451;

    public static final int disable_biometric = 2132017501;

    public static final int disable_biometric_message = 2132017502;

    public static final int enroll = 2132017561;

    public static final int no = 2132018029;

    public static final int ok_text = 2132018076;

    public static final int progress_msg_wait = 2132018325;

    public static final int remove_biometric = 2132018372;

    public static final int remove_biometric_message = 2132018373;

    public static final int setup_biometric = 2132018501;

    public static final int successfully_enrolled_message = 2132018633;

    public static final int successfully_enrolled_title = 2132018634;

    public static final int yes = 2132018770;

    private string() {}
  }

  public static final class style {
    public static final int Base_Theme_B2CAzure = 2132082779;

    public static final int MCDialog_Theme = 2132083010;

    public static final int Theme_AndroidB2C = 2132083318;

    public static final int Theme_Android_azure_b2c_sdk = 2132083319;

    private style() {}
  }
}
