package com.peldedor.loadhelplib;

public final class R {
    public static final class styleable {
        public static final int GifTextureView_gifSource = 0;
        public static final int GifTextureView_isOpaque = 1;
        public static final int GifView_freezesAnimation = 0;
        public static final int[] GifTextureView = {2130772389, 2130772390};
        public static final int[] GifView = {2130772391};
    }

    public static final class string {
        public static final int app_name = 2131296654;
    }

    public static final class layout {
        public static final int load_big_logo_empty = 2130969068;
        public static final int load_empty = 2130969069;
        public static final int load_error = 2130969070;
        public static final int load_ing = 2130969071;
        public static final int load_specific_empty = 2130969072;
        public static final int load_specific_empty2 = 2130969073;
        public static final int load_top_empty = 2130969074;
    }

    public static final class id {
        public static final int mIvAnim = 2131756771;
        public static final int mIvShowPic = 2131756768;
        public static final int mTvBtn = 2131756770;
        public static final int mTvTip = 2131756769;
    }

    public static final class drawable {
        public static final int load_error = 2130838069;
        public static final int load_net_error = 2130838070;
        public static final int load_no_data = 2130838071;
        public static final int loading = 2130838072;
        public static final int loading01 = 2130838073;
        public static final int loading02 = 2130838074;
        public static final int loading03 = 2130838075;
        public static final int loading04 = 2130838076;
        public static final int loading05 = 2130838077;
        public static final int loading06 = 2130838078;
        public static final int loading07 = 2130838079;
        public static final int loading08 = 2130838080;
        public static final int loading09 = 2130838081;
        public static final int loading10 = 2130838083;
        public static final int loading_animation = 2130838086;
        public static final int selector_tv_btn = 2130838134;
        public static final int shape_corner_gray = 2130838143;
        public static final int shape_corner_green = 2130838144;
    }

    public static final class attr {
        public static final int freezesAnimation = 2130772391;
        public static final int gifSource = 2130772389;
        public static final int isOpaque = 2130772390;
    }
}
