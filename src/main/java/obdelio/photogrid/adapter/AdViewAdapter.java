/*
 * Lists the entries of a JSON object's "list" array as cards, each with a name and an icon, and
 * opens a link when a card is tapped. An icon URL is the object's "url" value plus the entry's
 * "ic" value. A link is the menu_share_link string plus the entry's "id" value. refresh swaps in a
 * new object and redraws the list.
 */
package obdelio.photogrid.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import obdelio.photogrid.R;
import obdelio.photogrid.utils.Constant;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdViewAdapter extends RecyclerView.Adapter<AdViewHolder> {

    LayoutInflater inflater;
    Context context;
    JSONArray adList;
    String iconPath;
    String appLink;

    public AdViewAdapter(Context context, JSONObject jsonObject) {

        this.context = context;
        inflater = LayoutInflater.from(context);

        // If either key is missing, the catch replaces adList with an empty array, so the list
        // shows no rows and getItemCount returns 0.
        try {
            adList = jsonObject.getJSONArray("list");
            iconPath = jsonObject.getString("url");
        } catch (JSONException e) {
            adList = new JSONArray();
        }

        appLink = context.getString(R.string.menu_share_link);

    }

    public void refresh(JSONObject jsonObject) {

        try {
            // Both values are read before adList is replaced. A missing "list" key therefore
            // leaves the previous list and icon path in place and skips the redraw.
            JSONArray list = jsonObject.getJSONArray("list");
            iconPath = jsonObject.getString("url");
            adList = list;
            notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public AdViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.ad_item, viewGroup, false);
        AdViewHolder viewHolder = new AdViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(AdViewHolder holder, int position) {
        // A missing key stops binding at that point, so the rest of a recycled row keeps what it
        // showed before.
        try {
            JSONObject adDetails = adList.getJSONObject(position);
            final String iconUrl = iconPath+adDetails.getString("ic");
            final String appUrl = appLink+adDetails.getString("id");
            holder.tvName.setText(adDetails.getString("nm"));
            Glide.with(context).load(iconUrl).apply(Constant.albumoptionad).into(holder.imageView);
            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(appUrl));
                    context.startActivity(intent);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return adList.length();
    }
}
