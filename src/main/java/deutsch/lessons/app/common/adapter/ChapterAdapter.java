/*
 * Binds a list of chapter titles to RecyclerView rows inflated from item_chapter. Tapping a row
 * starts ListActivity with that row's index as the int extra "pos". The adapter keeps the caller's
 * list by reference, so later changes to it show only after the adapter is notified.
 */
package deutsch.lessons.app.common.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.lanlavo.DeutschB1.SprechenHoeren.R;
import de.lanlavo.DeutschB1.SprechenHoeren.UI.ListActivity;

import java.util.ArrayList;

/**
 * Liste der Kapitel, ein Klick öffnet die Dialoge des Kapitels
 */
public class ChapterAdapter extends RecyclerView.Adapter<ChapterAdapter.Holder> {

    Context context;
    ArrayList<String> titles;

    public ChapterAdapter(Context context, ArrayList<String> titles) {
        this.context = context;
        this.titles = titles;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_chapter, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        holder.title.setText(titles.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, through getAdapterPosition, not taken
                // from the bind call, so a row that has moved since binding sends where it is now.
                // For example, tapping the second row sends pos 1.
                context.startActivity(new Intent(context, ListActivity.class).putExtra("pos", holder.getAdapterPosition()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    static class Holder extends RecyclerView.ViewHolder {

        TextView title;

        Holder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
        }
    }
}
