/*
 * Creates a new entry: after sanityCheck passes, the save menu action inserts both texts with the
 * category fixed at 4 and leaves with onBackPressed, where CategoryDescriptionActivity's onResume
 * reloads the list so the new entry appears.
 */
package org.renrerix.belajarpidato;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Toast;

public class EditorListActivity extends AppCompatActivity {

    private DatabaseHelper databaseHelper;
    private EditText title_content;
    private EditText description_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor_list);
        databaseHelper = new DatabaseHelper(this);
        title_content = findViewById(R.id.title_content);
        description_content = findViewById(R.id.description_content);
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
                // Nothing is saved and the screen stays open while either field is empty.
                if(sanityCheck()){
                  boolean status = databaseHelper.insertData(title_content.getText().toString(), description_content.getText().toString(), 4);
                  if (!status){
                      Toast.makeText(this, R.string.message_err_save, Toast.LENGTH_SHORT).show();
                  }
                  // Leaves the screen even when the insert failed, after the error toast.
                  onBackPressed();
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Checks the title field first, so with both fields empty only the title message is shown;
     * returns true only when both fields hold text.
     */
    private boolean sanityCheck (){
        boolean result = false;
        if (TextUtils.isEmpty(title_content.getText().toString())){
            Toast.makeText(this, R.string.message_err_title_is_empty, Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(description_content.getText().toString())){
            Toast.makeText(this, R.string.message_err_description_is_empty, Toast.LENGTH_SHORT).show();
        } else{
            result = true;
        }
        return result;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
