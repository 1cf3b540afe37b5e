/*
 * A single-choice list of strings that highlights the entry at selectPosition. A tap records the
 * tapped index and reports the TextView and position to an optional listener.
 */
package com.fenronia.csjt.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenronia.csjt.R;

public class ProvinceList_Adapter extends BaseAdapter {


    Context context;
    String[] texts;
    OnTextItemClickListner onTextItemClickListner;
    /**
     * Starts at 0, so the first entry is highlighted before any tap.
     */
    int selectPosition=0;

    public ProvinceList_Adapter(Context context, String[] texts) {
        this.context = context;
        this.texts = texts;
    }

    @Override
    public int getCount() {
        return texts.length;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is ignored, so no view cache is
        // needed.
        convertView = View.inflate(context, R.layout.item_province_lv, null);
        final TextView tv_text= convertView.findViewById(R.id.tv_text);
        tv_text.setText(texts[position]);
        tv_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the selection index is stored. The highlight moves when getView runs again,
                // for example after notifyDataSetChanged.
                selectPosition=position;
                if (onTextItemClickListner != null)
                    onTextItemClickListner.click(tv_text, position);
            }
        });

        // The selected row gets a light grey background with blue text; the others get white with
        // dark grey text.
        if (position==selectPosition){
            tv_text.setBackgroundColor(Color.parseColor("#F5F5F5"));
            tv_text.setTextColor(Color.parseColor("#3BB0F8"));
        }else {
            tv_text.setBackgroundColor(Color.parseColor("#ffffff"));
            tv_text.setTextColor(Color.parseColor("#323232"));
        }


        return convertView;
    }


    /**
     * Replaces the string array but keeps selectPosition. If that index is past the new length, no
     * row is highlighted.
     */
    public  void addImags(String[] texts){
        this.texts=texts;
    }

    public void setOnTextItemClickListner(OnTextItemClickListner onTextItemClickListner) {
        this.onTextItemClickListner = onTextItemClickListner;
    }

    public interface OnTextItemClickListner {
        public void click(TextView textView, int position);
    }

}
