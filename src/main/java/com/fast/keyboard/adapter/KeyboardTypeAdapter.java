/*
 * Lists the available keyboard layouts and lets the user pick one, marking as applied the layout
 * whose tag matches the stored keyboard_type preference. A tap saves the row's tag to that
 * preference, asks MyApplication to rebuild the keyboard at the stored size, shows the applied
 * icon on the tapped row and rebinds the others so they re-read the preference. Before saving, a
 * tap either opens HomeActivity and finishes the current Activity or, when the intial flag is
 * unset, toggles the soft keyboard.
 */
package com.fast.keyboard.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.fast.keyboard.HomeActivity;
import com.fast.keyboard.MyApplication;
import com.fast.keyboard.R;
import com.fast.keyboard.utils.Constants;
import com.fast.keyboard.utils.KeyboardTypeModel;
import com.fast.keyboard.utils.PreferenceUtils;

import java.util.ArrayList;

public class KeyboardTypeAdapter extends RecyclerView.Adapter<KeyboardTypeAdapter.MyViewHolder> {

    private ArrayList<KeyboardTypeModel> mDataset;
    private  final Activity mContext;
    /**
     * Fetched once in the constructor from the Activity and reused for every tap.
     */
    private InputMethodManager imm = null;


    public KeyboardTypeAdapter(Activity context,ArrayList<KeyboardTypeModel> dataset) {
        mDataset=dataset;
        mContext=context;
        imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_keyboard_type,parent,false);
        return new MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.mItemView.setImageResource(mDataset.get(position).getImageID());
        holder.txtLayout.setText(mDataset.get(position).getTypeName());
        // Read on every bind, falling back to nepali_default when nothing is stored; the
        // comparison ignores case, so a stored NEPALI_DEFAULT still marks a row tagged
        // nepali_default.
        String keyboardType = PreferenceUtils.getInstance(mContext).getStringValue("keyboard_type", "nepali_default");
            if(keyboardType.equalsIgnoreCase(mDataset.get(position).getTag()))
            {
                holder.mTypeStatus.setImageResource(R.drawable.resource_applied_icon);

            }
            else
            {

                holder.mTypeStatus.setImageResource(R.drawable.resource_apply_icon);
            }


        holder.cardView.setOnClickListener(view -> {

            // finish() does not stop this handler, so the preference write and keyboard refresh
            // below still run after HomeActivity is started.
            if(PreferenceUtils.getInstance(mContext).getBooleanValue("intial", false)){
                mContext.startActivity(new Intent(mContext, HomeActivity.class));
                mContext.finish();

            }else{
                // SHOW_FORCED with HIDE_IMPLICIT_ONLY flips the soft keyboard between shown and
                // hidden.
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);

            }

            PreferenceUtils.getInstance(mContext).setValue("keyboard_type",mDataset.get(position).getTag());
            // The stored keyboard size, default 1, is passed along with false; any exception from
            // the refresh is ignored, so the new type stays saved even if the keyboard is not
            // rebuilt.
            try {
                ((MyApplication)mContext.getApplicationContext()).onUpdateKeyboardSize(PreferenceUtils.getInstance(mContext).getIntValue(Constants.KEYBOARD_SIZE_KEY, 1), false);
            } catch (Exception e) {
            }

            // The tapped row is updated directly rather than notified; the loop rebinds every
            // other row, and those whose tag differs from the saved one then get the apply icon.
            holder.mTypeStatus.setImageResource(R.drawable.resource_applied_icon);
            for(int i=0;i<mDataset.size();i++)
            {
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


    /**
     * Holds one item_keyboard_type row; taps are taken on the CardView, not on itemView.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView mItemView,mTypeStatus;
        TextView txtLayout;
        CardView cardView;

        MyViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView.findViewById(R.id.keyboard_type_image);
            mTypeStatus = itemView.findViewById(R.id.imgBtnKeyboardType);
            txtLayout= itemView.findViewById(R.id.keyboard_type_text);
            cardView=itemView.findViewById(R.id.KeyboardTypeCardView);

        }
    }
}
