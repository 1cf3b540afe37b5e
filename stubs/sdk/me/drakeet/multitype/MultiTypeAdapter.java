// Stand-in for MultiType's MultiTypeAdapter: a RecyclerView.Adapter over a list of mixed objects,
// one view type per registered item class, each row made and bound by that class's
// ItemViewBinder.
package me.drakeet.multitype;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<Class<?>> mClasses = new ArrayList<>();
    private final List<ItemViewBinder<?, ?>> mBinders = new ArrayList<>();
    private List<?> mItems = new ArrayList<>();

    public <T> void register(Class<? extends T> clazz, ItemViewBinder<T, ?> binder) {
        mClasses.add(clazz);
        mBinders.add(binder);
    }

    public void setItems(List<?> items) {
        this.mItems = items;
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mClasses.indexOf(mItems.get(position).getClass());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return mBinders.get(viewType).onCreateViewHolder(LayoutInflater.from(parent.getContext()), parent);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewBinder<Object, RecyclerView.ViewHolder> binder =
                (ItemViewBinder<Object, RecyclerView.ViewHolder>) mBinders.get(getItemViewType(position));
        binder.onBindViewHolder(holder, mItems.get(position));
    }
}
