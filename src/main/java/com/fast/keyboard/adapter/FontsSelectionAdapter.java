/*
 * Binds the font grid. A null list entry becomes an ad cell, filled by ThemeAdapter's native ad
 * loader; any other entry becomes a font cell with a preview, a name and an applied or apply icon,
 * chosen by comparing its path with the stored font_path. Tapping a font cell first notifies
 * MyApplication's registered listener. An empty-path font is then handed to
 * FontsSelectionActivity.fontsDefaultClick; any other font has its path saved, the keyboard
 * Typeface reloaded and every other cell rebound.
 */
package com.fast.keyboard.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fast.keyboard.FontsSelectionActivity;
import com.fast.keyboard.MyApplication;
import com.fast.keyboard.R;
import com.fast.keyboard.model.Fonts;
import com.fast.keyboard.utils.PreferenceUtils;

import java.util.ArrayList;

/**
 * Font grid. A null entry is an ad cell; a font cell shows the applied icon when its path is the
 * stored "font_path" (empty, the Default font, when none is stored).
 */
public class FontsSelectionAdapter extends RecyclerView.Adapter<FontsSelectionAdapter.ViewHolder> {

    private static final int AD_TYPE = 0;
    private static final int CONTENT_TYPE = 1;

    private final Activity mContext;
    private final ArrayList<Fonts> list;

    public FontsSelectionAdapter(Activity context, ArrayList<Fonts> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public int getItemViewType(int position) {
        // Null marks an ad slot. Both view types share one ViewHolder class, and a lookup for a
        // view that the inflated layout lacks comes back null.
        return list.get(position) == null ? AD_TYPE : CONTENT_TYPE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(viewType == AD_TYPE ? R.layout.theme_ads_item : R.layout.item_theme, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        Fonts font = list.get(position);
        if (font == null) {
            ThemeAdapter.loadNativeadsFacebook(mContext, holder.framelayoutAds);
            return;
        }
        holder.mImageView.setImageResource(font.getPreview());
        holder.fontName.setText(font.getName());
        // Read on every bind, so a cell rebound after notifyItemChanged shows the newly saved
        // path. With nothing stored, the default is empty, which equals the Default font's empty
        // path, so that cell shows as applied.
        String fontPath = PreferenceUtils.getInstance(mContext).getStringValue("font_path", "");
        holder.imageButton.setImageResource(fontPath.equals(font.getPath())
                ? R.drawable.resource_applied_icon : R.drawable.resource_apply_icon);

        holder.itemView.setOnClickListener(view -> {
            MyApplication myApplication = (MyApplication) mContext.getApplicationContext();
            myApplication.invokeOnItemRecyclerViewClick(position);
            if (font.getPath().isEmpty()) {
                ((FontsSelectionActivity) mContext).fontsDefaultClick(view);
                return;
            }
            PreferenceUtils.getInstance(mContext).setValue("font_path", font.getPath());
            myApplication.onUpdateKeyboardFonts();
            // The tapped cell is updated directly and skipped by the loop. Every other position,
            // ad cells included, is rebound, so its icon goes back to apply.
            holder.imageButton.setImageResource(R.drawable.resource_applied_icon);
            for (int i = 0; i < list.size(); i++) {
                if (i != position) {
                    notifyItemChanged(i);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImageView;
        ImageButton imageButton;
        TextView fontName;
        FrameLayout framelayoutAds;

        ViewHolder(View itemView) {
            super(itemView);
            mImageView = itemView.findViewById(R.id.thumbnailImageView);
            fontName = itemView.findViewById(R.id.themeName);
            imageButton = itemView.findViewById(R.id.imgBtnFont);
            framelayoutAds = itemView.findViewById(R.id.framelayoutAds);
        }
    }
}
