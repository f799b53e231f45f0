package de.lanlavo.DeutschB1.SprechenHoeren.UI;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import deutsch.lessons.app.common.adapter.ItemAdapter;

import de.lanlavo.DeutschB1.SprechenHoeren.R;

/**
 * Klasse zum Laden der Dialoge eines gewählten Kapitels
 */
public class ListActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    ItemAdapter adapter;

    /**
     * Index into MainActivity.chapters, taken from the "pos" extra. It stays 0 when the extra
     * cannot be read.
     */
    int pos;

    /**
     * Schließen der Aktivität bei drücken des Zurückbuttons
     */
    @Override
    public void onBackPressed() {
        finish();
    }


    /**
     * Erzeugen des Item Adapter, hinzufügen des RecyclerViews
     *
     * Item Adapter wird mit der Liste der enthaltenen Dialoge des übergebenen Kaptitels initialisiert
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_list);
        getSupportActionBar().setTitle(R.string.app_name);

        // recive position from previous activity
        try {
            // A missing extra or a non-Integer value goes to the catch, which only shows a toast,
            // so the first chapter is loaded instead.
            pos = (int) getIntent().getExtras().get("pos");
        } catch (Exception e) {
            Toast.makeText(this, "Loading faild", Toast.LENGTH_SHORT).show();
        }

        // load item adapter
        adapter = new ItemAdapter(this, MainActivity.chapters.get(pos));

        // setup recycler view
        recyclerView = (RecyclerView) findViewById(R.id.recycler_items);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }
}
