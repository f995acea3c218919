/*
 * Shows one entry, received as a DetailDescriptionClass under "detail", with its JUDUL value as
 * the action bar title and its DESKRIPSI value in the text view. From here the same object is
 * forwarded unchanged: to CameraActivity under "detail_content", to ControlEditorActivity under
 * "edit" for editing, or its id is used to delete the row after a confirmation dialog.
 */
package org.renrerix.belajarpidato;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

public class DetailDescriptionActivity extends AppCompatActivity {

    private DatabaseHelper databaseHelper;
    private Button playCamera;
    DetailDescriptionClass detailDescriptionClass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_description);
        detailDescriptionClass = (DetailDescriptionClass) getIntent().getExtras().getSerializable("detail");

        TextView descriptionDetail = findViewById(R.id.descriptionDetail);
        descriptionDetail.setText(detailDescriptionClass.getDeskripsi());

        getSupportActionBar().setTitle(detailDescriptionClass.getJudul());

        // The helper is kept for the delete action run from the confirmation dialog.
        databaseHelper = new DatabaseHelper(this);

        playCamera = findViewById(R.id.playCamera);
        playCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent cameraActivity = new Intent(DetailDescriptionActivity.this, CameraActivity.class);
                cameraActivity.putExtra("detail_content", detailDescriptionClass);
                startActivity(cameraActivity);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_detail, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()){
            case R.id.edit:
                Intent openEditor = new Intent(DetailDescriptionActivity.this, ControlEditorActivity.class);
                openEditor.putExtra("edit", detailDescriptionClass);
                // This screen stays on the back stack; ControlEditorActivity's save opens
                // MainActivity itself.
                startActivity(openEditor);

                break;
            case R.id.delete:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("Yakin mau hapus?");
                builder.setPositiveButton(R.string.label_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Deletion happens only on the positive button; a count of 0 means no row
                        // had this id, and MainActivity is opened either way.
                        int deletedRows = databaseHelper.deleteData(detailDescriptionClass.getId());
                        if (deletedRows <= 0){
                            Toast.makeText(DetailDescriptionActivity.this, R.string.message_err_delete, Toast.LENGTH_SHORT).show();
                        }
                        Intent mainActivity = new Intent(DetailDescriptionActivity.this, MainActivity.class);
                        startActivity(mainActivity);
                        // Finishing removes this screen, whose entry no longer exists, from the
                        // back stack.
                        finish();
                    }
                });
                builder.setNegativeButton(R.string.label_no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
                break;
        }

        // Both handled items still fall through to the default handling, whose result is returned.
        return super.onOptionsItemSelected(item);
    }
}
