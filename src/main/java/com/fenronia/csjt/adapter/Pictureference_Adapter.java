/*
 * Pages through a list of image locations, one zoomable image view per page. Each page turns its
 * entry into a local file through Glide. It then works out a starting scale that fits the image to
 * the screen and passes both the file and the scale to the view. A tap on any image goes to one
 * optional listener. The inflated view itself is the page object, so isViewFromObject compares it
 * directly.
 */
package com.fenronia.csjt.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.fenronia.csjt.R;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import java.io.File;
import java.util.ArrayList;

/**
 * 图片预览的适配器
 */

public class Pictureference_Adapter extends PagerAdapter {

    private ArrayList<String> imags;
    private Context context;
    private ClickListner clickListner;

    public Pictureference_Adapter(Context context, ArrayList<String> imags) {
        this.context = context;
        this.imags = imags;

    }

    @Override
    public int getCount() {
        return imags.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = View.inflate(context, R.layout.item_picture_ference, null);
        final SubsamplingScaleImageView mIvPic = view.findViewById(R.id.image_view);
        mIvPic.setMinimumScaleType(1);
        mIvPic.setMinScale(1.0f);
        mIvPic.setMaxScale(5.0f);
        String orignUrl;
        if (imags.get(position).substring(0, 4).equals("http")) {
            orignUrl = imags.get(position);
        }else{
            orignUrl = "file://"+imags.get(position);
        }
        Glide.with(context)
                .load(orignUrl)
                .downloadOnly(new SimpleTarget<File>() {
                    @Override
                    public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {

                        float scale = getInitImageScale(resource.getAbsolutePath());
                        mIvPic.setImage(ImageSource.uri(Uri.fromFile(resource)), new ImageViewState(scale, new PointF(0, 0), -1));
                    }
                });

        mIvPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so one set after pages exist still works.
                if (clickListner != null) {
                    clickListner.click();
                }

            }
        });


        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public interface ClickListner {
        void click();
    }

    public void setClickListner(ClickListner clickListner) {
        this.clickListner = clickListner;
    }


    /**
     * Reads only the image bounds without decoding pixels; context must be an Activity for the
     * cast.
     */
    public float getInitImageScale(String imagePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        WindowManager wm = ((Activity) context).getWindowManager();
        int screenWidth = wm.getDefaultDisplay().getWidth();
        int screenHeight = wm.getDefaultDisplay().getHeight();
        int imageWidth = options.outWidth;
        int imageHeight = options.outHeight;
        float initScale = 1;
        // On a 1080x1920 screen, a 2160x1000 image is too wide only, giving 1080/2160 = 0.5; an
        // image that fits both ways stays at 1.
        if (imageWidth > screenWidth && imageHeight <= screenHeight) {
            initScale = screenWidth * 1.0f / imageWidth;
        }
        if (imageWidth <= screenWidth && imageHeight > screenHeight) {
            initScale = screenHeight * 1.0f / imageHeight;
        }
        if (imageWidth <= screenWidth && imageHeight <= screenHeight) {
            initScale = 1;
        }
        // If both sides are too big, the smaller ratio is used so the whole image fits: 3240x2880
        // gives 0.33 across and 0.67 down, so 0.33.
        if (imageWidth > screenWidth && imageHeight > screenHeight) {
            float initScaleX = screenWidth * 1.0f / imageWidth;
            float initScaleY = screenHeight * 1.0f / imageHeight;
            if (initScaleX > initScaleY) {
                initScale = initScaleY;
            } else {
                initScale = initScaleX;
            }
        }
        return initScale;
    }

}
