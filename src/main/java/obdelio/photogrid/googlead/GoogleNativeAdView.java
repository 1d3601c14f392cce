/*
 * Shows a native ad supplied by a GoogleNativeAdLoader inside this RelativeLayout, using either a
 * compact layout or a full layout with a media view. setNativeAdLoader registers a receiver on the
 * loader that renders each delivered ad, and show() asks the loader to hand over a held ad or
 * start loading. Size and margin setters are read only when an ad is rendered, so they must be set
 * before that. Detaching from the window clears the loader's receiver, and an optional CustomTask
 * runs after each render.
 */
package obdelio.photogrid.googlead;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import obdelio.photogrid.R;

public class GoogleNativeAdView extends RelativeLayout {

    /**
     * Stays null until setNativeAdLoader runs, and show() does nothing until then.
     */
    private GoogleNativeAdLoader googlenativeadLoader;
    /**
     * Runs after each successful render.
     */
    private CustomTask customTask;
    /**
     * A value of 0 or less means the inflated layout keeps its own XML size, and the four margins
     * are then ignored.
     */
    private int height;
    private int mleft, mtop, mright, mbottom;

    public GoogleNativeAdView(Context context) {
        super(context);
    }

    public GoogleNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoogleNativeAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Delegates to AdShow and only logs any exception.
     */
    public void show() {
        try {
            if (googlenativeadLoader != null) {
                googlenativeadLoader.AdShow();
            }
        } catch (Exception ex) {
            Log.i("eeeeeeeeee", ex.toString());
        }
    }

    /**
     * Takes effect at the next render, not on an ad already shown.
     */
    public void setHeight(int height) {
        this.height = height;
    }

    public void setMarginLeft(int mleft) {
        this.mleft = mleft;
    }

    public void setMarginTop(int mtop) {
        this.mtop = mtop;
    }

    public void setMarginRight(int mright) {
        this.mright = mright;
    }

    public void setMarginBottom(int mbottom) {
        this.mbottom = mbottom;
    }

    /**
     * isBanner picks refreshAd when true and refreshAdFull when false. The loader keeps a single
     * receiver, so attaching another view to the same loader redirects delivered ads to that view.
     * Exceptions thrown while rendering are caught without logging.
     */
    public void setNativeAdLoader(GoogleNativeAdLoader googlenativeadLoader, final boolean isBanner) {

        try {
            this.googlenativeadLoader = googlenativeadLoader;

            googlenativeadLoader.iadinstance(new GoogleNativeAdLoader.I_ad() {
                @Override
                public void init(UnifiedNativeAd ad) {

                    try {

                        if (isBanner) {
                            refreshAd(ad);
                        } else {
                            refreshAdFull(ad);
                        }
                        Log.i("eeeeeeeee", "ad loaded");
                    } catch (Exception x) {
                    }

                }
            });

        } catch (Exception exx) {
            Log.i("eeeeeeeee", exx.toString());
        }

    }

    /**
     * Replaces this view's children with a freshly inflated compact ad; a null ad leaves the
     * current content untouched.
     */
    public void refreshAd(UnifiedNativeAd nativeAd) {

        if (nativeAd != null) {

            // Removing the old children first keeps repeated deliveries from stacking ad views.
            removeAllViews();

            UnifiedNativeAdView adView = (UnifiedNativeAdView) LayoutInflater.from(getContext()).inflate(R.layout.google_unified_native_ad, this, false);

            // For example, with height 200 the ad gets full width, 200 px height and the stored
            // margins. With height 0 it keeps the XML layout params, which inflating against this
            // parent without attaching preserves.
            if (height > 0) {

                LayoutParams lp = new LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        height);

                lp.leftMargin = mleft;
                lp.topMargin = mtop;
                lp.rightMargin = mright;
                lp.bottomMargin = mbottom;

                addView(adView, lp);
            } else {
                addView(adView);
            }

            // Asset views are registered with the ad view before setNativeAd binds the ad to it.
            adView.setIconView(adView.findViewById(R.id.unified_app_icon_view));
            adView.setHeadlineView(adView.findViewById(R.id.unified_headline_view));
            adView.setBodyView(adView.findViewById(R.id.unified_ad_body));
            adView.setCallToActionView(adView.findViewById(R.id.unified_call_to_action_view));
            adView.setStarRatingView(adView.findViewById(R.id.unified_ad_stars));
            adView.setPriceView(adView.findViewById(R.id.unified_ad_price));

            // A missing icon or drawable uses GONE, so the icon takes no space, while body, rating
            // and price below use INVISIBLE and keep theirs.
            NativeAd.Image icon = nativeAd.getIcon();

            if (icon != null) {
                Drawable drawable = icon.getDrawable();

                if (drawable != null) {
                    ((ImageView) adView.getIconView()).setImageDrawable(drawable);
                } else {
                    adView.getIconView().setVisibility(View.GONE);
                }
            } else {
                adView.getIconView().setVisibility(View.GONE);
            }

            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

            if (nativeAd.getBody() == null) {
                adView.getBodyView().setVisibility(View.INVISIBLE);
            } else {
                adView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            }

            if (nativeAd.getStarRating() == null) {
                adView.getStarRatingView().setVisibility(View.INVISIBLE);
            } else {
                ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
                adView.getStarRatingView().setVisibility(View.VISIBLE);
            }

            if (nativeAd.getPrice() == null) {
                adView.getPriceView().setVisibility(View.INVISIBLE);
            } else {
                adView.getPriceView().setVisibility(View.VISIBLE);
                ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
            }

            // The body gets two lines only when both rating and price are absent. For example, a
            // price with no rating gives one line.
            if (nativeAd.getStarRating() == null && nativeAd.getPrice() == null) {

                ((TextView) adView.getBodyView()).setMaxLines(2);
            } else {

                ((TextView) adView.getBodyView()).setMaxLines(1);
            }

            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

            // Binding happens last, after every asset view is registered and filled.
            adView.setNativeAd(nativeAd);

            if (customTask != null) {
                customTask.doTask();
            }

        }
    }

    /**
     * Same flow as refreshAd, but uses the full layout with a media view and an advertiser field,
     * and has no body or price.
     */
    public void refreshAdFull(UnifiedNativeAd nativeAd) {

        if (nativeAd != null) {

            removeAllViews();

            UnifiedNativeAdView adView = (UnifiedNativeAdView) LayoutInflater.from(getContext()).inflate(R.layout.admob_unified, this, false);

            if (height > 0) {

                LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, height);
                lp.leftMargin = mleft;
                lp.topMargin = mtop;
                lp.rightMargin = mright;
                lp.bottomMargin = mbottom;

                addView(adView, lp);
            } else {
                addView(adView);
            }

            // The media view is registered so that setNativeAd can fill it with the ad's main
            // image or video.
            adView.setMediaView(adView.findViewById(R.id.ad_media));

            adView.setIconView(adView.findViewById(R.id.ad_app_icon));
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            adView.setStarRatingView(adView.findViewById(R.id.ad_stars));

            NativeAd.Image icon = nativeAd.getIcon();

            if (icon != null) {

                Drawable drawable = icon.getDrawable();

                if (drawable != null) {
                    ((ImageView) adView.getIconView()).setImageDrawable(drawable);
                } else {
                    adView.getIconView().setVisibility(View.GONE);
                }
            } else {
                adView.getIconView().setVisibility(View.GONE);
            }

            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

            if (nativeAd.getAdvertiser() == null) {
                adView.getAdvertiserView().setVisibility(View.INVISIBLE);
            } else {
                ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                adView.getAdvertiserView().setVisibility(View.VISIBLE);
            }

            if (nativeAd.getStarRating() == null)

                adView.getStarRatingView().setVisibility(View.INVISIBLE);
            else {
                ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
                adView.getStarRatingView().setVisibility(View.VISIBLE);
            }

            // Unlike the compact layout, the call-to-action button is hidden when the ad has no
            // call-to-action text.
            if (nativeAd.getCallToAction() == null)

                adView.getCallToActionView().setVisibility(View.INVISIBLE);
            else {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            }

            adView.setNativeAd(nativeAd);

            if (customTask != null) {
                customTask.doTask();
            }

        }
    }

    /**
     * Clears whatever receiver the loader holds, which belongs to another view if one registered
     * after this one.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            if (googlenativeadLoader != null) {
                googlenativeadLoader.iadinstnull();
            }
        } catch (Exception exxx) {

        }
    }

    /**
     * Replaces any earlier task; passing null stops the post-render call.
     */
    public void setCallback(CustomTask customTask) {
        this.customTask = customTask;
    }

    public interface CustomTask {
        void doTask();
    }
}
