/*
 * Edits an existing entry. The DetailDescriptionClass passed under "edit" fills both text fields,
 * and the save menu action writes the edited texts back to the same row id and category through
 * DatabaseHelper.updateData, then opens MainActivity and finishes this screen.
 */
package org.renrerix.belajarpidato;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Toast;

public class ControlEditorActivity extends AppCompatActivity {

    DetailDescriptionClass descriptionClass;
    private DatabaseHelper databaseHelper;
    private EditText title_content;
    private EditText description_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_control_editor);

        title_content = findViewById(R.id.title_content);
        description_content = findViewById(R.id.description_content);
        databaseHelper = new DatabaseHelper(this);

        // Requires an intent carrying a DetailDescriptionClass under "edit", as
        // DetailDescriptionActivity sends; without extras this line throws.
        descriptionClass = (DetailDescriptionClass) getIntent().getExtras().getSerializable("edit");

        title_content.setText(descriptionClass.getJudul());
        description_content.setText(descriptionClass.getDeskripsi());

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_new_editor, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()){
            case R.id.save:
                int status = databaseHelper.updateData(descriptionClass.getId(), title_content.getText().toString(), description_content.getText().toString(), descriptionClass.getKategori());
                // updateData returns the number of rows changed, so 0 means no row had this id;
                // the error toast is shown but navigation to MainActivity still happens.
                if (status <= 0){
                    Toast.makeText(this, R.string.message_err_save, Toast.LENGTH_SHORT).show();
                }
                Intent mainActivity = new Intent(ControlEditorActivity.this, MainActivity.class);
                startActivity(mainActivity);
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
