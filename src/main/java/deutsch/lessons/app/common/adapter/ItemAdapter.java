/*
 * Shows each Story of one chapter as an item_story row with its title and image resource. Tapping
 * a row starts WebViewActivity with that Story passed whole as the serializable extra "story". As
 * in ChapterAdapter, the list is held by reference, not copied.
 */
package deutsch.lessons.app.common.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import deutsch.lessons.app.common.model.Story;

import de.lanlavo.DeutschB1.SprechenHoeren.R;
import de.lanlavo.DeutschB1.SprechenHoeren.UI.WebViewActivity;

import java.util.ArrayList;

/**
 * Liste der Dialoge eines Kapitels, ein Klick öffnet den Dialog
 */
public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.Holder> {

    Context context;
    ArrayList<Story> stories;

    public ItemAdapter(Context context, ArrayList<Story> stories) {
        this.context = context;
        this.stories = stories;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_story, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // The Story is captured in a final local when the row is bound, so the click opens the
        // story bound to this row then, not one looked up again by position. putExtra can carry it
        // because Story is Serializable.
        final Story story = stories.get(position);
        holder.title.setText(story.getTitle());
        holder.image.setImageResource(story.getImageId());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, WebViewActivity.class).putExtra("story", story));
            }
        });
    }

    @Override
    public int getItemCount() {
        return stories.size();
    }

    static class Holder extends RecyclerView.ViewHolder {

        TextView title;
        ImageView image;

        Holder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
            image = (ImageView) itemView.findViewById(R.id.image);
        }
    }
}
