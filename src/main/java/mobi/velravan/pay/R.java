package mobi.velravan.pay;

public final class R {
    public static final class anim {
        public static final int normal_dialog_enter = 2130968576;
        public static final int normal_dialog_exit = 2130968577;
    }

    public static final class drawable {
        public static final int round_corner = 2130837572;
        public static final int tv_bg_selector = 2130837573;
    }

    public static final class id {
        public static final int cancel = 2131296258;
        public static final int confirm = 2131296259;
    }

    public static final class layout {
        public static final int qs_activity_permission = 2130903041;
        public static final int qs_dialog_permission = 2130903042;
    }

    public static final class string {
        public static final int app_name = 2131099648;
        public static final int qs_help = 2131099649;
        public static final int qs_quit = 2131099652;
        public static final int qs_settings = 2131099651;
        public static final int qs_string_help_text = 2131099650;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131165184;
        public static final int AppTheme = 2131165185;
        public static final int CustomProgressDialog = 2131165189;
        public static final int NormalDialogStyle = 2131165187;
        public static final int Theme_PermissionTrans = 2131165186;
        public static final int normalDialogAnim = 2131165188;
    }
}
