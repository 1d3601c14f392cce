/*
 * Runs the photo selection screen. It hosts ImagePickerListFragment in R.id.frame and shares
 * selection state through the static Constant.horizontalList, Constant.count and Constant.limit.
 * Next opens MainActivity only when exactly Constant.limit photos are picked and shows a toast
 * otherwise. Back first pops the fragment back stack, and when the stack is empty it clears the
 * selection before leaving, so the next visit starts empty.
 */
package obdelio.photogrid.activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import obdelio.photogrid.R;
import obdelio.photogrid.fragments.ImagePickerListFragment;
import obdelio.photogrid.utils.Constant;

public class ImagePicker extends FragmentActivity implements View.OnClickListener {
    ImageView backButton;
    ImageButton nextButton;
    /**
     * Being static, this holds the header view of the most recently created ImagePicker and can be
     * reached without an instance.
     */
    public static TextView tvSelectedPhotoMessage;

    FragmentTransaction transaction;

    // Shows the toast, then cancels it once the given duration has passed.
    public void showAToast(int duration, String toastString) {
        // The one-slot array lets the Runnable read whichever toast was stored last through a
        // final reference.
        final Toast[] toasts = new Toast[1];
        Handler handler = null;
        // This makes one toast per started 2000 ms, all shown at once; only the first pass posts a
        // cancel, which fires after duration ms. For 1000 that means one toast, cut off after one
        // second.
        for (int i = 0; i < duration; i += 2000) {
            toasts[0] = Toast.makeText(this, toastString, Toast.LENGTH_SHORT);
            toasts[0].show();
            if (handler == null) {
                handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        toasts[0].cancel();
                    }
                }, duration);
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_galaryview);

        // Unlike AdActivity, the helper's result is ignored here, so setup always goes on.
        if (Build.VERSION.SDK_INT > 22) {
            RequestPermissionsActivity.startPermissionActivity(ImagePicker.this);
        }


        // A recreated activity gets its fragments back from the saved state.
        if (savedInstanceState == null) {
            transaction = getSupportFragmentManager().beginTransaction();
            Fragment Artlistdisplay = new ImagePickerListFragment();
            transaction.add(R.id.frame, Artlistdisplay);
            transaction.commit();
        }

        backButton = findViewById(R.id.finish);
        backButton.setOnClickListener(this);


        nextButton = findViewById(R.id.nextbutton);

        tvSelectedPhotoMessage = findViewById(R.id.name);


        // The header shows the current Constant.count and the Constant.limit, for example "(0)
        // from" followed by the limit on a fresh selection.
        tvSelectedPhotoMessage.setText(getString(R.string.select_) + " " + getString(R.string.photo) + " (" + Constant.count + ") " + "from " + Constant.limit);

        nextButton.setOnClickListener(this);


    }


    @Override
    public void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();

        } else {
            // The shared selection is reset only when leaving the activity, not when a fragment is
            // popped.
            Constant.horizontalList.clear();
            Constant.count = 0;
            super.onBackPressed();
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.finish:
                FragmentManager fm = getSupportFragmentManager();
                if (fm.getBackStackEntryCount() > 0) {
                    fm.popBackStack();

                } else {
                    Constant.horizontalList.clear();

                    Constant.count = 0;
                    finish();
                }
                break;
            case R.id.nextbutton:
                // The list size must equal the limit exactly; an empty, partial or larger list
                // gets the same toast naming the required count.
                if (Constant.horizontalList.size() == Constant.limit) {
                    Intent intent = new Intent(ImagePicker.this, MainActivity.class);
                    startActivity(intent);
                } else if (Constant.horizontalList.size() == 0) {

                    showAToast(1000, getString(R.string.require) + " " + Constant.limit + " images.");
                } else {

                    showAToast(1000, getString(R.string.require) + " " + Constant.limit + " images.");
                }


                break;

        }


    }


}
