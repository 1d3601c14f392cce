/*
 * Shows every image of one media-store bucket in a four-column grid and keeps a shared selection
 * strip in the hosting activity's horizontal RecyclerView. onCreateView queries the image paths of
 * the bucket passed through newInstance, sizes each grid cell to a quarter of the display width,
 * and attaches a new HorizontalAdapter to the activity's recycler. Tapping a grid cell appends its
 * path to Constant.horizontalList while Constant.count is below Constant.limit. Tapping a strip
 * thumbnail removes that entry and decrements the count. Both handlers rewrite the activity's
 * static selection message, so the count, the list and that text are shared state the two adapters
 * must change together.
 */
package obdelio.photogrid.fragments;

import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import obdelio.photogrid.R;
import obdelio.photogrid.activities.ImagePicker;
import obdelio.photogrid.utils.Constant;

public class ImagePickerFragment extends Fragment {

    /**
     * File paths of the bucket, newest DATE_ADDED first; the grid adapter holds this same list,
     * and the click handler indexes it by grid position.
     */
    List<String> result;
    int pos;
    GridView grid;
    /**
     * Side in pixels of each square grid cell.
     */
    int cellWidth;

    RecyclerView horizontal_recycler_view;
    LinearLayoutManager horizontalLayoutManager;
    /**
     * Static, so the click handlers and onResume reach whichever adapter the latest onCreateView
     * assigned.
     */
    public static HorizontalAdapter horizontalLayoutAdapter;
    /**
     * Side in pixels of each square strip thumbnail.
     */
    int width;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.main_recycler_item, container, false);

        // pos comes from the arguments newInstance sets, which a recreated fragment keeps; a
        // fragment created with the plain constructor queries bucket 0. The cast below needs the
        // ArrayList from getURIList, and a null result makes getCount throw.
        if (getArguments() != null) {
            pos = getArguments().getInt("pos");
        }
        result = getURIList(getContext(), pos);


        final DisplayMetrics displayMetrics = new DisplayMetrics();
        // Both branches read the default display's metrics; only the first throws
        // NullPointerException at once if getActivity returns null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Objects.requireNonNull(getActivity()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        } else {
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        }
        // Integer division truncates: a 1080 px wide display gives 270 px cells, and a 1081 px
        // display also gives 270.
        cellWidth = displayMetrics.widthPixels / 4;

        grid = view.findViewById(R.id.gridbucket);

        // Four columns matches the divisor above, so four cells span the display width.
        grid.setNumColumns(4);
        grid.setAdapter(new SelectGridView(getContext(), (ArrayList<String>) result));

        // The strip belongs to the activity's layout, not this fragment's view, so every instance
        // shown in the activity binds the same recycler.
        horizontal_recycler_view = getActivity().findViewById(R.id.horizontal_recycler_view);
        // Twenty pixels are taken off and the rest is split six ways: a 740 px recycler gives 120
        // px thumbnails.
        width = (horizontal_recycler_view.getWidth() - 20) / 6;

        // Declares that the recycler's own size does not depend on adapter content, so item
        // changes do not relayout the recycler itself.
        horizontal_recycler_view.setHasFixedSize(true);
        horizontal_recycler_view.setHorizontalScrollBarEnabled(false);


        horizontalLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);

        horizontal_recycler_view.setLayoutManager(horizontalLayoutManager);

        // The adapter reads Constant.horizontalList directly, so selections made through earlier
        // instances appear in the new strip.
        horizontalLayoutAdapter = new HorizontalAdapter(getContext());

        horizontal_recycler_view.setAdapter(horizontalLayoutAdapter);


        return view;

    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds the strip from the shared list each time the fragment resumes.
        horizontalLayoutAdapter.notifyDataSetChanged();
    }

    /**
     * Stores the bucket id both in the field and in the arguments bundle under the "pos" key that
     * onCreateView reads back.
     */
    public static ImagePickerFragment newInstance(int p) {
        ImagePickerFragment myFragment = new ImagePickerFragment();

        myFragment.pos = p;
        Bundle args = new Bundle();
        args.putInt("pos", p);
        myFragment.setArguments(args);

        return myFragment;

    }

    /**
     * Selects external images whose BUCKET_ID equals bucketId and whose DATE_TAKEN is
     * non-negative, newest DATE_ADDED first, and returns their DATA paths in cursor order. The id
     * is concatenated into the selection as a quoted literal. Returns null when the resolver gives
     * no cursor and an empty list when there are no rows.
     */
    public List<String> getURIList(Context context, int bucketId) {

        List<String> listOfAllImages = null;
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{
                        MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_TAKEN,
                        MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.ImageColumns._ID},
                MediaStore.Images.ImageColumns.BUCKET_ID + " = '" + bucketId + "' and "
                        + MediaStore.Images.ImageColumns.DATE_TAKEN + " >= 0",
                null, MediaStore.Images.ImageColumns.DATE_ADDED + " DESC");

        if (cursor != null) {
            // Presized to the row count, since each row adds one path.
            listOfAllImages = new ArrayList<>(cursor.getCount());
            // moveToFirst is false for an empty cursor, so the loop is skipped and the list stays
            // empty.
            if (cursor.moveToFirst()) {
                do {
                    String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));

                    listOfAllImages.add(path);
                } while (cursor.moveToNext());
            }
            // Closing after the loop is fine because the copied paths are plain strings.
            cursor.close();
        }
        return listOfAllImages;
    }

    /**
     * Adapts the bucket's paths to the grid; an item's id is just its position.
     */
    class SelectGridView extends BaseAdapter {
        private Context context;
        LayoutInflater layoutInflater;
        ArrayList<String> arrayList;

        SelectGridView(Context context, ArrayList<String> arrayList) {
            this.arrayList = arrayList;
            this.context = context;
            layoutInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return arrayList.size();
        }

        @Override
        public String getItem(int i) {
            return arrayList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder holder;

            // Inflates and caches the image view only for a new cell; recycled cells reuse the
            // holder stored in their tag.
            if (convertView == null) {

                // Inflated with no parent, so the root's layout params from XML are not applied;
                // the image size is set explicitly below.
                convertView = layoutInflater.inflate(R.layout.albumlist, null);

                holder = new ViewHolder();
                holder.imgView = convertView.findViewById(R.id.albumimages);

                convertView.setTag(holder);

            } else {

                holder = (ViewHolder) convertView.getTag();
            }

            // Set on every bind so recycled cells stay square at cellWidth.
            RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(cellWidth,
                    cellWidth);
            holder.imgView.setLayoutParams(layoutParams1);

            Glide.with(context).load(arrayList.get(position))
                    .apply(Constant.albumoption)
                    .into(holder.imgView);

            // A new listener is attached on each bind, so a recycled cell's listener captures its
            // current position.
            holder.imgView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // Runs before the add, so it targets the index the new item will take: with 3
                    // selected it scrolls to 3, where the fourth item lands.
                    horizontal_recycler_view.scrollToPosition(Constant.horizontalList.size());

                    // The count only grows while below the limit. With limit 5 and count 5, the
                    // tap shows the toast and changes nothing.
                    if (Constant.count < Constant.limit) {
                        Constant.count++;
                        // Nothing checks for duplicates, so tapping the same image twice adds it
                        // twice and counts it twice.
                        Constant.horizontalList.add(result.get(position));
                        horizontalLayoutAdapter.notifyDataSetChanged();
                        Log.d("uuuuuuuuuuuu", ">> h: >>" + Constant.horizontalList);
                        ImagePicker.tvSelectedPhotoMessage.setText(getActivity().getResources().getString(R.string.select_) + " " + getString(R.string.photo) + " (" + Constant.count + ") from " + Constant.limit);
                    } else {
                        Toast.makeText(getContext(), "You can not select more images.", Toast.LENGTH_SHORT).show();
                    }
                }

            });


            return convertView;

        }

        /**
         * Caches the cell's image view so binding skips findViewById.
         */
        class ViewHolder {
            ImageView imgView;
        }
    }

    /**
     * Inner, non-static class, so binding can read the fragment's width field.
     */
    public class HorizontalAdapter extends RecyclerView.Adapter<HorizontalAdapter.MyViewHolder> {
        Context context;

        HorizontalAdapter(Context context) {
            this.context = context;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.horizontal_item_view, parent, false);

            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {
            RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(width,
                    width);
            holder.recycleImageView.setLayoutParams(layoutParams1);
            Glide.with(context).load("file://" + Constant.horizontalList.get(position))
                    .apply(Constant.albumoption)
                    .into(holder.recycleImageView);
            holder.recycleImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Decrement and removal go together, mirroring the grid's increment and add,
                    // so the count tracks the list size.
                    Constant.count--;
                    Constant.horizontalList.remove(position);
                    Log.d("uuuuuuuuuuuu", ">> h: >>" + Constant.horizontalList);
                    // A full rebind gives every remaining holder a listener with its new position;
                    // removing index 1 of 3 moves the old index 2 to index 1.
                    horizontalLayoutAdapter.notifyDataSetChanged();
                    ImagePicker.tvSelectedPhotoMessage.setText(context.getString(R.string.select_) + " " + context.getString(R.string.photo) + " (" + Constant.count + ") from " + Constant.limit);
                }
            });

        }

        @Override
        public int getItemCount() {
            // The count comes straight from the shared list, so every change to it needs a notify
            // call to show.
            return Constant.horizontalList.size();
        }

        //view holder class to store the id's of all views here
        class MyViewHolder extends RecyclerView.ViewHolder {
            ImageView recycleImageView;

            MyViewHolder(View view) {
                super(view);
                recycleImageView = view.findViewById(R.id.recycleimg);

            }
        }
    }
}
