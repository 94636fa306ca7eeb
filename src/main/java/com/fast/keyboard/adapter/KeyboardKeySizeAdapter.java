/*
 * Binds the key size list. Each row shows a preset's image and name, plus an icon that marks
 * whether the preset's id equals the stored KEYBOARD_SIZE_KEY. Tapping a row notifies
 * MyApplication's registered listener, saves the id, passes it to
 * MyApplication.onUpdateKeyboardSize, marks the row as applied and rebinds the other rows so they
 * read the stored id again.
 */
package com.fast.keyboard.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fast.keyboard.MyApplication;
import com.fast.keyboard.R;
import com.fast.keyboard.utils.Constants;
import com.fast.keyboard.utils.PreferenceUtils;
import com.fast.keyboard.utils.ResizingIDAndImages;

import java.util.ArrayList;

/**
 * Key size presets. The chosen preset's id is saved under KEYBOARD_SIZE_KEY (1 when none is
 * stored).
 */
public class KeyboardKeySizeAdapter extends RecyclerView.Adapter<KeyboardKeySizeAdapter.MyViewHolder> {

    private final ArrayList<ResizingIDAndImages> mDataset;
    private final Activity mContext;

    public KeyboardKeySizeAdapter(Activity context, ArrayList<ResizingIDAndImages> dataset) {
        mDataset = dataset;
        mContext = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_keyboard_size, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        ResizingIDAndImages size = mDataset.get(position);
        holder.mItemView.setImageResource(size.getImage());
        holder.mItemTextView.setText(size.getName());
        // Read on each bind rather than cached, so rows rebound after a tap see the new id. With
        // nothing stored, the default of 1 makes the preset whose id is 1 show as applied.
        int keyboardSize = PreferenceUtils.getInstance(mContext).getIntValue(Constants.KEYBOARD_SIZE_KEY, 1);
        holder.msizeStatus.setImageResource(keyboardSize == size.getId()
                ? R.drawable.resource_applied_icon : R.drawable.resource_apply_icon);

        holder.itemView.setOnClickListener(view -> {
            MyApplication myApplication = (MyApplication) mContext.getApplicationContext();
            myApplication.invokeOnItemRecyclerViewClick(position);
            // Saved before the rebinds below are queued, so the other rows read the new id and
            // switch to the apply icon. For example, tapping the preset with id 3 leaves only that
            // row marked as applied.
            PreferenceUtils.getInstance(mContext).setValue(Constants.KEYBOARD_SIZE_KEY, size.getId());
            myApplication.onUpdateKeyboardSize(size.getId(), true);
            holder.msizeStatus.setImageResource(R.drawable.resource_applied_icon);
            for (int i = 0; i < mDataset.size(); i++) {
                if (i != position) {
                    notifyItemChanged(i);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView mItemView, msizeStatus;
        TextView mItemTextView;

        MyViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView.findViewById(R.id.item_image_keyboard_resize);
            mItemTextView = itemView.findViewById(R.id.item_text);
            msizeStatus = itemView.findViewById(R.id.imgBtnKeySize);
        }
    }
}
