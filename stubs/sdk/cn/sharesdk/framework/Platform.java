// Stand-in for ShareSDK's Platform (with its nested ShareParams): a share target known by NAME.
// No platform client or share server exists here, so share() sends nothing and reports an error
// to the PlatformActionListener: nothing was shared.
package cn.sharesdk.framework;

public abstract class Platform {

    private static final int ACTION_SHARE = 9;

    public static final int SHARE_WEBPAGE = 4;
    public static final int SHARE_IMAGE = 2;

    private PlatformActionListener listener;

    public abstract String getName();

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams params) {
        if (listener != null) {
            listener.onError(this, ACTION_SHARE,
                    new IllegalStateException(getName() + " 客户端不可用，未分享"));
        }
    }

    public static class ShareParams {

        private String title;
        private String text;
        private String url;
        private String imageUrl;
        private int shareType;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }
    }
}
