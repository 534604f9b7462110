/*
 * Generic RecyclerView adapter backed by mList, drawing rows through data binding. A subclass
 * supplies getLayoutId, inflated per holder in onCreateViewHolder, and onBindItem, called from
 * onBindViewHolder with the binding fetched back from the row view. Every list change calls
 * notifyDataSetChanged, so all rows rebind; mPos holds an optional selected index.
 */
package com.melvinix.baselibs.mcl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsAdapter<T, VDB extends ViewDataBinding> extends RecyclerView.Adapter {


    protected abstract int getLayoutId();

    protected abstract void onBindItem(VDB binding, T item, int position);

    /**
     * Overwritten on every create and bind, so it refers to whichever row was handled last.
     */
    public VDB mBinding;
    public Context mContext;
    private int layoutId;
    public List<T> mList = new ArrayList<>();

    /**
     * 增加item点击事件
     */
    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.onItemClickListener = listener;
    }

    private OnItemClickListener<T> onItemClickListener;

    public List<T> getList() {
        return mList;
    }

    public void setList(List<T> mList) {
        // Appends to the existing items rather than replacing them; a null list changes nothing.
        if (mList == null) return;
        for (T t : mList) {
            this.mList.add(t);
        }
        this.notifyDataSetChanged();
    }

    /**
     * Replaces the contents: existing items are cleared before the new ones are copied in; null is
     * ignored.
     */
    public void addData(List<T> mList){
        if (mList == null) return;
        if (this.mList.size()>0) this.mList.clear();
        this.mList.addAll(mList);
        this.notifyDataSetChanged();
    }

    public void remove() {
        mList.clear();
        this.notifyDataSetChanged();
    }

    public void removeItem(int pos){
        // Throws IndexOutOfBoundsException when pos is outside 0 to size minus 1.
        this.mList.remove(pos);
        notifyItemChanged(pos);
        notifyDataSetChanged();
    }



    /**
     * -1 means no row is selected.
     */
    protected int mPos = -1;

    //设置选择列表的选中位置
    public void setCurrentPos(int position) {
        this.mPos = position;
        notifyDataSetChanged();
    }

    public T getCurrentData(){
        // Requires mPos to be a valid index set through setCurrentPos; at -1 the get throws.
        return mList.get(mPos);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mContext == null) {
            mContext = parent.getContext();
        }
        //渲染视图
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                getLayoutId(),
                parent,
                false);
        return new AbsViewHolder(mBinding.getRoot());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        mBinding = DataBindingUtil.getBinding(holder.itemView);
        final int adapterPosition = holder.getAdapterPosition();
        onBindItem(mBinding, mList.get(adapterPosition), adapterPosition);
        if (mBinding != null) {
            mBinding.executePendingBindings();
        }
        // Reads the item at click time, using the position captured during this bind.
        holder.itemView.setOnClickListener(v -> {
              if (onItemClickListener != null) {
                  onItemClickListener.onClickItem(mList.get(adapterPosition), adapterPosition);
              }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class AbsViewHolder extends RecyclerView.ViewHolder{
        AbsViewHolder(View view){
            super(view);
        }
    }

}
