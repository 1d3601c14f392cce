/*
 * Fetches one Google native ad with muted video, first from unit nid1 and, if that request fails,
 * once more from nid2. loading() sets the state to LOADING, releases any held ad and starts the
 * first request, whose failure listener chains to againRefresh. A delivered ad is kept in unified
 * and passed to the registered I_ad receiver, while the separate AdListener records SUCCESS or
 * FAILURE in dconst. AdShow either hands a held ad to the receiver again or starts a new load when
 * none is held and none is in progress.
 */
package obdelio.photogrid.googlead;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import obdelio.photogrid.utils.PhotoGridApplication;

public class GoogleNativeAdLoader {

    /**
     * nid1 is used by the first request and nid2 only by the fallback request.
     */
    private String nid1, nid2;

    /**
     * The ad stays held until destroy(); while it is non-null, both delivery listeners ignore any
     * newly delivered ad.
     */
    public UnifiedNativeAd unified;

    /**
     * Receiver for delivered ads; when null, an arriving ad is only stored and can be handed over
     * later by AdShow.
     */
    public I_ad uid;

    public GoogleConstants.eConst dconst = GoogleConstants.eConst.DEFAULT;

    public GoogleNativeAdLoader(String nativeid1, String nativeid2) {

        this.nid1 = nativeid1;
        this.nid2 = nativeid2;

    }

    public void loading() {

        dconst = GoogleConstants.eConst.LOADING;
        // Clearing the held ad first is what lets the new request's listener accept its ad, since
        // delivery is ignored while unified is set.
        destroy();
        refresh();
    }

    public void destroy() {

        if (unified != null) {
            unified.destroy();
            unified = null;
        }
    }

    private void refresh() {

        AdLoader.Builder builder = new AdLoader.Builder(PhotoGridApplication.getContext(), nid1);
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();

        builder.withNativeAdOptions(adOptions);

        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {

                // Only the first ad reaching an empty slot is kept and forwarded.
                if (unified == null) {

                    unified = ad;

                    try {
                        if (uid != null) {
                            uid.init(unified);
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                }

            }

        });
        // A failure on the first unit starts exactly one retry on nid2, so each loading() call
        // makes at most two requests.
        builder.withAdListener(new AdListener() {

            @Override
            public void onAdFailedToLoad(LoadAdError errorCode) {

                againRefresh();
            }

            @Override
            public void onAdLoaded() {
                dconst=GoogleConstants.eConst.SUCCESS;
            }

        });
        AdLoader adLoader = builder.build();
        adLoader.loadAd(new AdRequest.Builder().build());

    }

    /**
     * Mirrors refresh() but uses nid2, and its failure ends the chain by setting FAILURE instead
     * of retrying.
     */
    public void againRefresh() {

        AdLoader.Builder builder = new AdLoader.Builder(PhotoGridApplication.getContext(), nid2);
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();

        builder.withNativeAdOptions(adOptions);

        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {

                if (unified == null) {

                    unified = ad;

                    try {
                        if (uid != null) {
                            uid.init(unified);
                        }

                    } catch (Exception exx) {

                    }

                }
            }

        });
        builder.withAdListener(new AdListener() {

            @Override
            public void onAdFailedToLoad(LoadAdError errorCode) {

                // FAILURE is not LOADING, so a later AdShow call with no held ad starts a fresh
                // loading().
                dconst = GoogleConstants.eConst.FAILURE;
            }

            @Override
            public void onAdLoaded() {
                dconst=GoogleConstants.eConst.SUCCESS;
            }

        });
        AdLoader adLoader = builder.build();
        adLoader.loadAd(new AdRequest.Builder().build());

    }

    /**
     * Only one receiver is kept, so registering a new one replaces the previous one.
     */
    public void iadinstance(I_ad i_ad) {
        this.uid = i_ad;
    }

    public void iadinstnull() {
        this.uid = null;
    }

    /**
     * With no receiver it returns at once. For example, with no ad held and the state FAILURE, it
     * calls loading(), and the ad later reaches uid through the delivery listener.
     */
    public void AdShow() {

        try {

            if (uid == null) {
                return;
            }
            if (unified != null) {
                uid.init(unified);
            } else {
                // While a load is running nothing more is started; the pending delivery reaches
                // uid if it is still set then.
                if (GoogleConstants.eConst.LOADING != dconst) {
                    loading();
                }
            }

        } catch (Exception exx) {
            Log.i("eeeeeeeee", exx.toString());
        }
    }

    public interface I_ad {
        void init(UnifiedNativeAd ad);
    }

}
