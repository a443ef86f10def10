/*
 * Builds the exit confirmation dialog from a layout with cancel and OK buttons and an ad
 * container. When AdManage.isCanShowAd allows it, the dialog loads a MoPub banner of height 250
 * into that container. Cancel only dismisses the dialog, while OK hands the dialog to the
 * registered Listener, so the caller decides what happens next. The banner view is created once
 * and reused, and show() empties the container again if ads are not allowed by the time the dialog
 * appears.
 */
package com.melvitra.base;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;
import com.melvitra.player.R;
import com.mopub.common.MoPub;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

public class ExitDialog extends BaseDialog {
    private AdView mAdView;
    public ViewGroup mAdmobAnchor;
    private Listener mListener;
    private MoPubView moPubView;
    private FrameLayout frameLayout;


    public ExitDialog(final Context context) {
        super(context);
        setContentView(R.layout.dialog_exit);

        frameLayout = findViewById(R.id.ad_container);
        View cancel = findViewById(R.id.exit_cancel);
        View ok = findViewById(R.id.exit_ok);

        if (AdManage.isCanShowAd(getContext())) {
            // Only one delayed attempt is made. loadMopubBanner does not check the SDK state
            // itself, so the 1000 ms retry loads the banner whether or not initialization has
            // finished by then.
            if (MoPub.isSdkInitialized()) {
                loadMopubBanner(context);

            } else {
                // SDK not ready yet, retry a moment later
                MainThreadRunner.postDelay(new Runnable() {
                    @Override
                    public void run() {
                        loadMopubBanner(context);
                    }
                }, 1000);
            }
        }


        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog stays open after OK unless the listener dismisses it. With no
                // listener registered, the tap does nothing.
                if (mListener != null) {
                    mListener.onOkClicked(ExitDialog.this);
                }
            }
        });
    }

    @Override
    public void show() {
        super.show();
        // The ad permission is checked again here because a banner added in the constructor would
        // otherwise stay visible.
        if (!AdManage.isCanShowAd(getContext())) {
            frameLayout.removeAllViews();
        }
    }


    private void loadMopubBanner(final Context context) {
        if (moPubView == null) {
            moPubView = new MoPubView(context);
        }


        moPubView.setAdUnitId(AdManage.mopub_quitBanner);
        moPubView.setAdSize(MoPubView.MoPubAdSize.HEIGHT_250);
        moPubView.loadAd();

        moPubView.setBannerAdListener(new MoPubView.BannerAdListener() {
            @Override
            public void onBannerLoaded(MoPubView banner) {
                // Clearing the container first keeps it to a single child however many times a
                // banner loads.
                frameLayout.removeAllViews();
                frameLayout.addView(banner);


            }

            @Override
            public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
            }

            @Override
            public void onBannerClicked(MoPubView banner) {

            }

            @Override
            public void onBannerExpanded(MoPubView banner) {

            }

            @Override
            public void onBannerCollapsed(MoPubView banner) {

            }
        });

    }


    public void setOnDialogListener(Listener l) {
        mListener = l;
    }

    public interface Listener {
        void onOkClicked(Dialog dialog);
    }
}
