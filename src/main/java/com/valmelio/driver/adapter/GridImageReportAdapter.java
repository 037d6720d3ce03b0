/*
 * Feeds a photo grid from a list of LocalMediaBean. Pictures fill positions 0 to size-1, and
 * unless onlyShow is set, one add cell follows while fewer than selectMax pictures are held.
 * getItemCount and getItemViewType both ask showAddCell, so the add cell is always the last
 * position. Clicks report the holder's current adapter position. The adapter never changes the
 * list itself, so removing and adding are left to the listeners.
 */
package com.valmelio.driver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.valmelio.driver.R;
import com.valmelio.driver.data.entity.LocalMediaBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A four-column photo grid: the pictures (each with a delete mark unless only shown), then an
 * "add" cell while fewer than selectMax pictures are there. The add cell calls
 * onAddPicClickListener; a picture calls OnItemClickListener; its delete mark OnReMoveListener.
 */
public class GridImageReportAdapter extends RecyclerView.Adapter<GridImageReportAdapter.ViewHolder> {
    private static final int TYPE_CAMERA = 1;
    private static final int TYPE_PICTURE = 2;

    private final Context context;
    private final int itemSize;
    private final onAddPicClickListener addPicClickListener;
    private final boolean onlyShow;
    private List<LocalMediaBean> list = new ArrayList<>();
    /**
     * With the default of 9, the add cell disappears once the ninth picture is in the list.
     */
    private int selectMax = 9;
    private int defaultSourceId = R.drawable.shape_base_add_pic;
    private OnItemClickListener onItemClickListener;
    private OnReMoveListener onReMoveListener;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public interface OnReMoveListener {
        void onReMove(int position, View v);
    }

    public GridImageReportAdapter(int screenWidth, Context context, onAddPicClickListener listener, boolean onlyShow) {
        this.context = context;
        // A quarter of the given width, so 1080 gives 270px; it is applied only as each cell's
        // height.
        this.itemSize = screenWidth / 4;
        this.addPicClickListener = listener;
        this.onlyShow = onlyShow;
    }

    public void setList(List<LocalMediaBean> list) {
        // Keeps the caller's list object and does not notify; the caller refreshes the grid after
        // setting or changing it.
        this.list = list == null ? new ArrayList<>() : list;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setDefaultSourceId(int defaultSourceId) {
        this.defaultSourceId = defaultSourceId;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnReMoveListener(OnReMoveListener listener) {
        this.onReMoveListener = listener;
    }

    private boolean showAddCell() {
        return !onlyShow && list.size() < selectMax;
    }

    @Override
    public int getItemCount() {
        // Example: 3 pictures with selectMax 9 give 4 cells; 9 pictures give 9 cells and no add
        // cell.
        return showAddCell() ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The add cell is position list.size(), right after the last picture.
        return showAddCell() && position == list.size() ? TYPE_CAMERA : TYPE_PICTURE;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_grid_image_report, parent, false);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Fixing the height to itemSize keeps every cell the same height whatever the picture's
        // shape.
        lp.height = itemSize;
        view.setLayoutParams(lp);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            holder.image.setImageResource(defaultSourceId);
            holder.delete.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(v -> {
                if (addPicClickListener != null) addPicClickListener.onAddPicClick();
            });
            return;
        }
        LocalMediaBean bean = list.get(position);
        // centerCrop fills the cell; loading into a reused ImageView replaces its earlier Glide
        // request.
        Glide.with(context).load(bean.getShowPicPath()).centerCrop().into(holder.image);
        holder.delete.setVisibility(onlyShow ? View.GONE : View.VISIBLE);
        holder.delete.setOnClickListener(v -> {
            // The position is read at click time, so after an earlier removal the listener gets
            // the current index. NO_POSITION, seen while the item is being removed or laid out, is
            // ignored.
            int index = holder.getAdapterPosition();
            if (index != RecyclerView.NO_POSITION && onReMoveListener != null) {
                onReMoveListener.onReMove(index, v);
            }
        });
        holder.itemView.setOnClickListener(v -> {
            int index = holder.getAdapterPosition();
            if (index != RecyclerView.NO_POSITION && onItemClickListener != null) {
                onItemClickListener.onItemClick(index, v);
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final ImageView delete;

        ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.iv_image);
            delete = view.findViewById(R.id.iv_delete);
        }
    }
}
