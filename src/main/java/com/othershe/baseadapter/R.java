package com.othershe.baseadapter;

public final class R {
    public static final class attr {
        public static final int fastScrollEnabled = 2130772332;
        public static final int fastScrollHorizontalThumbDrawable = 2130772335;
        public static final int fastScrollHorizontalTrackDrawable = 2130772336;
        public static final int fastScrollVerticalThumbDrawable = 2130772333;
        public static final int fastScrollVerticalTrackDrawable = 2130772334;
        public static final int font = 2130772300;
        public static final int fontProviderAuthority = 2130772293;
        public static final int fontProviderCerts = 2130772296;
        public static final int fontProviderFetchStrategy = 2130772297;
        public static final int fontProviderFetchTimeout = 2130772298;
        public static final int fontProviderPackage = 2130772294;
        public static final int fontProviderQuery = 2130772295;
        public static final int fontStyle = 2130772299;
        public static final int fontWeight = 2130772301;
        public static final int layoutManager = 2130772328;
        public static final int reverseLayout = 2130772330;
        public static final int spanCount = 2130772329;
        public static final int stackFromEnd = 2130772331;
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2131427328;
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131558400;
        public static final int notification_icon_bg_color = 2131558504;
        public static final int ripple_material_light = 2131558530;
        public static final int secondary_text_default_material_light = 2131558532;
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131234266;
        public static final int compat_button_inset_vertical_material = 2131234267;
        public static final int compat_button_padding_horizontal_material = 2131234268;
        public static final int compat_button_padding_vertical_material = 2131234269;
        public static final int compat_control_corner_material = 2131234270;
        public static final int fastscroll_default_thickness = 2131234303;
        public static final int fastscroll_margin = 2131234304;
        public static final int fastscroll_minimum_range = 2131234305;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131234313;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131234314;
        public static final int item_touch_helper_swipe_escape_velocity = 2131234315;
        public static final int notification_action_icon_size = 2131234316;
        public static final int notification_action_text_size = 2131234317;
        public static final int notification_big_circle_margin = 2131234318;
        public static final int notification_content_margin_start = 2131234198;
        public static final int notification_large_icon_height = 2131234319;
        public static final int notification_large_icon_width = 2131234320;
        public static final int notification_main_column_padding_top = 2131234199;
        public static final int notification_media_narrow_margin = 2131234200;
        public static final int notification_right_icon_size = 2131234321;
        public static final int notification_right_side_padding_top = 2131234196;
        public static final int notification_small_icon_background_padding = 2131234322;
        public static final int notification_small_icon_size_as_large = 2131234323;
        public static final int notification_subtext_size = 2131234324;
        public static final int notification_top_pad = 2131234325;
        public static final int notification_top_pad_large_text = 2131234326;
    }

    public static final class drawable {
        public static final int notification_action_background = 2130837719;
        public static final int notification_bg = 2130837720;
        public static final int notification_bg_low = 2130837721;
        public static final int notification_bg_low_normal = 2130837722;
        public static final int notification_bg_low_pressed = 2130837723;
        public static final int notification_bg_normal = 2130837724;
        public static final int notification_bg_normal_pressed = 2130837725;
        public static final int notification_icon_background = 2130837726;
        public static final int notification_template_icon_bg = 2130837811;
        public static final int notification_template_icon_low_bg = 2130837812;
        public static final int notification_tile_bg = 2130837727;
        public static final int notify_panel_notification_icon_bg = 2130837728;
    }

    public static final class id {
        public static final int action_container = 2131690269;
        public static final int action_divider = 2131690276;
        public static final int action_image = 2131690270;
        public static final int action_text = 2131690271;
        public static final int actions = 2131690284;
        public static final int async = 2131689564;
        public static final int blocking = 2131689565;
        public static final int chronometer = 2131690280;
        public static final int forever = 2131689566;
        public static final int icon = 2131689598;
        public static final int icon_group = 2131690285;
        public static final int info = 2131690281;
        public static final int italic = 2131689567;
        public static final int item_touch_helper_previous_elevation = 2131689478;
        public static final int line1 = 2131689479;
        public static final int line3 = 2131689480;
        public static final int normal = 2131689510;
        public static final int notification_background = 2131690283;
        public static final int notification_main_column = 2131690278;
        public static final int notification_main_column_container = 2131690277;
        public static final int right_icon = 2131690282;
        public static final int right_side = 2131690279;
        public static final int text = 2131689488;
        public static final int text2 = 2131689489;
        public static final int time = 2131690061;
        public static final int title = 2131689492;
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 2131492874;
    }

    public static final class layout {
        public static final int notification_action = 2130968762;
        public static final int notification_action_tombstone = 2130968763;
        public static final int notification_template_custom_big = 2130968770;
        public static final int notification_template_icon_group = 2130968771;
        public static final int notification_template_part_chronometer = 2130968775;
        public static final int notification_template_part_time = 2130968776;
    }

    public static final class string {
        public static final int app_name = 2131296304;
        public static final int status_bar_notification_info_overflow = 2131296276;
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131361935;
        public static final int TextAppearance_Compat_Notification_Info = 2131361936;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131362078;
        public static final int TextAppearance_Compat_Notification_Time = 2131361939;
        public static final int TextAppearance_Compat_Notification_Title = 2131361941;
        public static final int Widget_Compat_NotificationActionContainer = 2131361943;
        public static final int Widget_Compat_NotificationActionText = 2131361944;
    }

    public static final class styleable {
        public static final int[] FontFamily = new int[]{2130772293, 2130772294, 2130772295, 2130772296, 2130772297, 2130772298};
        public static final int FontFamilyFont_font = 1;
        public static final int FontFamilyFont_fontStyle = 0;
        public static final int FontFamilyFont_fontWeight = 2;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 3;
        public static final int FontFamily_fontProviderFetchStrategy = 4;
        public static final int FontFamily_fontProviderFetchTimeout = 5;
        public static final int FontFamily_fontProviderPackage = 1;
        public static final int FontFamily_fontProviderQuery = 2;
        public static final int[] FontFamilyFont = new int[]{2130772299, 2130772300, 2130772301};
        public static final int[] RecyclerView = new int[]{16842948, 16842993, 2130772328, 2130772329, 2130772330, 2130772331, 2130772332, 2130772333, 2130772334, 2130772335, 2130772336};
        public static final int RecyclerView_android_descendantFocusability = 1;
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_fastScrollEnabled = 6;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 9;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 10;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 7;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 8;
        public static final int RecyclerView_layoutManager = 2;
        public static final int RecyclerView_reverseLayout = 4;
        public static final int RecyclerView_spanCount = 3;
        public static final int RecyclerView_stackFromEnd = 5;
    }
}
