/*
 * Backs a grid of picked pictures made of path or URL strings, plus a trailing "add picture" cell.
 * The cell is represented by a sentinel string kept in the same list. Every add or remove runs
 * checkItemsRule, which adds or drops the sentinel according to MAX_ITEM_COUNT. Tapping the
 * sentinel asks the hosting activity to pick as many pictures as there are free slots. Tapping a
 * picture opens a viewer with the sentinel-free list. The delete icon removes that entry.
 */
package com.fenronia.csjt.widget.dragpictures.gallery;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.project.PictureReference_Activity;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.module.copyright.CopyRightActivity;
import com.fenronia.csjt.module.demand.signUpDemand.SignUpDemandActivity;
import com.fenronia.csjt.utils.DimenUtil;
import com.fenronia.csjt.widget.dragpictures.helper.ItemTouchHelperViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 拖拽实体图片适配器
 */
public class DragGalleryAdapter extends RecyclerView.Adapter<DragGalleryAdapter.ItemViewHolder> {

    /**
     * The field is static, so setMaxItemCount changes the limit for every adapter instance at
     * once.
     */
    public static int MAX_ITEM_COUNT = 9;
    /**
     * Sentinel value marking the "add picture" cell. The get*Data methods strip it before handing
     * the list out.
     */
    private final String ADD_PIC_PLACE_HOLDER = "ADD_PIC_PLACE_HOLDER";

    private Context mContext;
    private final List<String> mItems = new ArrayList<>();//拖拽模型列表（路径是实体对应的图片路径）
    private OnDeleteListener mOnDeleteListener;

    public DragGalleryAdapter(Context context) {
        mContext = context;
        mItems.add(ADD_PIC_PLACE_HOLDER);
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {
        public final ActionImageView actionImageView;
        public ItemViewHolder(View itemView) {
            super(itemView);
            actionImageView = itemView.findViewById(R.id.aiv_pic);
            ViewGroup.LayoutParams params = actionImageView.getLayoutParams();
            // The width fits four cells per row after subtracting two 11 dp edges and three 14 dp
            // gaps, all converted with dip2px. Height copies width, so the cells are square.
            params.width = (DimenUtil.getScreenWidth()- DimenUtil.dip2px(11 * 2) - DimenUtil.dip2px(7 * 2) * 3) / 4;
            params.height = params.width;
        }

        @Override
        public void onItemSelected() {
            //TODO 开始滑动回调
        }

        @Override
        public void onItemClear() {
            //TODO 结束滑动回调
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_drag_gallery, parent, false);
        return new ItemViewHolder(view);
    }

    private float publish_img_width = 69;

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        boolean isAddPic = isItemForAddPic(mItems, position);
        // Only real pictures get a delete icon; the add cell hides it.
        holder.actionImageView.getActionView().setVisibility(isAddPic ? View.GONE : View.VISIBLE);
        if (isAddPic) {
            holder.actionImageView.getContentView().setImageResource(R.mipmap.ic_publish_add);
            holder.actionImageView.getContentView().setOnClickListener(new OnAddPicClickListener());
            holder.actionImageView.getContentView().setOnTouchListener(null);
        } else {
            String url = mItems.get(position);
            if(url.length() >= 4 && url.substring(0, 4).equals("http"))
                SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(url, holder.actionImageView.getContentView(),SampleApplicationLike.getApplicationLike().getOptions());
            else
                SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage("file://"+url, holder.actionImageView.getContentView(),SampleApplicationLike.getApplicationLike().getOptions());
            holder.actionImageView.getContentView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The viewer receives the tapped position together with the list without the
                    // sentinel. Since the sentinel is always last, positions line up.
                    mContext.startActivity(new Intent(mContext, PictureReference_Activity.class)
                    .putExtra("position", position)
                    .putStringArrayListExtra("pictureReference", getParcelData()));
                }
            });
            holder.actionImageView.getActionView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    removeItem(position);
                }
            });
        }
    }

    /**
     * Returns the live list, sentinel included; changes made through it bypass checkItemsRule and
     * notifications.
     */
    public List<String> getData() {
        return mItems;
    }

    public List<String> getPureData() {
        List<String> list = new ArrayList<>();
        list.addAll(mItems);
        // The copy loses only one sentinel occurrence, which is enough because the rules keep at
        // most one.
        if (list.contains(ADD_PIC_PLACE_HOLDER)) {
            list.remove(ADD_PIC_PLACE_HOLDER);
        }
        return list;
    }

    public ArrayList<String> getParcelData() {
        ArrayList<String> list = new ArrayList<>();
        list.addAll(mItems);
        if (list.contains(ADD_PIC_PLACE_HOLDER)) {
            list.remove(ADD_PIC_PLACE_HOLDER);
        }
        return list;
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * 删除指定照片
     * @param position
     */
    public void removeItem(int position) {
        // Removing from a full grid brings the sentinel back. For example, with MAX_ITEM_COUNT 9,
        // nine pictures drop to eight, and the size check re-adds the add cell.
        mItems.remove(position);
        checkItemsRule(mItems);
        notifyDataSetChanged();
    }

    /**
     * 添加单条数据
     * @param item
     */
    public void addItem(String item) {
        // New items go just before the sentinel so it stays last. When there is no sentinel,
        // meaning the grid is full, the item is not added.
        if (mItems.contains(ADD_PIC_PLACE_HOLDER)) {
            mItems.add(mItems.size() - 1, item);
        }
        checkItemsRule(mItems);
        notifyDataSetChanged();
    }

    /**
     * 添加多条数据
     * @param items 路径！！！
     */
    public void addItems(List<String> items) {
        // The sentinel is taken out, the new paths are appended, and the sentinel goes back at the
        // end. checkItemsRule then only decides whether the sentinel stays; it does not cut the
        // list down.
        if (mItems.contains(ADD_PIC_PLACE_HOLDER)) {
            mItems.remove(ADD_PIC_PLACE_HOLDER);
            mItems.addAll(items);
            mItems.add(ADD_PIC_PLACE_HOLDER);
        }
        checkItemsRule(mItems);
        notifyDataSetChanged();
    }

    /**
     * 检查添加一个添加按钮item的规则
     * @param items
     */
    private void checkItemsRule(List<String> items) {
        // For example, with a limit of 9, eight pictures plus the sentinel make nine entries and
        // the sentinel stays. Adding a ninth picture makes ten entries, so the sentinel is
        // dropped, leaving exactly nine pictures.
        if (items.size() < MAX_ITEM_COUNT && !items.contains(ADD_PIC_PLACE_HOLDER)) {
            items.add(ADD_PIC_PLACE_HOLDER);
        }else if(items.size() > MAX_ITEM_COUNT && items.contains(ADD_PIC_PLACE_HOLDER)) {
            items.remove(ADD_PIC_PLACE_HOLDER);
        }
    }

    public int getPureCount() {
        if (mItems == null || mItems.isEmpty()) {
            return 0;
        } else if (mItems.contains(ADD_PIC_PLACE_HOLDER)) {
            // The sentinel is subtracted so only real pictures are counted.
            return mItems.size() - 1;
        }
        return mItems.size();
    }

    /**
     * 判断指定位置条目是否为增加条目
     *
     * @param items
     * @param positon
     * @return
     */
    private boolean isItemForAddPic(List<String> items, int positon) {
        // Out-of-range positions and an empty or null list count as not-the-add-cell instead of
        // throwing.
        return items == null || items.isEmpty() || items.size() <= positon ? false : TextUtils.equals(items.get(positon), ADD_PIC_PLACE_HOLDER);
    }

    /**
     * 替换指定条目数据
     * @param position
     * @param path
     */
    public void relpaceItem(int position, String path) {
        // Only the one cell is refreshed, and the sentinel rules are not re-checked.
        mItems.set(position, path);
        notifyItemChanged(position);
    }

    public void setMaxItemCount(int count) {
        MAX_ITEM_COUNT = count;
    }

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        mOnDeleteListener = onDeleteListener;
    }

    public interface OnDeleteListener {
        //TODO 暂时无需考虑其作用，纯粹是回调，可以接收可以不接收，这里也没对其进行调用
        void onDelete(int position, int total);
    }

    private class OnAddPicClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // The remaining capacity, MAX_ITEM_COUNT minus the real picture count, is passed to
            // one of two known activities. In any other host context the tap does nothing.
            if (mContext instanceof SignUpDemandActivity) {
                ((SignUpDemandActivity) mContext).choosePictures(MAX_ITEM_COUNT - getPureCount());
            } else if (mContext instanceof CopyRightActivity) {     /**申请版权的activity*/
                ((CopyRightActivity) mContext).choosePictures(MAX_ITEM_COUNT - getPureCount());
            }
        }
    }
}
