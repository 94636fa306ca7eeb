/*
 * Shows the home screen's menu entries as icon-and-label rows and turns a tap into one fixed
 * action chosen by the row's adapter position, not by the HomeIcon it shows. onCreateViewHolder
 * inflates home_item_layout into a MyViewHolder, onBindViewHolder fills it from the list and
 * attaches the click handler, and getItemCount sizes the list. Positions 0 to 6 open app screens,
 * 7 opens the store listing for this package and 8 shares a recommendation. The order of the list
 * passed in must therefore match this position-to-action mapping, or labels and actions will
 * disagree.
 */
package com.fast.keyboard.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fast.keyboard.CustomPhotoActivity;
import com.fast.keyboard.FontsSelectionActivity;
import com.fast.keyboard.KeyboardKeySizeActivity;
import com.fast.keyboard.KeyboardTypeActivity;
import com.fast.keyboard.R;
import com.fast.keyboard.SettingsActivity;
import com.fast.keyboard.ThemeActivity;
import com.fast.keyboard.VoiceToTextActivity;
import com.fast.keyboard.utils.Constants;
import com.fast.keyboard.utils.HomeIcon;
import com.fast.keyboard.utils.PreferenceUtils;

import java.util.ArrayList;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.MyViewHolder> {
    /**
     * Backing data, kept by reference, so changes the caller makes to it show up only after a
     * notify call.
     */
    private ArrayList<HomeIcon> list;
    /**
     * Used both for preferences and to start activities; because it need not be an Activity, each
     * launch below sets FLAG_ACTIVITY_NEW_TASK.
     */
    private Context mContext;


    public HomeAdapter(Context context, ArrayList<HomeIcon> dataset) {
        this.list = dataset;
        mContext = context;
        new Handler();
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_item_layout, parent, false);
        return new MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Icon and label come from the item at this position, while the click action below depends
        // only on the position number.
        holder.mItemView.setImageResource(list.get(position).getIcon());
        holder.mItemTextView.setText(list.get(position).getName());

        // The listener captures the position given at bind time, so if rows move without being
        // rebound, a tap runs the action for the old position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {

                // Any exception escaping the switch is swallowed by the outer catch, so a failed
                // launch leaves the home screen unchanged with no message.
                try {

                    // Positions above 8 match no case, so extra rows still show their icon and
                    // label but a tap on them does nothing.
                    switch (position)
                    {
                        case 0:
                            // FROM_KEYBOARD is stored as false before launching this screen and
                            // the screens at cases 1, 2, 3, 4 and 6; case 5 is the only launch
                            // that leaves it untouched.
                            PreferenceUtils.getInstance(mContext).setValue(Constants.FROM_KEYBOARD, false);
                            Intent intent=new Intent(mContext, ThemeActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mContext.startActivity(intent);
                            break;
                        case 1:
                            PreferenceUtils.getInstance(mContext).setValue(Constants.FROM_KEYBOARD, false);
                            Intent intentFonts=new Intent(mContext, FontsSelectionActivity.class);
                            intentFonts.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mContext.startActivity(intentFonts);
                            break;
                        case 2:
                            PreferenceUtils.getInstance(mContext).setValue(Constants.FROM_KEYBOARD, false);
                            Intent intentCustom=new Intent(mContext, CustomPhotoActivity.class);
                            intentCustom.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mContext.startActivity(intentCustom);
                            break;
                            case 3:
                            PreferenceUtils.getInstance(mContext).setValue(Constants.FROM_KEYBOARD, false);
                            Intent intentVoiceToText=new Intent(mContext, VoiceToTextActivity.class);
                            intentVoiceToText.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mContext.startActivity(intentVoiceToText);
                            break;
                        case 4:
                            PreferenceUtils.getInstance(mContext).setValue(Constants.FROM_KEYBOARD, false);
                            Intent intentKeySize=new Intent(mContext, KeyboardKeySizeActivity.class);
                            intentKeySize.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mContext.startActivity(intentKeySize);
                            break;
                            case 5:
                            // Instead of clearing FROM_KEYBOARD, this launch passes a boolean
                            // extra named back set to true.
                            Intent keyboardType=new Intent(mContext, KeyboardTypeActivity.class);
                            keyboardType.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            keyboardType.putExtra("back", true);
                            mContext.startActivity(keyboardType);
                            break;
                            case 6:
                            PreferenceUtils.getInstance(mContext).setValue(Constants.FROM_KEYBOARD, false);
                            Intent intentSettings=new Intent(mContext, SettingsActivity.class);
                            intentSettings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mContext.startActivity(intentSettings);
                            break;
                            case 7:
                            // The package name serves as the listing id for both the app-scheme
                            // link and the web fallback.
                            String url = mContext.getPackageName();
                            try {
                                // The market scheme resolves only when a store app can handle it;
                                // otherwise startActivity throws ActivityNotFoundException and the
                                // catch opens the same listing as a web page.
                                Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + url));
                                rateIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                mContext.startActivity(rateIntent);
                            } catch (ActivityNotFoundException e) {
                                Intent playStoreIntent = new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("https://play.google.com/store/apps/details?id=" + url));
                                playStoreIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                mContext.startActivity(playStoreIntent);
                            }
                            break;

                        case 8:
                            try
                            {
                                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                                shareIntent.setType("text/plain");
                                // Add data to the intent, the receiving app will decide
                                // what to do with it.
                                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Fast keyboard");
                                // The shared text ends with the web store link built from this
                                // package name.
                                shareIntent.putExtra(
                                        Intent.EXTRA_TEXT,
                                        "\nLet me recommend you this application\n\nhttps://play.google.com/store/apps/details?id="
                                                + mContext.getPackageName());
                                // NEW_TASK goes on the chooser, because the chooser is the intent
                                // actually started here.
                                Intent chooser = Intent.createChooser(shareIntent, "choose one");
                                chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                mContext.startActivity(chooser);

                            }
                            catch (Exception e)
                            {
                                // Failures while sharing are logged under the tag gghg and the tap
                                // does nothing further.
                                Log.d("gghg",e.getMessage());
                            }
                            break;
                    }
                }catch (Exception e){

                }

            }
        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Holds the views of one home_item_layout row, looked up once when the holder is created and
     * reused on every later bind.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView mItemView;
        public TextView mItemTextView;
        private Button mBtn;


        public MyViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView.findViewById(R.id.item_image_keyboard_resize);
            mItemTextView = itemView.findViewById(R.id.item_text);
            mBtn = itemView.findViewById(R.id.idBtn);

        }
    }
}
