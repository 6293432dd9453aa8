package com.lw.libs;

public final class R {

    public static final class anim {
        public static final int dialog_hide = 2130968586;
        public static final int dialog_show = 2130968587;
        public static final int scale_out_vocung = 2130968588;
        public static final int scale_p = 2130968589;
    }

    public static final class attr {
        public static final int appId = 2130772002;
        public static final int hlv_absHListViewStyle = 2130771969;
        public static final int hlv_childDivider = 2130771982;
        public static final int hlv_childIndicator = 2130771984;
        public static final int hlv_childIndicatorGravity = 2130771981;
        public static final int hlv_childIndicatorPaddingLeft = 2130771987;
        public static final int hlv_childIndicatorPaddingTop = 2130771988;
        public static final int hlv_dividerWidth = 2130771972;
        public static final int hlv_expandableListViewStyle = 2130771971;
        public static final int hlv_footerDividersEnabled = 2130771974;
        public static final int hlv_groupIndicator = 2130771983;
        public static final int hlv_headerDividersEnabled = 2130771973;
        public static final int hlv_indicatorGravity = 2130771980;
        public static final int hlv_indicatorPaddingLeft = 2130771985;
        public static final int hlv_indicatorPaddingTop = 2130771986;
        public static final int hlv_listPreferredItemWidth = 2130771970;
        public static final int hlv_listViewStyle = 2130771968;
        public static final int hlv_measureWithChild = 2130771977;
        public static final int hlv_overScrollFooter = 2130771976;
        public static final int hlv_overScrollHeader = 2130771975;
        public static final int hlv_stackFromRight = 2130771978;
        public static final int hlv_transcriptMode = 2130771979;
        public static final int matchChildWidth = 2130771989;
        public static final int modeads = 2130772003;
        public static final int riv_border_color = 2130771996;
        public static final int riv_border_width = 2130771995;
        public static final int riv_corner_radius = 2130771990;
        public static final int riv_corner_radius_bottom_left = 2130771993;
        public static final int riv_corner_radius_bottom_right = 2130771994;
        public static final int riv_corner_radius_top_left = 2130771991;
        public static final int riv_corner_radius_top_right = 2130771992;
        public static final int riv_mutate_background = 2130771997;
        public static final int riv_oval = 2130771998;
        public static final int riv_tile_mode = 2130771999;
        public static final int riv_tile_mode_x = 2130772000;
        public static final int riv_tile_mode_y = 2130772001;
    }

    public static final class color {
        public static final int TabSecTextColorThemeBlack_selected = 2131165192;
        public static final int TabSecTextColorThemeBlack_unselected = 2131165193;
        public static final int TabSecTextColorThemeWhite_selected = 2131165190;
        public static final int TabSecTextColorThemeWhite_unselected = 2131165191;
        public static final int app_background_black = 2131165187;
        public static final int app_background_white = 2131165186;
        public static final int bgmenu = 2131165184;
        public static final int black = 2131165201;
        public static final int black2 = 2131165202;
        public static final int blackgray = 2131165203;
        public static final int blue = 2131165200;
        public static final int blue2 = 2131165233;
        public static final int bluedam = 2131165227;
        public static final int bluedam1 = 2131165228;
        public static final int bluenhat1 = 2131165223;
        public static final int bluenhat2 = 2131165224;
        public static final int bluenhat3 = 2131165213;
        public static final int bluepanel = 2131165230;
        public static final int cam = 2131165211;
        public static final int cell_empty = 2131165215;
        public static final int cell_empty_hover = 2131165217;
        public static final int cell_filled = 2131165216;
        public static final int cell_filled_hover = 2131165218;
        public static final int dark_blue = 2131165189;
        public static final int drop_target_color1 = 2131165219;
        public static final int drop_target_color2 = 2131165220;
        public static final int drop_target_disabled = 2131165222;
        public static final int drop_target_enabled = 2131165221;
        public static final int graydark = 2131165225;
        public static final int graydark2 = 2131165226;
        public static final int green = 2131165197;
        public static final int green2 = 2131165198;
        public static final int green3 = 2131165199;
        public static final int grey = 2131165207;
        public static final int greywhite = 2131165208;
        public static final int grid_background = 2131165214;
        public static final int light_blue = 2131165188;
        public static final int nau = 2131165229;
        public static final int nocolor = 2131165210;
        public static final int red = 2131165194;
        public static final int red2 = 2131165195;
        public static final int red3 = 2131165196;
        public static final int soundLoader = 2131165185;
        public static final int thiscolor = 2131165232;
        public static final int transparent_color = 2131165231;
        public static final int vangcam = 2131165212;
        public static final int white = 2131165204;
        public static final int white2 = 2131165205;
        public static final int white3 = 2131165206;
        public static final int yellow = 2131165209;
    }

    public static final class dimen {
        public static final int heightBottomBar = 2131230720;
        public static final int heightobject = 2131230721;
        public static final int iconfuntion = 2131230723;
        public static final int txtdetailobj = 2131230725;
        public static final int txtfuntion = 2131230724;
        public static final int widthfuntion = 2131230722;
        public static final int witembg = 2131230726;
    }

    public static final class drawable {
        public static final int bg_ads = 2130837563;
        public static final int bg_ads_pes = 2130837564;
        public static final int bgbgmanager = 2130837565;
        public static final int bgmain = 2130837566;
        public static final int bgsticker = 2130837567;
        public static final int btn_ads = 2130837568;
        public static final int btn_rate2 = 2130837569;
        public static final int btn_rate_def = 2130837570;
        public static final int btn_rate_pes = 2130837571;
        public static final int button_2 = 2130837572;
        public static final int button_2_default = 2130837573;
        public static final int button_2_disable = 2130837574;
        public static final int button_2_press = 2130837575;
        public static final int button_3 = 2130837576;
        public static final int button_3_default = 2130837577;
        public static final int button_3_press = 2130837578;
        public static final int button_rate = 2130837579;
        public static final int button_trans = 2130837580;
        public static final int cb_checked = 2130837581;
        public static final int cb_unchecked = 2130837582;
        public static final int checkbox = 2130837583;
        public static final int ic_laucher = 2130837584;
        public static final int ico_confirm = 2130837585;
        public static final int ico_download_white = 2130837586;
        public static final int ico_giftbox = 2130837587;
        public static final int ico_install = 2130837588;
        public static final int ico_starrate = 2130837589;
        public static final int list_selector = 2130837590;
        public static final int loading_img = 2130837591;
        public static final int logo1 = 2130837592;
        public static final int none = 2130837593;
        public static final int photoselect = 2130837594;
        public static final int photoselect_pres = 2130837595;
        public static final int radio = 2130837596;
        public static final int rb_checked = 2130837597;
        public static final int rb_unchecked = 2130837598;
        public static final int scrollbar_horizontal = 2130837599;
        public static final int scrollbar_vertical = 2130837600;
        public static final int seekbar_progress = 2130837601;
        public static final int seekbar_progress2 = 2130837602;
        public static final int seekbar_progress3 = 2130837603;
        public static final int seekbar_thumb = 2130837604;
    }

    public static final class id {
        public static final int alwaysScroll = 2131492873;
        public static final int banner = 2131492963;
        public static final int banner1 = 2131492990;
        public static final int banner2 = 2131492993;
        public static final int banner3 = 2131492996;
        public static final int bottom = 2131492876;
        public static final int btn_sticker = 2131493047;
        public static final int button1 = 2131493010;
        public static final int button2 = 2131493011;
        public static final int cbAutoBG = 2131493046;
        public static final int center = 2131492877;
        public static final int center_horizontal = 2131492878;
        public static final int center_vertical = 2131492879;
        public static final int checkBox_randomcolor = 2131492975;
        public static final int clamp = 2131492890;
        public static final int clip_horizontal = 2131492880;
        public static final int clip_vertical = 2131492881;
        public static final int content = 2131492983;
        public static final int def1 = 2131493039;
        public static final int def2 = 2131493041;
        public static final int def3 = 2131493044;
        public static final int dialog_positive = 2131493001;
        public static final int disabled = 2131492874;
        public static final int end = 2131492882;
        public static final int fill = 2131492883;
        public static final int fill_horizontal = 2131492884;
        public static final int fill_vertical = 2131492885;
        public static final int frameLayout1 = 2131492982;
        public static final int gridGallery = 2131493048;
        public static final int icon1 = 2131492991;
        public static final int icon2 = 2131492994;
        public static final int icon3 = 2131492997;
        public static final int imageView2 = 2131492958;
        public static final int img = 2131493004;
        public static final int imgIcoChecked = 2131493009;
        public static final int imgQueue = 2131493007;
        public static final int imgQueueMultiSelected = 2131493008;
        public static final int imgobj1 = 2131493027;
        public static final int imgobj2 = 2131493030;
        public static final int imgobj3 = 2131493033;
        public static final int imgobj4 = 2131493036;
        public static final int layout_color = 2131492979;
        public static final int left = 2131492886;
        public static final int linearLayout2 = 2131492989;
        public static final int list = 2131492962;
        public static final int logo = 2131492961;
        public static final int mirror = 2131492891;
        public static final int name = 2131493005;
        public static final int normal = 2131492875;
        public static final int notification_title = 2131493002;
        public static final int pager = 2131493025;
        public static final int panel1 = 2131493026;
        public static final int panel2 = 2131493029;
        public static final int panel3 = 2131493032;
        public static final int panel4 = 2131493035;
        public static final int prbLoader = 2131492980;
        public static final int radio0 = 2131492969;
        public static final int radio1 = 2131492970;
        public static final int radio2 = 2131492971;
        public static final int radio3 = 2131492972;
        public static final int radio4 = 2131492973;
        public static final int radio5 = 2131492974;
        public static final int radioGroup1 = 2131492968;
        public static final int rdiobj1 = 2131493028;
        public static final int rdiobj2 = 2131493031;
        public static final int rdiobj3 = 2131493034;
        public static final int rdiobj4 = 2131493037;
        public static final int repeat = 2131492892;
        public static final int right = 2131492887;
        public static final int root = 2131492957;
        public static final int s1 = 2131492984;
        public static final int s2 = 2131492985;
        public static final int s3 = 2131492986;
        public static final int s4 = 2131492987;
        public static final int s5 = 2131492988;
        public static final int scrollView1 = 2131492965;
        public static final int seekBar1 = 2131493040;
        public static final int seekBar2 = 2131493042;
        public static final int seekBar3 = 2131493045;
        public static final int seekBar_B = 2131492978;
        public static final int seekBar_G = 2131492977;
        public static final int seekBar_R = 2131492976;
        public static final int seekBar_alpha = 2131492967;
        public static final int start = 2131492888;
        public static final int status_progress = 2131493003;
        public static final int text1 = 2131493038;
        public static final int text2 = 2131493020;
        public static final int text3 = 2131493043;
        public static final int textView1 = 2131492959;
        public static final int textView2 = 2131492964;
        public static final int title = 2131492926;
        public static final int title1 = 2131492992;
        public static final int title2 = 2131492995;
        public static final int title3 = 2131492998;
        public static final int top = 2131492889;
        public static final int tvwLoader = 2131492981;
        public static final int tvwMess = 2131492999;
        public static final int txt_alpha = 2131492966;
        public static final int ver = 2131492960;
        public static final int vg_cover = 2131493006;
        public static final int viewFlipper1 = 2131493000;
    }

    public static final class integer {
        public static final int admod_mode = 2131296256;
    }

    public static final class layout {
        public static final int activity_main = 2130903064;
        public static final int detailobject = 2130903065;
        public static final int dialog_initbg = 2130903066;
        public static final int dialog_rate = 2130903067;
        public static final int dialogsetup = 2130903068;
        public static final int download_notify = 2130903069;
        public static final int item_appmanager = 2130903070;
        public static final int itembg = 2130903071;
        public static final int itemsticker = 2130903072;
        public static final int setting_activity = 2130903084;
        public static final int sticker_activity = 2130903085;
    }

    public static final class string {
        public static final int Default = 2131099652;
        public static final int Effects = 2131099664;
        public static final int Entitysize = 2131099655;
        public static final int Entityspeed = 2131099656;
        public static final int Entitytotal = 2131099654;
        public static final int Fast = 2131099658;
        public static final int No = 2131099677;
        public static final int Normal = 2131099659;
        public static final int Rating = 2131099651;
        public static final int Slow = 2131099660;
        public static final int VeryFast = 2131099657;
        public static final int VerySlow = 2131099661;
        public static final int Yes = 2131099676;
        public static final int app_name = 2131099648;
        public static final int bgchanged = 2131099666;
        public static final int close = 2131099673;
        public static final int delete = 2131099674;
        public static final int description = 2131099653;
        public static final int hotappinweek = 2131099665;
        public static final int motionwallpaper = 2131099686;
        public static final int msg_setting = 2131099679;
        public static final int name_animation_10 = 2131099684;
        public static final int name_animation_12 = 2131099685;
        public static final int name_animation_5 = 2131099680;
        public static final int name_animation_6 = 2131099681;
        public static final int name_animation_7 = 2131099682;
        public static final int name_animation_9 = 2131099683;
        public static final int ratemess = 2131099672;
        public static final int select_background = 2131099671;
        public static final int setting_atribute = 2131099663;
        public static final int setting_color = 2131099662;
        public static final int setting_manageobject = 2131099670;
        public static final int setting_menu = 2131099678;
        public static final int setting_randomcolor = 2131099668;
        public static final int setting_selectcolor = 2131099669;
        public static final int settingchanged = 2131099667;
        public static final int settings = 2131099650;
        public static final int startapp_id = 2131099649;
        public static final int thankyousomuch = 2131099675;
    }

    public static final class style {
        public static final int DialogAnimation = 2131361793;
        public static final int DialogTheme = 2131361792;
    }

    public static final class styleable {
        public static final int[] AbsHListView;
        public static final int AbsHListView_android_cacheColorHint = 3;
        public static final int AbsHListView_android_choiceMode = 4;
        public static final int AbsHListView_android_drawSelectorOnTop = 1;
        public static final int AbsHListView_android_listSelector = 0;
        public static final int AbsHListView_android_scrollingCache = 2;
        public static final int AbsHListView_android_smoothScrollbar = 5;
        public static final int AbsHListView_hlv_stackFromRight = 6;
        public static final int AbsHListView_hlv_transcriptMode = 7;
        public static final int[] AdmobBanner;
        public static final int AdmobBanner_appId = 0;
        public static final int AdmobBanner_modeads = 1;
        public static final int[] ExpandableHListView;
        public static final int ExpandableHListView_hlv_childDivider = 2;
        public static final int ExpandableHListView_hlv_childIndicator = 4;
        public static final int ExpandableHListView_hlv_childIndicatorGravity = 1;
        public static final int ExpandableHListView_hlv_childIndicatorPaddingLeft = 7;
        public static final int ExpandableHListView_hlv_childIndicatorPaddingTop = 8;
        public static final int ExpandableHListView_hlv_groupIndicator = 3;
        public static final int ExpandableHListView_hlv_indicatorGravity = 0;
        public static final int ExpandableHListView_hlv_indicatorPaddingLeft = 5;
        public static final int ExpandableHListView_hlv_indicatorPaddingTop = 6;
        public static final int[] HListView;
        public static final int HListView_android_divider = 1;
        public static final int HListView_android_entries = 0;
        public static final int HListView_hlv_dividerWidth = 2;
        public static final int HListView_hlv_footerDividersEnabled = 4;
        public static final int HListView_hlv_headerDividersEnabled = 3;
        public static final int HListView_hlv_measureWithChild = 7;
        public static final int HListView_hlv_overScrollFooter = 6;
        public static final int HListView_hlv_overScrollHeader = 5;
        public static final int[] MultiViewPager;
        public static final int MultiViewPager_android_maxHeight = 1;
        public static final int MultiViewPager_android_maxWidth = 0;
        public static final int MultiViewPager_matchChildWidth = 2;
        public static final int RoundedImageView_android_scaleType = 0;
        public static final int[] RoundedImageView;
        public static final int RoundedImageView_riv_border_color = 7;
        public static final int RoundedImageView_riv_border_width = 6;
        public static final int RoundedImageView_riv_corner_radius = 1;
        public static final int RoundedImageView_riv_corner_radius_bottom_left = 4;
        public static final int RoundedImageView_riv_corner_radius_bottom_right = 5;
        public static final int RoundedImageView_riv_corner_radius_top_left = 2;
        public static final int RoundedImageView_riv_corner_radius_top_right = 3;
        public static final int RoundedImageView_riv_mutate_background = 8;
        public static final int RoundedImageView_riv_oval = 9;
        public static final int RoundedImageView_riv_tile_mode = 10;
        public static final int RoundedImageView_riv_tile_mode_x = 11;
        public static final int RoundedImageView_riv_tile_mode_y = 12;

        static {
            AbsHListView = new int[]{16843003, 16843004, 16843006, 16843009, 16843051, 16843313, R.attr.hlv_stackFromRight, R.attr.hlv_transcriptMode};
            HListView = new int[]{16842930, 16843049, R.attr.hlv_dividerWidth, R.attr.hlv_headerDividersEnabled, R.attr.hlv_footerDividersEnabled, R.attr.hlv_overScrollHeader, R.attr.hlv_overScrollFooter, R.attr.hlv_measureWithChild};
            ExpandableHListView = new int[]{R.attr.hlv_indicatorGravity, R.attr.hlv_childIndicatorGravity, R.attr.hlv_childDivider, R.attr.hlv_groupIndicator, R.attr.hlv_childIndicator, R.attr.hlv_indicatorPaddingLeft, R.attr.hlv_indicatorPaddingTop, R.attr.hlv_childIndicatorPaddingLeft, R.attr.hlv_childIndicatorPaddingTop};
            RoundedImageView = new int[]{16843037, R.attr.riv_corner_radius, R.attr.riv_corner_radius_top_left, R.attr.riv_corner_radius_top_right, R.attr.riv_corner_radius_bottom_left, R.attr.riv_corner_radius_bottom_right, R.attr.riv_border_width, R.attr.riv_border_color, R.attr.riv_mutate_background, R.attr.riv_oval, R.attr.riv_tile_mode, R.attr.riv_tile_mode_x, R.attr.riv_tile_mode_y};
            MultiViewPager = new int[]{16843039, 16843040, R.attr.matchChildWidth};
            AdmobBanner = new int[]{R.attr.appId, R.attr.modeads};
        }
    }
}
