/*
 * Looks up the card, name text and image of one ad_item row once, when the holder is built, so
 * binding can fill them without searching the view tree again.
 */
package obdelio.photogrid.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import obdelio.photogrid.R;

/**
 * One promotion entry of ad_item.
 */
public class AdViewHolder extends RecyclerView.ViewHolder {

    CardView cardView;
    TextView tvName;
    ImageView imageView;

    public AdViewHolder(View itemView) {
        super(itemView);
        cardView = itemView.findViewById(R.id.cardView);
        tvName = itemView.findViewById(R.id.tvName);
        imageView = itemView.findViewById(R.id.imageView);
    }
}
