/*
 * Shows a three-column grid of remote sticker images for one category and hands the bitmap of a
 * tapped sticker to a listener. The host must call setCategory before the view is created, because
 * the adapter built in onCreateView reads the category, count, base URL and context stored there.
 * The callback is registered through the OnImageStickerClicked method. Each cell's URL is built
 * from those stored values and loaded with Glide, and a tap reads the loaded drawable back out of
 * the ImageView.
 */
package obdelio.photogrid.activities;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import obdelio.photogrid.R;

public class StickerFragment extends Fragment {
    RecyclerView stickerstoAdd;
    OnImageStickerClicked onImageStickerClicked;
    Context context;
    JsonStickerAdapter stickerAdapter;

    /**
     * Registers the receiver of tapped sticker bitmaps; while it is null, taps do nothing.
     */
    public void OnImageStickerClicked(OnImageStickerClicked onImageStickerClicked) {
        this.onImageStickerClicked = onImageStickerClicked;
    }

    String categoryName, myUrl;
    int stickerCnt;


    /**
     * Stores everything the adapter needs: stickerCnt becomes the grid's item count and myurl the
     * prefix of every sticker URL.
     */
    public void setCategory(String category, int stickerCnt, Context context, String myurl) {
        this.categoryName = category;
        this.stickerCnt = stickerCnt;
        this.context = context;
        this.myUrl = myurl;
        Log.d("cattttttttt", " : " + category);
    }

    public StickerFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_sticker, container, false);
        stickerstoAdd = view.findViewById(R.id.stickerstoAdd);

        // Any exception while building the grid is swallowed, for example when setCategory never
        // supplied a context. The view is then returned with no adapter.
        try {
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
            layoutManager.setOrientation(GridLayoutManager.VERTICAL);
            stickerstoAdd.setLayoutManager(layoutManager);
            stickerAdapter = new JsonStickerAdapter(categoryName, stickerCnt);
            stickerstoAdd.setAdapter(stickerAdapter);
        } catch (Exception e) {

        }
        return view;
    }

    public class JsonStickerAdapter extends RecyclerView.Adapter<JsonStickerAdapter.MyViewHolder> {


        String categoryName;
        int totalCount;
        int cellWidth;

        JsonStickerAdapter(String categoryName, int totalCount) {
            this.categoryName = categoryName;
            this.totalCount = totalCount;

            DisplayMetrics metrics = new DisplayMetrics();
            StickerFragment.this.getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            final float scale = StickerFragment.this.context.getResources().getDisplayMetrics().density;
            // The 30 dp margin is converted to pixels and rounded by adding 0.5 before truncation.
            // On a 1080-pixel-wide screen at density 3 that gives 90 pixels, so each square cell
            // is (1080 - 90) / 3 = 330 pixels.
            int pixels = (int) (30 * scale + 0.5f);

            cellWidth = (metrics.widthPixels - pixels) / 3;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.stickeradapter, parent, false);
            return new MyViewHolder(layout);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            // Forces each cell to a centred square, using the width computed once in the
            // constructor.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(cellWidth, cellWidth);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            holder.relativeLayout.setLayoutParams(layoutParams);

            // Positions are zero-based but file names start at 1, so position 0 loads
            // .../sticker/1.png and the last cell loads the file numbered stickerCnt.
            String url = myUrl + "Sticker/" + categoryName + "/sticker/" + (position + 1) + ".png";
            Glide.with(context).load(url).into(holder.imageView);
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses whatever Glide has placed in the ImageView so far. Before the image
                    // arrives the drawable is null, so the resulting NullPointerException is
                    // caught and a toast is shown instead.
                    try {
                        BitmapDrawable bitmapDrawable = (BitmapDrawable) holder.imageView.getDrawable();
                        Bitmap bitmap = bitmapDrawable.getBitmap();
                        if (onImageStickerClicked != null) {
                            onImageStickerClicked.FirstBase(bitmap);
                        }
                    } catch (NullPointerException e) {
                        Toast.makeText(getContext(), "Image is not Loaded", Toast.LENGTH_SHORT).show();
                    }
                }
            });

        }

        @Override
        public int getItemCount() {
            return totalCount;
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;
            RelativeLayout relativeLayout;

            MyViewHolder(View itemView) {
                super(itemView);
                imageView = itemView.findViewById(R.id.sticker_img);
                relativeLayout = itemView.findViewById(R.id.parentLyt);

            }
        }
    }

    /**
     * Callback the host implements to receive the bitmap of a tapped sticker.
     */
    public interface OnImageStickerClicked {

        public void FirstBase(Bitmap bitmap);
    }
}
