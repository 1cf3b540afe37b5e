/*
 * Backs an image grid with a list of path strings, inflating a cell for each position and loading
 * its picture through the application's shared image loader and display options. Entries that
 * start with "http" load as URLs, and every other entry is treated as a local file path.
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

public class SeeResult_Adapter extends BaseAdapter {
    Context context;
    /**
     * Paths or URLs, one per cell; the constructor takes a raw ArrayList, so the list is assumed
     * to hold only strings.
     */
    ArrayList<String> imags;

    public SeeResult_Adapter(Context context, ArrayList imags) {
        this.context = context;
        this.imags = imags;

    }
    @Override
    public int getCount() {
        return imags.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the path at that position.
        return position;
    }

    @Override
    public long getItemId(int id) {
        return id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is inflated on every call; convertView is never reused.
        View v = View.inflate(context, R.layout.item_addphoto_gv, null);
        ImageView iv = v.findViewById(R.id.iv);
        iv.setScaleType(ImageView.ScaleType.CENTER);
        // A position equal to the list size gets the add-image background instead of a loaded
        // picture.
        if (position == imags.size()) {
            iv.setBackgroundResource(R.mipmap.ic_addimags);
        } else {
            // Each entry must be at least four characters long, or substring(0,4) throws.
            String url = imags.get(position);
            // 网络图片直接加载,否则按本地文件路径加载
            if (url.substring(0,4).equals("http")){
                SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(url, iv,
                        SampleApplicationLike.getApplicationLike().getOptions());
            }else {
                SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage("file://"+(imags.get(position)), iv,
                        SampleApplicationLike.getApplicationLike().getOptions());
            }
        }
        return v;
    }


    public void addImags(ArrayList imags) {
        // Only swaps the list reference; nothing here calls notifyDataSetChanged.
        this.imags = imags;
    }
}
