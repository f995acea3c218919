/*
 * Lists the stored entries of one category. The CategoryClass passed under "kategori" sets the
 * action bar title and the category number used to query DatabaseHelper, and each returned row
 * becomes a numbered DetailDescriptionClass in a RecyclerView. The list is torn down in onPause
 * and rebuilt in onResume, so entries added, edited or deleted on other screens show up on return.
 */
package org.renrerix.belajarpidato;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;

public class CategoryDescriptionActivity extends AppCompatActivity {

    private DatabaseHelper databaseHelper;
    private ArrayList<DetailDescriptionClass> detailDescriptionClasses;
    private Cursor dataList;
    private CategoryClass kategori_selected;
    private RecyclerView categoryListDescription;
    private FloatingActionButton newList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_description);

        categoryListDescription = findViewById(R.id.categoryListDescription);
        kategori_selected = (CategoryClass) getIntent().getExtras().getSerializable("kategori");
        newList = findViewById(R.id.newList);
        // Only category 4 gets the add button, matching the fixed category 4 that
        // EditorListActivity writes for new entries.
        if (kategori_selected.getCategory() != 4 ){
            newList.setVisibility(View.GONE);
        } else {
            newList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent openEditorList = new Intent(CategoryDescriptionActivity.this, EditorListActivity.class);
                    startActivity(openEditorList);
                }
            });
        }
        getSupportActionBar().setTitle(kategori_selected.getTitle());
        updateUI();
    }


    private void updateUI() {
        databaseHelper = new DatabaseHelper(this);
        dataList = databaseHelper.getAllDataByCategory(kategori_selected.getCategory());
        detailDescriptionClasses = new ArrayList<>();

        // With no rows no adapter is set, so after onPause has cleared it the list stays empty,
        // for example once the last entry is deleted.
        if(dataList.getCount() != 0){
            int counter = 0;
            while(dataList.moveToNext()){
                counter = counter + 1;
                // Columns follow the table's creation order (0 ID, 1 JUDUL, 2 DESKRIPSI, 3
                // KATEGORI); the counter numbers rows from 1, so a third row whose JUDUL is "X" is
                // shown as "3. X".
                detailDescriptionClasses.add(new DetailDescriptionClass(dataList.getInt(0), dataList.getInt(3), counter + ". " + dataList.getString(1), dataList.getString(2)));
            }

            ListRecyclerAdapter listRecyclerAdapter = new ListRecyclerAdapter(this, R.layout.custom_list_item, detailDescriptionClasses);
            categoryListDescription.setAdapter(listRecyclerAdapter);
            categoryListDescription.setLayoutManager(new LinearLayoutManager(this));
            categoryListDescription.setItemAnimator(new DefaultItemAnimator());
        }
        // The cursor can be closed here because every value has already been copied into the list.
        dataList.close();
    }

    @Override
    protected void onPause() {
        if (dataList != null){
            dataList = null;
        }
        detailDescriptionClasses = null;
        categoryListDescription.setAdapter(null);
        super.onPause();
    }

    @Override
    protected void onResume() {
        updateUI();
        super.onResume();
    }
}
