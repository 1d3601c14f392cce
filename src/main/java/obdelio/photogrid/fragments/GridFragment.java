/*
 * Shows one page of frame thumbnails from the app's assets and starts image picking for the frame
 * the user taps. The page's category index selects a subfolder of "frames", and the number of
 * files in that subfolder sets the item count. Each thumbnail is read from that subfolder by a
 * global frame number. A tap stores the frame number and its frame count from GridData in static
 * fields of Constant, then opens ImagePicker. dialogBox shows a store-page prompt that, when the
 * device is online, records a preference and refreshes the host GridActivity.
 */
package obdelio.photogrid.fragments;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.io.InputStream;

import obdelio.photogrid.R;
import obdelio.photogrid.activities.GridActivity;
import obdelio.photogrid.activities.ImagePicker;
import obdelio.photogrid.utils.Constant;
import obdelio.photogrid.utils.GridData;
import obdelio.photogrid.utils.Preference;

public class GridFragment extends Fragment {

    RecyclerView stickerstoAdd;
    MyAdapter stickerAdapter;
    public String[] stickercategory;
    int category = 0;
    Preference preference;

    /**
     * Stores the category both in the field and in the arguments bundle, so onCreate can restore
     * it after the system rebuilds the fragment with the no-argument constructor.
     */
    public GridFragment(int category) {
        this.category = category;
        Bundle args = new Bundle();
        args.putInt("category", category);
        setArguments(args);
    }

    /**
     * Used when the system recreates the fragment; the category comes back from the arguments.
     */
    public GridFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Overwrites the field from the arguments on every creation, so the bundle is the source
        // of the category.
        category = getArguments().getInt("category");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_one, container, false);
        preference = new Preference(getActivity());
        stickerstoAdd = view.findViewById(R.id.stickerstoAdd);
        try {
            // The category index is a position in this folder listing: category 0 uses the first
            // name returned, category 1 the second, and so on.
            stickercategory = getActivity().getAssets().list("frames");
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Any exception here leaves the grid without an adapter, for example a failed listing or
        // an index past the end of the listing.
        try {
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
            layoutManager.setOrientation(GridLayoutManager.VERTICAL);
            stickerstoAdd.setLayoutManager(layoutManager);
            // Only the number of files is used, through getItemCount; thumbnails are opened by
            // computed names rather than from this array.
            String[] path = this.getContext().getAssets().list("frames/" + stickercategory[category]);
            stickerAdapter = new MyAdapter(stickercategory[category], path);
            stickerstoAdd.setAdapter(stickerAdapter);
        } catch (Exception e) {

        }
        return view;
    }

    public void dialogBox() {
        final Dialog unlockD = new Dialog(getActivity());
        unlockD.requestWindowFeature(Window.FEATURE_NO_TITLE);
        unlockD.setContentView(R.layout.unlock_d);
        Button okay = unlockD.findViewById(R.id.okay);
        Button cancel = unlockD.findViewById(R.id.cancel);

        okay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The preference is set and the host refreshed only when Constant.isOnline reports
                // a connection. The cast requires the host activity to be a GridActivity.
                if (Constant.isOnline(getActivity())) {
                    preference.setBoolean("ratingGiven", true);
                    ((GridActivity) getActivity()).refresh();
                }
                // First tries the store app through a market URI. If no activity handles that, it
                // opens the same package through the web link prefix from menu_share_link.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.photocollage.collagemaker")));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.menu_share_link) + "com.example.photocollage.collagemaker")));
                }
                unlockD.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unlockD.dismiss();
            }
        });
        unlockD.show();
    }

    public class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyViewHolder> {


        String[] path;
        String foldername;
        int cellWidth;

        MyAdapter(String foldername, String[] path) {
            this.path = path;
            this.foldername = foldername;
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            final float scale = getActivity().getResources().getDisplayMetrics().density;
            // The 94 dp margin is truncated to pixels without rounding. At density 3 on a
            // 1080-pixel screen that is 282 pixels, so each cell is (1080 - 282) / 4 = 199 pixels,
            // with the remainder dropped by integer division.
            int pixels = (int) (94 * scale);

            cellWidth = (metrics.widthPixels - pixels) / 4;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


            View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.gridframe, parent, false);

            return new MyViewHolder(layout);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(cellWidth, cellWidth);
            holder.relativeLayout.setLayoutParams(layoutParams);
            InputStream in = null;
            try {
                // Frame numbers are global, and part_N adds 24 times (N - 1) to the position; for
                // example, position 5 in part_3 opens frames/part_3/thub_53.png. A folder name
                // outside part_1 to part_6, or a failed open, leaves in null.
                switch (foldername) {
                    case "part_1":
                        in = getActivity().getAssets().open("frames/" + foldername + "/thub_" + position + ".png");
                        break;

                    case "part_2":
                        in = getActivity().getAssets().open("frames/" + foldername + "/thub_" + (position + 24) + ".png");
                        break;

                    case "part_3":
                        in = getActivity().getAssets().open("frames/" + foldername + "/thub_" + (position + 48) + ".png");
                        break;

                    case "part_4":
                        in = getActivity().getAssets().open("frames/" + foldername + "/thub_" + (position + 72) + ".png");
                        break;

                    case "part_5":
                        in = getActivity().getAssets().open("frames/" + foldername + "/thub_" + (position + 96) + ".png");
                        break;

                    case "part_6":
                        in = getActivity().getAssets().open("frames/" + foldername + "/thub_" + (position + 120) + ".png");
                        break;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            // The stream is closed right after decoding, and only when a file was actually opened.
            holder.imageView.setImageBitmap(BitmapFactory.decodeStream(in));
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The same global numbering picks the GridData entry: in part_3, position 5
                    // reads entry 53, sets noOfFrames to that entry's size and sets frameIndex to
                    // 53. For an unmatched folder name both fields keep their previous values.
                    GridData gridData = new GridData();
                    switch (foldername) {
                        case "part_1":
                            Constant.noOfFrames = gridData.data.get(position).size();
                            Constant.frameIndex = position;
                            break;

                        case "part_2":
                            Constant.noOfFrames = gridData.data.get(position + 24).size();
                            Constant.frameIndex = position + 24;
                            break;

                        case "part_3":
                            Constant.noOfFrames = gridData.data.get(position + 48).size();
                            Constant.frameIndex = position + 48;
                            break;

                        case "part_4":
                            Constant.noOfFrames = gridData.data.get(position + 72).size();
                            Constant.frameIndex = position + 72;
                            break;

                        case "part_5":
                            Constant.noOfFrames = gridData.data.get(position + 96).size();
                            Constant.frameIndex = position + 96;
                            break;

                        case "part_6":
                            Constant.noOfFrames = gridData.data.get(position + 120).size();
                            Constant.frameIndex = position + 120;
                            break;
                    }

                    // limit is set equal to the frame count before ImagePicker starts, so all
                    // three static values are set when that activity is launched.
                    Constant.limit = Constant.noOfFrames;

                    Intent intent = new Intent(getContext(), ImagePicker.class);
                    startActivity(intent);

                }
            });

        }

        @Override
        public int getItemCount() {
            // The item count is the number of entries listed in the category's subfolder, not a
            // fixed 24.
            return path.length;
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;
            RelativeLayout relativeLayout;

            MyViewHolder(View itemView) {
                super(itemView);
                imageView = itemView.findViewById(R.id.categoryimg22);
                relativeLayout = itemView.findViewById(R.id.rel);
            }
        }
    }
}
