package android.support.a;

public final class R {

    public static final class id {
        public static final int action_container = 0x7f090021;
        public static final int action_divider = 0x7f090023;
        public static final int action_image = 0x7f090025;
        public static final int action_text = 0x7f09002f;
        public static final int actions = 0x7f090032;
        public static final int async = 0x7f090057;
        public static final int blocking = 0x7f09006b;
        public static final int chronometer = 0x7f0900ce;
        public static final int forever = 0x7f0901fe;
        public static final int icon = 0x7f090269;
        public static final int icon_group = 0x7f09026a;
        public static final int info = 0x7f090296;
        public static final int italic = 0x7f0902b1;
        public static final int line1 = 0x7f0902d5;
        public static final int line3 = 0x7f0902d6;
        public static final int normal = 0x7f09036a;
        public static final int notification_background = 0x7f09036b;
        public static final int notification_main_column = 0x7f09036c;
        public static final int notification_main_column_container = 0x7f09036d;
        public static final int right_icon = 0x7f090432;
        public static final int right_side = 0x7f090433;
        public static final int tag_transition_group = 0x7f0904d3;
        public static final int text = 0x7f0904e2;
        public static final int text2 = 0x7f0904e4;
        public static final int time = 0x7f090510;
        public static final int title = 0x7f090512;
    }

    public static final class styleable {
        public static final int[] FontFamily = {
                2130968788, 2130968789, 2130968790, 2130968791,
                2130968792, 2130968793
        };
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;

        public static final int[] FontFamilyFont = {
                16844082, 16844083, 16844095,
                2130968786, 2130968794, 2130968795
        };
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_font = 3;
        public static final int FontFamilyFont_fontStyle = 4;
        public static final int FontFamilyFont_fontWeight = 5;

    }
}
