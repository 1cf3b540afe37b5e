/*
 * Shows a grid of reference-image thumbnails, loading each one through the application's shared
 * image loader from either a web URL or a local file path.
 */
package com.fenronia.csjt.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.DemandDetail_Bean;

import java.util.List;

public class DemandDetail_gv_Adapter2 extends BaseAdapter {

    Context context;
    List<DemandDetail_Bean.RsBean.ReferImgBean> referImg;

    public DemandDetail_gv_Adapter2(Context context, List<DemandDetail_Bean.RsBean.ReferImgBean> referImg) {
        this.context = context;
        this.referImg = referImg;
    }

    @Override
    public int getCount() {
        return referImg.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // Every call inflates a new cell and ignores the recycled view, so nothing from an earlier
        // position carries over.
        View v = View.inflate(context, R.layout.item_demanddetail_gv, null);
        ImageView iv = v.findViewById(R.id.image);
        if(position == referImg.size()){
            iv.setBackgroundResource(R.mipmap.ic_addimags);
        }
        else{
            DemandDetail_Bean.RsBean.ReferImgBean referImgBean = referImg.get(position);
            if(referImgBean.getThumbnailImgUrl().length()>4 && referImgBean.getThumbnailImgUrl().substring(0,4).equals("http")){
                SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(referImgBean.getThumbnailImgUrl(), iv, SampleApplicationLike.getApplicationLike().getOptions());
            }
            else{
                SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage("file://"+referImgBean.getThumbnailImgUrl(), iv, SampleApplicationLike.getApplicationLike().getOptions());
            }
        }
        return v;
    }

    /**
     * Replaces the list reference only; the grid shows the new list on its next redraw.
     */
    public void addImags(List<DemandDetail_Bean.RsBean.ReferImgBean> referImg) {
        this.referImg = referImg;
    }
}
