/*
 * Shows keyboard themes in a list where every fifth slot is a native ad, and applies the theme the
 * user taps. Entries below position 9 are prepackaged themes with a Glide thumbnail, marked
 * applied when their position equals the stored THEME_KEY. Later entries are online themes whose
 * image is read from a local path; they show a get icon until a matching online_themes record
 * exists in Realm and are marked applied when their id equals the stored ONLINE_THEME_ID. A tap
 * stores the position, background and id, calls MyApplication to apply the theme and rebinds the
 * other rows. The Realm instance opened in the constructor stays open until the adapter is
 * detached.
 */
package com.fast.keyboard.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.fast.keyboard.MyApplication;
import com.fast.keyboard.R;
import com.fast.keyboard.model.OnlineThemeDrawable_OBJ;
import com.fast.keyboard.model.Theme;
import com.fast.keyboard.model.online_themes;
import com.fast.keyboard.utils.Constants;
import com.fast.keyboard.utils.PreferenceUtils;

import io.realm.Realm;

import java.util.ArrayList;

public class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.ViewHolder> {

    private Context mContext;
    private ArrayList<Theme> themeList;
    /**
     * Overwritten from the THEME_KEY preference on each content bind and set to the tapped
     * position on click; it is -1 only before the first bind.
     */
    private int lastSelectedPosition = -1;
    MyApplication myApplication;
    private ArrayList<String> uriList;
    private String DirectoryName;
    private OnlineThemeDrawable_OBJ drawable_obj;
    private Realm realm;

    /**
     * Position of the most recently tapped theme row; the bind parameter of the same name shadows
     * it, hence this.position in the click handler.
     */
    private int position = -1;

    /**
     * Size of one ad cycle: the ad takes the last slot of each group of five rows.
     */
    public  static final int ITEMS_PER_AD = 5;
    private static final int AD_TYPE = 0;
    private static final int CONTENT_TYPE = 1;

    private String Url = null;
    private String StorezipFileLocation = null;
    private String ThemeName = null;
    private ProgressDialog mProgressDialog;
    private int Id = -1;


    public ThemeAdapter(Context mContext, ArrayList<Theme> list) {
        this.mContext = mContext;
        this.themeList = list;
        this.uriList = new ArrayList<>();
        // If opening Realm throws, the exception is dropped and realm, drawable_obj and
        // DirectoryName all stay null.
        try
        {
            realm = Realm.getDefaultInstance();
            drawable_obj = new OnlineThemeDrawable_OBJ();
            DirectoryName = mContext.getFilesDir() + "/ThemesDirectory/";
        } catch (Exception e)
        {}
    }

    @Override
    public int getItemViewType(int position) {
        // Example: position 4 gives 5 % 5 == 0, so it is an ad; positions 0 to 3 and 5 to 8 are
        // content, and 9, 14 and 19 are ads. Ad slots share the index range of themeList, so the
        // theme stored at an ad position is never shown as a theme.
        return (position + 1) % ITEMS_PER_AD == 0 && (position + 1) != 1 ? AD_TYPE : CONTENT_TYPE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Ad rows and theme rows inflate different layouts but use the same ViewHolder class.
        View view = (viewType == AD_TYPE)
                ? LayoutInflater.from(parent.getContext()).inflate(R.layout.theme_ads_item, parent, false)
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_theme, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (getItemViewType(position) == CONTENT_TYPE) { // Displaying regular content

            // Only OutOfMemoryError is caught around the icon and image work, so a failed decode
            // skips the rest of this block while the name and click handler below are still set.
            try
            {
                // Set on every content bind, so it is ready before the click handler of any
                // content row can run.
                myApplication = (MyApplication) mContext.getApplicationContext();

                int theme = PreferenceUtils.getInstance(mContext).getIntValue(Constants.THEME_KEY, 0);
                lastSelectedPosition = theme;

                // Position 9 is the first online theme; with the ad at 4, prepackaged themes
                // occupy positions 0 to 3 and 5 to 8.
                if(position < 9){
                    if (lastSelectedPosition == position)
                    {
                        holder.imageButton.setImageResource(R.drawable.resource_applied_icon);
                        // Marking the stored theme as checked makes a later tap on it return early
                        // in the click handler.
                        themeList.get(position).setCheckStatus(true);

                    } else
                        {
                            holder.imageButton.setImageResource(R.drawable.resource_apply_icon);
                        }
                }
                else {
                    int OnlineThemeId = PreferenceUtils.getInstance(mContext).getIntValue(Constants.ONLINE_THEME_ID, -1);
                    // With no stored online_themes record for this id the row shows the get icon;
                    // with one, it shows applied only when the id equals the stored
                    // ONLINE_THEME_ID, whose default is -1.
                    online_themes themesRealm = realm.where(online_themes.class)
                            .equalTo("id",themeList.get(position).getId()).findFirst();
                    if (themesRealm == null) {
                        holder.imageButton.setImageResource(R.drawable.resource_get_icon);
                    }else{
                        if(themeList.get(position).getId() == OnlineThemeId)
                            holder.imageButton.setImageResource(R.drawable.resource_applied_icon);
                        else
                            holder.imageButton.setImageResource(R.drawable.resource_apply_icon);
                    }
                }


                if (position < 9) // prepackaged themes
                    Glide.with(mContext)
                            .load(themeList.get(position).getThumb()).into(holder.mImageView);
                else { // online themes
                    // Online themes are shown straight from the stored image path with .png
                    // appended, without Glide.
                    Uri imageUri = Uri.parse(themeList.get(position).getImgPath() + ".png");

                    try {

                        holder.mImageView.setImageURI(imageUri);
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }

                }

            } catch (OutOfMemoryError ignored) {
            }

            holder.themeName.setText(themeList.get(position).getThemeName());

            holder.itemView.setOnClickListener(view -> {

                // MyApplication is told about every tap, including a tap on the theme already
                // applied, before the early return below.
                myApplication.invokeOnItemRecyclerViewClick(position);
                this.position = position;

                // Tapping the already applied theme stops here, so nothing is saved again and no
                // toast is shown.
                if (themeList.get(position).isCheckStatus())
                    return;

                // Clears the checked flag on all other entries and queues rebinds for them; those
                // rebinds run on a later layout pass, after the preferences below have been
                // written, so their icons reflect the new selection.
                for (int i = 0; i < themeList.size(); i++) {
                    if (i != position) {
                        themeList.get(i).setCheckStatus(false); // set all themes as unselected except the clicked one
                        notifyItemChanged(i);
                    }
                }

                holder.imageButton.setImageResource(R.drawable.resource_applied_icon);

                themeList.get(position).setCheckStatus(true);

                    // THEME_KEY receives the position even for online themes, and ONLINE_THEME_ID
                    // receives the id even for prepackaged ones; bind reads the first only below 9
                    // and the second only from 9 on.
                    PreferenceUtils.getInstance(mContext).setValue(Constants.THEME_KEY, position);
                    PreferenceUtils.getInstance(mContext).setValue(Constants.SELECTED_THEME,
                            themeList.get(position).getBackground());
                    // Called only after both preferences above are written.
                    myApplication.onUpdateTheme();
                    lastSelectedPosition = position;
                Toast.makeText(mContext, holder.themeName.getText() + " Theme Selected!", Toast.LENGTH_LONG).show();

                PreferenceUtils.getInstance(mContext).setValue(Constants.ONLINE_THEME_ID, themeList.get(position).getId());
            });
        } else
        {
            // Displaying an ad
            loadNativeadsFacebook(mContext, holder.framelayoutAds);

        }


    }

    /**
     * Each bind of an ad row starts a new load, and nothing happens when no native placement id is
     * configured. When the ad arrives, its rendered view is added to the row's frame at full width
     * and 500 pixels high; load errors are only logged.
     */
    static void loadNativeadsFacebook(Context mContext, FrameLayout frameLayout) {
        if(Constants.getAdIds(mContext).getFb_native_id() != null) {
            NativeAd nativeAd ;

            nativeAd = new NativeAd(mContext, Constants.getAdIds(mContext).getFb_native_id());

            nativeAd.setAdListener(new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {

                    Log.e("FBAudienceNetwork", "Native ad finished downloading all assets.");
                }

                @Override
                public void onError(Ad ad, AdError adError) {

                    Log.e("FBAudienceNetwork", "Native ad failed to load: " + adError.getErrorMessage());
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    Log.d("FBAudienceNetwork", "Native ad is loaded and ready to be displayed!");

                    View adView = NativeAdView.render(mContext, nativeAd);
                    frameLayout.addView(adView, new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 500));



                }

                @Override
                public void onAdClicked(Ad ad) {

                    Log.d("FBAudienceNetwork", "Native ad clicked!");
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Native ad impression
                    Log.d("FBAudienceNetwork", "Native ad impression logged!");
                }
            });

            nativeAd.loadAd();
        }
    }


    /**
     * True only when there is an active network that reports itself connected; with no active
     * network it returns false.
     */
    public static boolean IsNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // Closes the Realm instance opened in the constructor; binding an online-theme row after
        // this would query a closed instance.
        realm.close();
    }

    @Override
    public int getItemCount() {
        return themeList.size();
    }

    /**
     * Both layouts use this holder; any of these ids that the inflated layout lacks stays null, so
     * each row should use only the fields its own layout provides.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImageView;
        ImageButton imageButton;
        TextView themeName;

        public FrameLayout framelayoutAds;

        ViewHolder(View itemView) {
            super(itemView);
            mImageView = itemView.findViewById(R.id.thumbnailImageView);
            themeName = itemView.findViewById(R.id.themeName);
            imageButton = itemView.findViewById(R.id.imgBtnFont);
            framelayoutAds = itemView.findViewById(R.id.framelayoutAds);


        }
    }


}
