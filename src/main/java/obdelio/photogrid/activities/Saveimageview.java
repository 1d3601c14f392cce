/*
 * Displays the image file whose path arrives in the "path" extra, decoded at full size, and fills
 * the ad view with a native ad loader taken from the shared GoogleNativeAdManager instance.
 */
package obdelio.photogrid.activities;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import obdelio.photogrid.R;
import obdelio.photogrid.googlead.GoogleNativeAdManager;
import obdelio.photogrid.googlead.GoogleNativeAdView;

/**
 * Shows the collage just saved (the "path" extra) with a native ad below it; back returns to
 * the editor.
 */
public class Saveimageview extends AppCompatActivity {

    ImageView savedImage;
    Button backBtn;
    GoogleNativeAdView nativeAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_saveimage);

        savedImage = findViewById(R.id.savedImage);
        // BitmapFactory.decodeFile returns null when the file cannot be read or decoded, which
        // leaves the image view empty.
        savedImage.setImageBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra("path")));

        backBtn = findViewById(R.id.saveBack);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Compact layout (isBanner true).
        nativeAdView = findViewById(R.id.nativeAdView);
        // The loader comes from the manager's shared instance rather than being created for this
        // screen.
        nativeAdView.setNativeAdLoader(GoogleNativeAdManager.getInstacenative().getNativeAd1(), true);
        nativeAdView.show();
    }
}
