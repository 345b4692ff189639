package com.elletra.ms.mskk;

public final class R {
    public static final class anim {
        /** <p>Maps to:</p>
          <ul>
            <li><code>@anim/normal_dialog_enter</code></li>
         </ul> 
         */
        public static final int normal_dialog_enter=0x7f040000;
        /** <p>Maps to:</p>
          <ul>
            <li><code>@anim/normal_dialog_exit</code></li>
         </ul> 
         */
        public static final int normal_dialog_exit=0x7f040001;
    }

    public static final class attr {
        /** <p>Maps to:</p>
          <ul>
            <li><code>@attr/metaButtonBarStyle</code></li>
         </ul> 
         */
        public static final int metaButtonBarStyle=0x7f010000;
        /** <p>Maps to:</p>
          <ul>
            <li><code>@attr/metaButtonBarButtonStyle</code></li>
         </ul> 
         */
        public static final int metaButtonBarButtonStyle=0x7f010001;
    }

    public static final class color {
        public static final int black_overlay=0x7f080000;
        public static final int gc_green=0x7f080001;
        public static final int gc_light_green=0x7f080002;
        public static final int gc_white=0x7f080003;
        public static final int gc_gray=0x7f080004;
        public static final int gc_black=0x7f080005;
    }

    public static final class drawable {
        /** <p>Maps to:</p>
          <ul>
            <li><code>@drawable/gc_alipay_icon</code></li>
         </ul> 
         */
        public static final int gc_alipay_icon=0x7f020000;
        /** <p>Maps to:</p>
          <ul>
            <li><code>@drawable/gc_anim_title</code></li>
         </ul> 
         */
        public static final int gc_anim_title=0x7f020001;
        /** <p>Maps to:</p>
          <ul>
            <li><code>@drawable/gc_animation_and</code></li>
         </ul> 
         */
        public static final int gc_animation_and=0x7f020002;
        /** <p>Maps to:</p>
          <ul>
            <li><code>@drawable/gc_animation_cmcc</code></li>
         </ul> 
         */
        public static final int gc_animation_cmcc=0x7f020003;
        /** <p>Maps to:</p>
          <ul>
            <li><code>@drawable/gc_animation_game</code></li>
         </ul> 
         */
        public static final int gc_animation_game=0x7f020004;
        /** <p>Maps to:</p>
          <ul>
            <li><code>@drawable/gc_arrow_big</code></li>
         </ul> 
         */
        public static final int gc_arrow_big=0x7f020005;
        /** <p>Maps to:</p>
          <ul>
            <li><code>@drawable/gc_arrow_little</code></li>
         </ul> 
         */
        public static final int gc_arrow_little=0x7f020006;
        /** <p>Maps to:</p>
          <ul>
            <li><code>@drawable/gc_arrow_text</code></li>
         </ul> 
         */
        public static final int gc_arrow_text=0x7f020007;
        /** <p>Maps to:</p>
          <ul>
            <li><code>@drawable/gc_center_about</code></li>
         </ul> 
         */
        public static final int gc_center_about=0x7f020008;
        /** <p>Maps to:</p>
          <ul>
            <li><code>@drawable/gc_center_edit</code></li>
         </ul> 
         */
        public static final int gc_center_edit=0x7f020009;
        /** <p>Maps to:</p>
          <ul>
            <li><code>@drawable/gc_center_gameshare</code></li>
         </ul> 
         */
        public static final int gc_center_gameshare=0x7f02000a;
        /** <p>Maps to:</p>
          <ul>
            <li><code>@drawable/gc_center_help</code></li>
         </ul> 
         */
        public static final int gc_center_help=0x7f02000b;
        /** <p>Maps to:</p>
          <ul>
            <li><code>@drawable/gc_center_look</code></li>
         </ul> 
         */
        public static final int gc_center_look=0x7f02000c;
        /** <p>Maps to:</p>
          <ul>
            <li><code>@drawable/gc_center_online_service</code></li>
         </ul> 
         */
        public static final int gc_center_online_service=0x7f02000d;
        /** <p>Maps to:</p>
          <ul>
            <li><code>@drawable/gc_center_recharge</code></li>
         </ul> 
         */
        public static final int gc_center_recharge=0x7f02000e;
        /** <p>Maps to:</p>
          <ul>
            <li><code>@drawable/gc_center_safely</code></li>
         </ul> 
         */
        public static final int gc_center_safely=0x7f02000f;
        /** <p>Maps to:</p>
          <ul>
            <li><code>@drawable/gc_center_save</code></li>
         </ul> 
         */
        public static final int gc_center_save=0x7f020010;
        /** <p>Maps to:</p>
          <ul>
            <li><code>@drawable/gc_center_transaction_details</code></li>
         </ul> 
         */
        public static final int gc_center_transaction_details=0x7f020011;
        /** <p>Maps to:</p>
          <ul>
            <li><code>@drawable/gc_common_problem_search</code></li>
         </ul> 
         */
        public static final int gc_common_problem_search=0x7f020012;
        /** <p>Maps to:</p>
          <ul>
            <li><code>@drawable/gc_compact_logo</code></li>
         </ul> 
         */
        public static final int gc_compact_logo=0x7f020013;
        /** <p>Maps to:</p>
          <ul>
            <li><code>@drawable/gc_contract_press</code></li>
         </ul> 
         */
        public static final int gc_contract_press=0x7f020014;
        /** <p>Maps to:</p>
          <ul>
            <li><code>@drawable/gc_default_icon</code></li>
         </ul> 
         */
        public static final int gc_default_icon=0x7f020015;
        /** <p>Maps to:</p>
          <ul>
            <li><code>@drawable/gc_drag_hide</code></li>
         </ul> 
         */
        public static final int gc_drag_hide=0x7f020016;
        /** <p>Maps to:</p>
          <ul>
            <li><code>@drawable/gc_edit_del</code></li>
         </ul> 
         */
        public static final int gc_edit_del=0x7f020017;
        /** <p>Maps to:</p>
          <ul>
            <li><code>@drawable/gc_exit_share</code></li>
         </ul> 
         */
        public static final int gc_exit_share=0x7f020018;
        /** <p>Maps to:</p>
          <ul>
            <li><code>@drawable/gc_game_service_tel</code></li>
         </ul> 
         */
        public static final int gc_game_service_tel=0x7f020019;
        /** <p>Maps to:</p>
          <ul>
            <li><code>@drawable/gc_gamehall</code></li>
         </ul> 
         */
        public static final int gc_gamehall=0x7f02001a;
        /** <p>Maps to:</p>
          <ul>
            <li><code>@drawable/gc_icon</code></li>
         </ul> 
         */
        public static final int gc_icon=0x7f02001b;
        /** <p>Maps to:</p>
          <ul>
            <li><code>@drawable/gc_icon_extend</code></li>
         </ul> 
         */
        public static final int gc_icon_extend=0x7f02001c;
        /** <p>Maps to:</p>
          <ul>
            <li><code>@drawable/gc_icon_shrink</code></li>
         </ul> 
         */
        public static final int gc_icon_shrink=0x7f02001d;
        /** <p>Maps to:</p>
          <ul>
            <li><code>@drawable/gc_logo_cmcc</code></li>
         </ul> 
         */
        public static final int gc_logo_cmcc=0x7f02001e;
        /** <p>Maps to:</p>
          <ul>
            <li><code>@drawable/gc_more_game</code></li>
         </ul> 
         */
        public static final int gc_more_game=0x7f02001f;
        /** <p>Maps to:</p>
          <ul>
            <li><code>@drawable/gc_online_service_logo</code></li>
         </ul> 
         */
        public static final int gc_online_service_logo=0x7f020020;
        /** <p>Maps to:</p>
          <ul>
            <li><code>@drawable/gc_pay_checked</code></li>
         </ul> 
         */
        public static final int gc_pay_checked=0x7f020021;
        /** <p>Maps to:</p>
          <ul>
            <li><code>@drawable/gc_pay_unchecked</code></li>
         </ul> 
         */
        public static final int gc_pay_unchecked=0x7f020022;
        /** <p>Maps to:</p>
          <ul>
            <li><code>@drawable/gc_payment_icon</code></li>
         </ul> 
         */
        public static final int gc_payment_icon=0x7f020023;
        /** <p>Maps to:</p>
          <ul>
            <li><code>@drawable/gc_phonenumber_icon</code></li>
         </ul> 
         */
        public static final int gc_phonenumber_icon=0x7f020024;
        /** <p>Maps to:</p>
          <ul>
            <li><code>@drawable/gc_piccode</code></li>
         </ul> 
         */
        public static final int gc_piccode=0x7f020025;
        /** <p>Maps to:</p>
          <ul>
            <li><code>@drawable/gc_piccode_refresh</code></li>
         </ul> 
         */
        public static final int gc_piccode_refresh=0x7f020026;
        /** <p>Maps to:</p>
          <ul>
            <li><code>@drawable/gc_recharge_sale</code></li>
         </ul> 
         */
        public static final int gc_recharge_sale=0x7f020027;
        /** <p>Maps to:</p>
          <ul>
            <li><code>@drawable/gc_recommend_flow_one</code></li>
         </ul> 
         */
        public static final int gc_recommend_flow_one=0x7f020028;
        /** <p>Maps to:</p>
          <ul>
            <li><code>@drawable/gc_recommend_flow_third</code></li>
         </ul> 
         */
        public static final int gc_recommend_flow_third=0x7f020029;
        /** <p>Maps to:</p>
          <ul>
            <li><code>@drawable/gc_recommend_flow_two</code></li>
         </ul> 
         */
        public static final int gc_recommend_flow_two=0x7f02002a;
        /** <p>Maps to:</p>
          <ul>
            <li><code>@drawable/gc_recommend_hall</code></li>
         </ul> 
         */
        public static final int gc_recommend_hall=0x7f02002b;
        /** <p>Maps to:</p>
          <ul>
            <li><code>@drawable/gc_share_qq</code></li>
         </ul> 
         */
        public static final int gc_share_qq=0x7f02002c;
        /** <p>Maps to:</p>
          <ul>
            <li><code>@drawable/gc_share_sina</code></li>
         </ul> 
         */
        public static final int gc_share_sina=0x7f02002d;
        /** <p>Maps to:</p>
          <ul>
            <li><code>@drawable/gc_share_sms</code></li>
         </ul> 
         */
        public static final int gc_share_sms=0x7f02002e;
        /** <p>Maps to:</p>
          <ul>
            <li><code>@drawable/gc_share_weixin_timeline</code></li>
         </ul> 
         */
        public static final int gc_share_weixin_timeline=0x7f02002f;
        /** <p>Maps to:</p>
          <ul>
            <li><code>@drawable/gc_share_weixinfriend</code></li>
         </ul> 
         */
        public static final int gc_share_weixinfriend=0x7f020030;
        /** <p>Maps to:</p>
          <ul>
            <li><code>@drawable/gc_sound_off</code></li>
         </ul> 
         */
        public static final int gc_sound_off=0x7f020031;
        /** <p>Maps to:</p>
          <ul>
            <li><code>@drawable/gc_sound_on</code></li>
         </ul> 
         */
        public static final int gc_sound_on=0x7f020032;
        /** <p>Maps to:</p>
          <ul>
            <li><code>@drawable/gc_start_cmcc</code></li>
         </ul> 
         */
        public static final int gc_start_cmcc=0x7f020033;
        /** <p>Maps to:</p>
          <ul>
            <li><code>@drawable/gc_start_game</code></li>
         </ul> 
         */
        public static final int gc_start_game=0x7f020034;
        /** <p>Maps to:</p>
          <ul>
            <li><code>@drawable/gc_start_login</code></li>
         </ul> 
         */
        public static final int gc_start_login=0x7f020035;
        /** <p>Maps to:</p>
          <ul>
            <li><code>@drawable/gc_start_logo</code></li>
         </ul> 
         */
        public static final int gc_start_logo=0x7f020036;
        /** <p>Maps to:</p>
          <ul>
            <li><code>@drawable/gc_startview_bg_land</code></li>
         </ul> 
         */
        public static final int gc_startview_bg_land=0x7f020037;
        /** <p>Maps to:</p>
          <ul>
            <li><code>@drawable/gc_startview_bg_port</code></li>
         </ul> 
         */
        public static final int gc_startview_bg_port=0x7f020038;
        /** <p>Maps to:</p>
          <ul>
            <li><code>@drawable/gc_step_focused</code></li>
         </ul> 
         */
        public static final int gc_step_focused=0x7f020039;
        /** <p>Maps to:</p>
          <ul>
            <li><code>@drawable/gc_step_unfocus</code></li>
         </ul> 
         */
        public static final int gc_step_unfocus=0x7f02003a;
        /** <p>Maps to:</p>
          <ul>
            <li><code>@drawable/gc_title_arrow</code></li>
         </ul> 
         */
        public static final int gc_title_arrow=0x7f02003b;
        /** <p>Maps to:</p>
          <ul>
            <li><code>@drawable/gc_title_exit</code></li>
         </ul> 
         */
        public static final int gc_title_exit=0x7f02003c;
        /** <p>Maps to:</p>
          <ul>
            <li><code>@drawable/gc_title_logo</code></li>
         </ul> 
         */
        public static final int gc_title_logo=0x7f02003d;
        /** <p>Maps to:</p>
          <ul>
            <li><code>@drawable/gc_toast_tip_horizontal</code></li>
         </ul> 
         */
        public static final int gc_toast_tip_horizontal=0x7f02003e;
        /** <p>Maps to:</p>
          <ul>
            <li><code>@drawable/gc_toast_tip_vertical</code></li>
         </ul> 
         */
        public static final int gc_toast_tip_vertical=0x7f02003f;
        /** <p>Maps to:</p>
          <ul>
            <li><code>@drawable/gc_user_center</code></li>
         </ul> 
         */
        public static final int gc_user_center=0x7f020040;
        /** <p>Maps to:</p>
          <ul>
            <li><code>@drawable/gc_window</code></li>
         </ul> 
         */
        public static final int gc_window=0x7f020041;
        /** <p>Maps to:</p>
          <ul>
            <li><code>@drawable/icon</code></li>
         </ul> 
         */
        public static final int icon=0x7f020042;
        /** <p>Maps to:</p>
          <ul>
            <li><code>@drawable/opening_sound</code></li>
         </ul> 
         */
        public static final int opening_sound=0x7f020043;
        /** <p>Maps to:</p>
          <ul>
            <li><code>@drawable/round_corner</code></li>
         </ul> 
         */
        public static final int round_corner=0x7f020044;
        /** <p>Maps to:</p>
          <ul>
            <li><code>@drawable/tv_bg_selector</code></li>
         </ul> 
         */
        public static final int tv_bg_selector=0x7f020045;
    }

    public static final class id {
        /** <p>Maps to:</p>
          <ul>
            <li><code>@id/notification_img</code></li>
         </ul> 
         */
        public static final int notification_img=0x7f090000;
        /** <p>Maps to:</p>
          <ul>
            <li><code>@id/notification_content</code></li>
         </ul> 
         */
        public static final int notification_content=0x7f090001;
        /** <p>Maps to:</p>
          <ul>
            <li><code>@id/cancel</code></li>
         </ul> 
         */
        public static final int cancel=0x7f090002;
        /** <p>Maps to:</p>
          <ul>
            <li><code>@id/confirm</code></li>
         </ul> 
         */
        public static final int confirm=0x7f090003;
    }

    public static final class layout {
        /** <p>Maps to:</p>
          <ul>
            <li><code>@layout/notification_message_pic</code></li>
         </ul> 
         */
        public static final int notification_message_pic=0x7f030000;
        /** <p>Maps to:</p>
          <ul>
            <li><code>@layout/qs_activity_permission</code></li>
         </ul> 
         */
        public static final int qs_activity_permission=0x7f030001;
        /** <p>Maps to:</p>
          <ul>
            <li><code>@layout/qs_dialog_permission</code></li>
         </ul> 
         */
        public static final int qs_dialog_permission=0x7f030002;
    }

    public static final class raw {
        public static final int opening_sound=0x7f050000;
    }

    public static final class string {
        /** <p>Maps to:</p>
          <ul>
            <li><code>@string/app_name</code></li>
         </ul> 
         */
        public static final int app_name=0x7f060000;
        /** <p>Maps to:</p>
          <ul>
            <li><code>@string/qs_help</code></li>
         </ul> 
         */
        public static final int qs_help=0x7f060001;
        /** <p>Maps to:</p>
          <ul>
            <li><code>@string/qs_string_help_text</code></li>
         </ul> 
         */
        public static final int qs_string_help_text=0x7f060002;
        /** <p>Maps to:</p>
          <ul>
            <li><code>@string/qs_settings</code></li>
         </ul> 
         */
        public static final int qs_settings=0x7f060003;
        /** <p>Maps to:</p>
          <ul>
            <li><code>@string/qs_quit</code></li>
         </ul> 
         */
        public static final int qs_quit=0x7f060004;
        /** <p>Maps to:</p>
          <ul>
            <li><code>@string/g_class_name</code></li>
         </ul> 
         */
        public static final int g_class_name=0x7f060005;
    }

    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070001;
        public static final int Theme_PermissionTrans=0x7f070002;
        public static final int NormalDialogStyle=0x7f070003;
        public static final int normalDialogAnim=0x7f070004;
        public static final int CustomProgressDialog=0x7f070005;
        public static final int FullscreenTheme=0x7f070006;
        public static final int ButtonBarButton=0x7f070008;
        public static final int ButtonBar=0x7f070007;
        public static final int FullscreenActionBarStyle=0x7f070009;
    }

    public static final class styleable {
        /** Attributes that can be used with a ButtonBarContainerTheme.
           @see #ButtonBarContainerTheme_metaButtonBarButtonStyle
           @see #ButtonBarContainerTheme_metaButtonBarStyle
         */
        public static final int[] ButtonBarContainerTheme = {
            0x7f010000, 0x7f010001
        };
        /**
          <p>This symbol is the offset where the <code>{@link com.elletra.ms.mskk.R.attr#metaButtonBarButtonStyle}</code>
          attribute's value can be found in the {@link #ButtonBarContainerTheme} array.


          @attr name com.elletra.ms.mskk:metaButtonBarButtonStyle
        */
        public static final int ButtonBarContainerTheme_metaButtonBarButtonStyle = 1;
        /**
          <p>This symbol is the offset where the <code>{@link com.elletra.ms.mskk.R.attr#metaButtonBarStyle}</code>
          attribute's value can be found in the {@link #ButtonBarContainerTheme} array.


          @attr name com.elletra.ms.mskk:metaButtonBarStyle
        */
        public static final int ButtonBarContainerTheme_metaButtonBarStyle = 0;
    }
}
