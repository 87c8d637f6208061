package com.qualedex.component.widget.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list: the subclass gives the row layout and binds one item; clicks on
 * a row or on a child bound through bindItemChildClickListener report the item's data position.
 */
public abstract class RecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {

    protected Context mContext;
    protected List<T> mDataList = new ArrayList<>();
    protected OnItemClickListener mOnItemClickListener;
    protected OnItemChildClickListener mChildClickListener;
    protected OnItemLongClickListener mOnItemLongClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(View view, int position);
    }

    public RecyclerViewAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * The items are copied into the adapter's own list.
     */
    public RecyclerViewAdapter(Context context, List<T> dataList) {
        this.mContext = context;
        if (dataList != null) {
            mDataList.addAll(dataList);
        }
    }

    /**
     * Layout of a data row, inflated by getItemView.
     */
    protected abstract int onBindItemViewResId();

    protected abstract void onBindItemViewData(RecyclerViewHolder holder, T item);

    /**
     * Builds a data row's view; by default inflates onBindItemViewResId().
     */
    protected View getItemView(int viewType, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(onBindItemViewResId(), parent, false);
    }

    /**
     * Reports a click on the row as an item click (and a long press as an item long click when
     * that listener is set).
     */
    protected void bindItemViewClickListener(View view, final RecyclerViewHolder holder) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, holder.getDataPosition());
                }
            }
        });
        if (mOnItemLongClickListener != null) {
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return mOnItemLongClickListener.onItemLongClick(v, holder.getDataPosition());
                }
            });
        }
    }

    /**
     * Reports a click on view, a child of the row, as an item child click.
     */
    protected void bindItemChildClickListener(View view, final RecyclerViewHolder holder) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mChildClickListener != null) {
                    mChildClickListener.onItemChildClick(v, holder.getDataPosition());
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getItemView(viewType, parent);
        RecyclerViewHolder holder = new RecyclerViewHolder(parent.getContext(), view);
        bindItemViewClickListener(view, holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        holder.setDataPosition(position);
        onBindItemViewData(holder, getItem(position));
    }

    @Override
    public int getItemCount() {
        return getDataCount();
    }

    public int getDataCount() {
        return mDataList.size();
    }

    public T getItem(int position) {
        return mDataList.get(position);
    }

    public List<T> getList() {
        return mDataList;
    }

    /**
     * Replaces the items (null counts as none) and refreshes.
     */
    public void setList(List<T> list) {
        if (list == mDataList) {
            notifyDataSetChanged();
            return;
        }
        mDataList.clear();
        if (list != null) {
            mDataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void addList(List<T> list) {
        if (list != null) {
            mDataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void addItem(T item) {
        mDataList.add(item);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        this.mChildClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.mOnItemLongClickListener = listener;
    }
}
