/*
 * Loads the photo named by the "picPath" extra once, cuts it to the circle shape straight away,
 * and cuts it again from that same loaded photo whenever a shape thumbnail is tapped, so shapes
 * never stack on each other. The newest cut is kept in cutBitmap and shown in the preview. Done
 * publishes it through the two static fields before finishing, while Back and the system back key
 * finish without touching them.
 */
package obdelio.photogrid.activities;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import obdelio.photogrid.R;
import obdelio.photogrid.utils.ImageUtils;

/**
 * Cuts the photo at the "picPath" extra to a mask shape. Done hands the cut photo to the editor
 * through mybitmap and isISAdded, which MainActivity.onResume reads.
 */
public class MaskActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Static, so the values outlive this screen; this class only ever sets isISAdded to true and
     * never clears it.
     */
    public static Bitmap mybitmap;
    public static boolean isISAdded;

    ImageView preview;
    ImageView maskCircle, maskRounded, maskArch;
    Button backBtn, doneBtn;

    Bitmap photo;
    /**
     * Replaced by every applyMask call, so whatever was last previewed is what Done publishes.
     */
    Bitmap cutBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_mask);

        preview = findViewById(R.id.maskPreview);
        maskCircle = findViewById(R.id.maskCircle);
        maskRounded = findViewById(R.id.maskRounded);
        maskArch = findViewById(R.id.maskArch);
        backBtn = findViewById(R.id.maskBack);
        doneBtn = findViewById(R.id.maskDone);

        maskCircle.setOnClickListener(this);
        maskRounded.setOnClickListener(this);
        maskArch.setOnClickListener(this);
        backBtn.setOnClickListener(this);
        doneBtn.setOnClickListener(this);

        photo = ImageUtils.getInstant().getCompressedBitmap22(getIntent().getStringExtra("picPath"));
        // Circle is the starting shape, so Done hands on a cut even if no thumbnail was tapped.
        applyMask(R.drawable.mask_circle);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.maskCircle) {
            applyMask(R.drawable.mask_circle);
        } else if (id == R.id.maskRounded) {
            applyMask(R.drawable.mask_rounded);
        } else if (id == R.id.maskArch) {
            applyMask(R.drawable.mask_arch);
        } else if (id == R.id.maskDone) {
            mybitmap = cutBitmap;
            isISAdded = true;
            finish();
        } else if (id == R.id.maskBack) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Behaves like the Back button and leaves mybitmap and isISAdded as they were.
        finish();
    }

    private void applyMask(int maskRes) {
        cutBitmap = cutToMask(photo, maskRes);
        preview.setImageBitmap(cutBitmap);
    }

    /**
     * Draws the mask on the photo's centred square, then the photo over it with SRC_IN, so
     * everything outside the shape stays transparent.
     */
    private Bitmap cutToMask(Bitmap source, int maskRes) {
        if (source == null) {
            // A null photo gives a null cut, which clears the preview and is what Done would hand
            // on.
            return null;
        }
        // The result is the largest centred square: a 1200x800 photo gives size 800, left 200, top
        // 0.
        int size = Math.min(source.getWidth(), source.getHeight());
        int left = (source.getWidth() - size) / 2;
        int top = (source.getHeight() - size) / 2;

        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);

        Drawable mask = ContextCompat.getDrawable(this, maskRes);
        // The mask is stretched over the whole square; only its alpha decides what survives.
        mask.setBounds(0, 0, size, size);
        mask.draw(canvas);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // SRC_IN keeps photo pixels only where the mask already drew, weighted by the mask's
        // alpha.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Negative offsets shift the photo so its centred square starts at (0,0); the rest falls
        // outside the bitmap.
        canvas.drawBitmap(source, -left, -top, paint);
        return result;
    }
}
