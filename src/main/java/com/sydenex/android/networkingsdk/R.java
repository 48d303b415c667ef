package com.sydenex.android.networkingsdk;

public final class R {
    private R() {
    }

    public static final class color {
        private color() {
        }

        public static final int networking_sdk_color_dark_gray = 2131100554;
        public static final int networking_sdk_color_green = 2131100555;
        public static final int networking_sdk_color_light_gray = 2131100556;
        public static final int networking_sdk_color_primary = 2131100557;
        public static final int networking_sdk_color_primary_dark = 2131100558;
        public static final int networking_sdk_color_red = 2131100559;
        public static final int networking_sdk_color_white = 2131100560;
        public static final int networking_sdk_color_black = 2131100553;
    }

    public static final class dimen {

        private dimen() {
        }

        public static final int networking_sdk_font_size_14 = 2131166061;
        public static final int networking_sdk_margin_top = 2131166062;
        public static final int networking_sdk_padding_bottom = 2131166063;
        public static final int networking_sdk_padding_left = 2131166064;
        public static final int networking_sdk_padding_right = 2131166065;
        public static final int networking_sdk_padding_top = 2131166066;
    }

    public static final class drawable {

        private drawable() {
        }

        public static final int ic_back = 2131231009;
        public static final int ic_close = 2131231058;
        public static final int ic_email_black = 2131231079;
    }

    public static final class id {

        private id() {
        }

        public static final int action_email = 2131361901;
        public static final int additional_info = 2131361919;
        public static final int additional_info_divider = 2131361920;
        public static final int additional_info_label = 2131361921;
        public static final int container = 2131362146;
        public static final int curl = 2131362172;
        public static final int curl_divider = 2131362173;
        public static final int curl_value = 2131362174;
        public static final int divider = 2131362273;
        public static final int duration = 2131362319;
        public static final int duration_divider = 2131362320;
        public static final int duration_value = 2131362321;
        public static final int end_time = 2131362361;
        public static final int end_time_value = 2131362362;
        public static final int layout_duration = 2131362648;
        public static final int layout_end_time = 2131362649;
        public static final int layout_start_time = 2131362650;
        public static final int layout_status_code = 2131362651;
        public static final int layout_type_of_request = 2131362652;
        public static final int networklogs_recyclerview = 2131362801;
        public static final int request_body = 2131363143;
        public static final int request_body_divider = 2131363144;
        public static final int request_body_value = 2131363145;
        public static final int request_divider = 2131363146;
        public static final int request_header = 2131363147;
        public static final int request_header_divider = 2131363148;
        public static final int request_header_value = 2131363149;
        public static final int request_params = 2131363150;
        public static final int request_params_divider = 2131363151;
        public static final int request_params_value = 2131363152;

        public static final int response = 2131363154;
        public static final int response_divider = 2131363155;
        public static final int response_header = 2131363156;
        public static final int response_header_divider = 2131363157;
        public static final int response_header_value = 2131363158;
        public static final int response_value = 2131363159;

        public static final int start_time = 2131363349;
        public static final int start_time_value = 2131363350;
        public static final int status_code = 2131363356;
        public static final int status_code_value = 2131363357;
        public static final int toolbar = 2131363480;
        public static final int txt_duration = 2131363548;
        public static final int txt_request_method = 2131363552;
        public static final int txt_request_name = 2131363553;
        public static final int txt_request_url = 2131363554;
        public static final int txt_start_time = 2131363556;
        public static final int txt_start_time_text = 2131363557;
        public static final int txt_status_code = 2131363558;
        public static final int type_of_request = 2131363559;
        public static final int type_of_request_value = 2131363560;
        public static final int url = 2131363565;
        public static final int url_divider = 2131363566;
        public static final int url_value = 2131363567;
        public static final int view_indicator_green = 2131363578;
    }

    public static final class layout {

        private layout() {
        }

        public static final int activity_networking_detail = 2131558444;
        public static final int activity_networking_log = 2131558445;
        public static final int item_operation = 2131558574;
    }

    public static final class menu {

        private menu() {
        }

        public static final int menu_email = 2131689480;
    }

    public static final class string {

        private string() {
        }

        public static final int additional_networking_sdk_response = 2132017225;
        public static final int app_name = 2132017243;
        public static final int network_details = 2132018007;
        public static final int networking_no_email_client = 2132018009;
        public static final int networking_sdk_curl = 2132018010;
        public static final int networking_sdk_detail = 2132018011;
        public static final int networking_sdk_detail_error_message = 2132018012;
        public static final int networking_sdk_dummy_text = 2132018013;
        public static final int networking_sdk_duration = 2132018014;
        public static final int networking_sdk_email = 2132018015;
        public static final int networking_sdk_end_time = 2132018016;
        public static final int networking_sdk_logs = 2132018017;
        public static final int networking_sdk_logs_details = 2132018018;
        public static final int networking_sdk_request_body = 2132018019;
        public static final int networking_sdk_request_header = 2132018020;
        public static final int networking_sdk_request_params = 2132018021;
        public static final int networking_sdk_response = 2132018022;
        public static final int networking_sdk_response_header = 2132018023;
        public static final int networking_sdk_start_time = 2132018024;
        public static final int networking_sdk_status_code = 2132018025;
        public static final int networking_sdk_type_of_req = 2132018026;
        public static final int networking_sdk_url = 2132018027;
    }

    public static final class style {

        private style() {
        }


        public static final int networkingLogsTheme = 2132083941;
        public static final int networking_sdk_divider = 2132083942;
        public static final int networking_sdk_text_style_bold = 2132083943;
        public static final int networking_sdk_text_style_detail_bold = 2132083944;
        public static final int networking_sdk_text_style_detail_normal = 2132083945;
        public static final int networking_sdk_text_style_normal = 2132083946;
    }
}
