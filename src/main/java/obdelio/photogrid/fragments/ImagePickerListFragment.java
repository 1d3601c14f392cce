/*
 * Lists the device's image buckets and opens a grid for one bucket when its row is tapped.
 * getExternalFileData scans every external image and keeps the first row seen for each bucket id
 * as that bucket's entry. That row's path becomes the row thumbnail, and a separate query counts
 * the bucket's images. Custom feeds that list to the ListView. onItemClick scans again, takes the
 * entry at the tapped index and replaces the frame container with an ImagePickerFragment for its
 * bucket id.
 */
package obdelio.photogrid.fragments;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import obdelio.photogrid.R;
import obdelio.photogrid.utils.Constant;

public class ImagePickerListFragment extends Fragment implements AdapterView.OnItemClickListener {


    /**
     * Built once in onCreateView; later calls only notify it, so its list is not re-queried.
     */
    Custom custom;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.list_fragment, container, false);

        custom = new Custom(getExternalFileData());
        ((ListView) view.findViewById(R.id.bucketlist)).setAdapter(custom);
        ((ListView) view.findViewById(R.id.bucketlist)).setOnItemClickListener(this);

        return view;
    }

    /**
     * Returns one entry per distinct bucket, in the order buckets first appear in the cursor, or
     * null if the resolver gives no cursor.
     */
    public List<Data> getExternalFileData() {
        // Serves only as a seen-set keyed by bucket id; the names stored in it are never read
        // back.
        HashMap<Long, String> tempMap = new HashMap<>();
        Uri images = MediaStore.Images.Media.getContentUri("external");

        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.ImageColumns.BUCKET_ID,
                MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATA};

        // No selection and no sort order, so which image represents each bucket depends on the
        // provider's row order.
        Cursor cursor = getContext().getContentResolver().query(
                images,
                projection, // Which columns to return
                null,       // Which rows to return (all rows)
                null,       // Selection arguments (none)
                null        // Sort order (none)
        );
        if (cursor != null) {
            List<Data> result = new ArrayList<>(cursor.getCount());
            if (cursor.moveToFirst()) {
                // Column indices are resolved once before the loop; getColumnIndexOrThrow throws
                // IllegalArgumentException if a column is absent.
                int columnImageID = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
                int bucketIDColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.BUCKET_ID);
                int bucketDisplayNameColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME);
                int columnImagePath = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                do {
                    // The bucket id is read as an int and widened; the same int goes into Data and
                    // later to ImagePickerFragment.newInstance.
                    Long id = (long) (cursor.getInt(bucketIDColumn));
                    if (!tempMap.containsKey(id)) {
                        tempMap.put(id, cursor.getString(bucketDisplayNameColumn));

                        // Issues one extra query per distinct bucket.
                        int count = getCount(id);
                        Data data = new Data(cursor.getInt(columnImageID), cursor.getString(columnImagePath), cursor.getInt(bucketIDColumn), cursor.getString(bucketDisplayNameColumn), count);
                        result.add(data);
                    }
                }
                while (cursor.moveToNext());
            }
            cursor.close();
            return result;
        }
        // Custom.getCount treats a null list as zero rows.
        return null;
    }

    /**
     * Counts rows whose bucket_id equals the given id, passed as a bound selection argument.
     * Returns 0 when there is no cursor, when the cursor is empty, or when any exception is
     * thrown.
     */
    private int getCount(Long bucketId) {
        try {
            int count = 0;
            Cursor cursor = getContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, "bucket_id=?", new String[]{String.valueOf(bucketId)}, null);
            if (cursor != null) {
                // Leaves count at 0 for an empty cursor, the value getCount would also report.
                if (cursor.moveToFirst()) {
                    count = cursor.getCount();
                }
                cursor.close();
            }
            return count;
        } catch (Exception e) {
            return 0;
        }
    }

    //------ ------ ------ Data Class  to define all content values ------ ------ -------

    public class Data {
        /**
         * Media id of the row chosen to represent the bucket.
         */
        public int id;
        int bucketId;
        /**
         * Number of images in the bucket, as counted by getCount.
         */
        int bucketCount;
        /**
         * File path of the representative image, loaded as the row thumbnail.
         */
        public String data;
        String bucketDisplayName;

        Data(int id, String data, int bucketId, String bucketDisplayName, int bucketCount) {
            this.id = id;
            this.data = data;
            this.bucketId = bucketId;
            this.bucketDisplayName = bucketDisplayName;
            this.bucketCount = bucketCount;
        }
    }

    //    ------ ------ ------ Custom  List Adapter Class ------ ------ ------ ------ ------ ------ ------

    public class Custom extends BaseAdapter {

        /**
         * May be null when the scan had no cursor.
         */
        private List<Data> bucketList;

        Custom(List<Data> bucketList) {
            this.bucketList = bucketList;
        }

        /**
         * Returns null instead of throwing for an out-of-range index or a null list, and prints
         * the stack trace.
         */
        Data getItemFromList(int i) {
            try {
                return bucketList.get(i);
            } catch (Exception ex) {
                ex.printStackTrace();
                return null;
            }
        }

        @Override
        public int getCount() {
            // A null list and an empty list both report zero rows.
            if (bucketList != null && !bucketList.isEmpty()) {
                return bucketList.size();
            }
            return 0;
        }

        @Override
        public Object getItem(int i) {
            return getItemFromList(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {

            Holder holder;
            // Inflates and looks up the three views only for a new row; recycled rows reuse the
            // holder from their tag.
            if (view == null) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.listfragmentadapteritem, null);
                holder = new Holder();

                holder.bucketImage = view.findViewById(R.id.bucketImage);

                holder.bucketName = view.findViewById(R.id.bucketName);
                holder.bucketCount = view.findViewById(R.id.imageCount);
                view.setTag(holder);
            } else {
                holder = (Holder) view.getTag();
            }
            // Binding indexes bucketList directly, not through getItemFromList.
            holder.bucketName.setText(bucketList.get(i).bucketDisplayName);
            // Shows the count in parentheses, such as "(12)" for a bucket of twelve images.
            holder.bucketCount.setText("(" + bucketList.get(i).bucketCount + ")");
            if (bucketList.get(i).data == null) {
                // Clearing the image keeps a recycled row from showing the previous bucket's
                // thumbnail.
                holder.bucketImage.setImageDrawable(null);
            } else {

                // thumbnail(0.5f) first shows a preview at half the target size while the full
                // image loads.
                Glide.with(getActivity())
                        .load("file://" + bucketList.get(i).data).thumbnail(0.5f)
                        .apply(Constant.albumoption)
                        .into(holder.bucketImage);

            }

            return view;
        }

        class Holder {
            ImageView bucketImage;
            TextView bucketName;
            TextView bucketCount;

        }


    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws rows from the existing list; the media store is not scanned again here.
        custom.notifyDataSetChanged();
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        @SuppressLint("RestrictedApi") FragmentTransaction ft = getFragmentManager().beginTransaction();
        // Scans the media store again on each tap instead of reading custom's list, so index i
        // matches the tapped row only if the scan returns buckets in the same order as when the
        // adapter was built.
        Fragment newFragment = ImagePickerFragment.newInstance(getExternalFileData().get(i).bucketId);
        // Replacing the frame and adding the transaction to the back stack lets back navigation
        // return to this list.
        ft.replace(R.id.frame, newFragment).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).addToBackStack("tag1").commit();


    }
}
