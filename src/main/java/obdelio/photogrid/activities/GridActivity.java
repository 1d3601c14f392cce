/*
 * Runs the screen that opens from the start button: a banner ad, a six-page pager with a dot
 * indicator, and share and rate buttons. adjustSize sets the scroll view's height from the screen
 * size, so a grid block fits while leaving room for the rest of the layout.
 */
package obdelio.photogrid.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import me.relex.circleindicator.CircleIndicator;

import obdelio.photogrid.BuildConfig;
import obdelio.photogrid.R;
import obdelio.photogrid.adapter.ViewPagerAdapter;
import obdelio.photogrid.utils.Constant;
import obdelio.photogrid.utils.HeightWrappingViewPager;

public class GridActivity extends AppCompatActivity implements View.OnClickListener {
    HeightWrappingViewPager viewpager;
    ViewPagerAdapter VPadapter;

    ImageView rateBtn, shareBtn;
    ScrollView scrollView;
    AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_grid);

        adView = findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());


        viewpager = findViewById(R.id.viewpager);

        CircleIndicator indicator = findViewById(R.id.indicator);
        // The indicator is attached only after the adapter is set, so it has pages to draw its
        // dots for.
        VPadapter = new ViewPagerAdapter(getSupportFragmentManager(), 6);
        viewpager.setAdapter(VPadapter);
        indicator.setViewPager(viewpager);


        shareBtn = findViewById(R.id.shareBtn);
        rateBtn = findViewById(R.id.rateBtn);

        shareBtn.setOnClickListener(this);
        rateBtn.setOnClickListener(this);

        scrollView = findViewById(R.id.scroll);

        adjustSize();

    }
    /**
     * The space for one cell is (screen width minus 80dp) / 4, and the block is six cells tall
     * plus 70dp, capped at the screen height minus 125dp. At density 2 on a 1080x1920 screen, with
     * dpToPx giving 140 and 250, the cell is (1080-160)/4 = 230 and the block is 1380+140 = 1520.
     * The cap is 1920-250 = 1670, so 1520 is used.
     */
    public void adjustSize(){
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        float fpixels = getResources().getDisplayMetrics().density;
        int pixels = (int) (fpixels * 80);
        int galFixWidth = (metrics.widthPixels - (pixels)) / 4;
        int disHeight = metrics.heightPixels;
        int galFixHeight = galFixWidth * 6;


        galFixHeight = galFixHeight + Constant.dpToPx(70);
        int restHeight = disHeight - Constant.dpToPx(125);

        if (restHeight > galFixHeight) {
            // LinearLayout params only take effect when the scroll view's parent is a
            // LinearLayout.
            LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, galFixHeight);
            scrollView.setLayoutParams(parms);
        } else {
            LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, restHeight);
            scrollView.setLayoutParams(parms);

        }
    }
    /**
     * Tells the pager's adapter that its data changed so the pager queries it again.
     */
    public void refresh() {
        VPadapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shareBtn:
                Intent share = new Intent(android.content.Intent.ACTION_SEND);
                share.setType("text/plain");
                // The shared text is the menu_share_link string followed directly by the
                // application id.
                share.putExtra(Intent.EXTRA_TEXT, getResources()
                        .getString(R.string.menu_share_link)+BuildConfig.APPLICATION_ID);
                Intent chooser = Intent.createChooser(share,"Share link using");
                startActivity(chooser);

                break;
            case R.id.rateBtn:
                // The store app is tried first through market:, and the web link is the fallback
                // when no activity handles that URI.
                try {
                    Intent ll = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + BuildConfig.APPLICATION_ID));
                    startActivity(ll);
                } catch (ActivityNotFoundException e) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri
                            .parse(getResources().getString(
                                    R.string.menu_share_link)
                                    + BuildConfig.APPLICATION_ID));
                    startActivity(intent);
                }
                break;
        }
    }
}
