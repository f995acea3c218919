/*
 * Seeds the speech table on the first start, then builds one CategoryClass per icon from the
 * string arrays and shows them in a list. Tapping a row opens CategoryDescriptionActivity with the
 * tapped entry under "kategori". The seeding check runs before the list is built, and
 * DatabaseHelper is the only store this screen touches.
 */
package org.renrerix.belajarpidato;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * The start screen: lists the four categories. On the first start it stores the app's own speeches
 * in categories 1-3; category 4 is left for the user's own.
 */
public class MainActivity extends AppCompatActivity {

    private DatabaseHelper databaseHelper;
    private ListView categoryList;
    private ArrayList<CategoryClass> categoryClasses;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        databaseHelper = new DatabaseHelper(this);
        Cursor allData = databaseHelper.getAllData();
        // The count covers rows of every category. So seeding runs again on a start after every
        // row, the user's included, was deleted, and a single user row in category 4 is enough to
        // keep the seeds out.
        if (allData.getCount() == 0){
            fillSpeeches();
        }
        allData.close();

        String[] titles = getResources().getStringArray(R.array.category_titles);
        String[] descriptions = getResources().getStringArray(R.array.category_descriptions);
        int[] icons = {R.drawable.ic_category_1, R.drawable.ic_category_2, R.drawable.ic_category_3, R.drawable.ic_category_4};
        categoryClasses = new ArrayList<>();
        // icons sets the count, four, so titles and descriptions need at least as many entries;
        // index 0 gets category 1 and index 3 gets category 4.
        for (int i = 0; i < icons.length; i++){
            categoryClasses.add(new CategoryClass(icons[i], titles[i], descriptions[i], i + 1));
        }

        categoryList = findViewById(R.id.categoryList);
        categoryList.setAdapter(new CategoryAdapter(this, categoryClasses));
        categoryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent openCategory = new Intent(MainActivity.this, CategoryDescriptionActivity.class);
                // position matches the list index because the adapter was given categoryClasses in
                // this same order.
                openCategory.putExtra("kategori", categoryClasses.get(position));
                startActivity(openCategory);
            }
        });
    }

    /**
     * Stores the speeches of res/values/arrays.xml, the n-th title with the n-th text, in
     * categories 1, 2 and 3.
     */
    private void fillSpeeches() {
        int[][] speeches = {
                {R.array.judul_kategori_1, R.array.isi_kategori_1},
                {R.array.judul_kategori_2, R.array.isi_kategori_2},
                {R.array.judul_kategori_3, R.array.isi_kategori_3}};
        for (int k = 0; k < speeches.length; k++){
            String[] judul = getResources().getStringArray(speeches[k][0]);
            String[] isi = getResources().getStringArray(speeches[k][1]);
            // judul drives the loop, so isi needs at least as many entries and any extra ones are
            // ignored; k of 0 stores category 1.
            for (int i = 0; i < judul.length; i++){
                databaseHelper.insertData(judul[i], isi[i], k + 1);
            }
        }
    }
}
