package com.example.loadmorelistview;

public final class R {
    public static final class drawable {
        public static final int lv_loading_progressbar=0x7f02024a;
        public static final int progressbar=0x7f02025c;
    }
    public static final class id {
        public static final int ll_xlistview_footer_progressbar=0x7f10074a;
        public static final int xlistview_footer_content=0x7f100749;
        public static final int xlistview_footer_hint_textview=0x7f10074b;
        public static final int xlistview_footer_progressbar=0x7f1006d3;
    }
    public static final class layout {
        public static final int xlistview_footer=0x7f040229;
    }
    public static final class string {
        public static final int app_name=0x7f09018e;
        public static final int xlistview_footer_hint_normal=0x7f09029d;
        public static final int xlistview_footer_hint_ready=0x7f09029e;
        public static final int xlistview_header_hint_loading=0x7f09029f;
        public static final int xlistview_header_hint_normal=0x7f0902a0;
        public static final int xlistview_header_hint_ready=0x7f0902a1;
        public static final int xlistview_header_last_time=0x7f0902a2;
    }
}
