/*
 * Full-screen dialog that shows a native ad view held by the AppNativeManager passed in. show()
 * moves that manager's adView into the tt_open_ad_content frame and marks the manager as showing
 * an ad. Closing, by the back key or by tapping the open_ad_top view, dismisses the dialog, clears
 * both showing flags and asks the manager to load the next native ad, keeping the manager's state
 * in step with this dialog.
 */
package com.melvitra.base.dialog;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvitra.base.AppNativeManager;
import com.melvitra.player.R;
import com.mopub.mobileads.MoPubView;

public class OpenAdDialog extends BaseOpenAdDialog {

    private static final String TAG = "openad";
    private Context mContext;
    public boolean isShowing;
    public boolean isAdLoad;
    private FrameLayout ttOpenAdView;
    private RelativeLayout mAdLogoView;
    private Button mCreativeButton;
    private TextView mDescription;
    private ImageView mIcon;
    private TextView mTitle;
    private ImageView mainImage;
    private MoPubView moPubView;
    private View nativeAdView;
    private FrameLayout videoView;

    private AppNativeManager mAppNativeManager;

    public OpenAdDialog(Context context, AppNativeManager appNativeManager){
        super(context);
        setContentView(R.layout.dialog_open_ad);
        mAppNativeManager = appNativeManager;
        mContext = context;
        isShowing = false;
        // The fullscreen flag applies to this dialog's window only, and is set once the content
        // view exists.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        ttOpenAdView = findViewById(R.id.tt_open_ad_content);

        // A tap on the top area takes the same path as the back key, so both ways of closing
        // reload an ad and reset the flags.
        findViewById(R.id.open_ad_top).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        dismiss();
        isShowing = false;
        //reload another ad
        mAppNativeManager.loadTTAdNative(mContext);
        mAppNativeManager.isAdShowing = false;
    }

    @Override
    public void show() {
        super.show();
        // With no ad view yet, the dialog still opens and the frame keeps whatever it held.
        // Clearing the frame first detaches the view from an earlier show, because Android refuses
        // to add a view that still has a parent.
        if(mAppNativeManager.adView != null){
            ttOpenAdView.removeAllViews();
            ttOpenAdView.addView(mAppNativeManager.adView);
        }
        mAppNativeManager.isAdShowing = true;
    }

}
