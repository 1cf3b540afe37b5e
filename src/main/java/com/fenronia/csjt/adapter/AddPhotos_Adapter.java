/*
 * Feeds a photo grid from a list of image paths or URLs plus one trailing cell that shows an
 * add-photo icon; getCount and getView share the rule that the position equal to the list size is
 * that cell.
 */
package com.fenronia.csjt.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.SampleApplicationLike;

import java.util.ArrayList;

public class AddPhotos_Adapter extends BaseAdapter {

    Context context;
    ArrayList<String> imags;

    public AddPhotos_Adapter(Context context, ArrayList imags) {
        this.context = context;
        this.imags = imags;
    }

    @Override
    public int getCount() {
        // Three photos give four cells, and position 3 is the add icon.
        return imags.size()+1;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A fresh view is inflated for every position, and the recycled view passed in is ignored.
        View v = View.inflate(context, R.layout.item_addphoto_gv, null);
        ImageView iv = v.findViewById(R.id.iv);
        iv.setScaleType(ImageView.ScaleType.CENTER);
        if (position == imags.size()){
            iv.setBackgroundResource(R.mipmap.ic_addimags);
        }else {
            String url = imags.get(position);
            if(url.substring(0, 4).equals("http")){
                SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(url, iv, SampleApplicationLike.getApplicationLike().getOptions());
            }else {
                SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage("file://"+ url, iv, SampleApplicationLike.getApplicationLike().getOptions());
            }
        }

        return v;
    }

    /**
     * Swaps the list reference only; nothing here refreshes the grid.
     */
    public void addImags(ArrayList imags) {
        this.imags = imags;
    }
}
