/*
 * Robolectric tests of ControlEditorActivity, reached from a stored speech by tapping the edit
 * menu item of DetailDescriptionActivity. The editor is built from the intent that tap started.
 * Saving is checked against the database rows directly.
 */
package org.renrerix.belajarpidato;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ControlEditorActivityTest {

    private ControlEditorActivity openEditor(DetailDescriptionActivity detail) {
        shadowOf(detail).clickMenuItem(R.id.edit);
        return Robolectric.buildActivity(ControlEditorActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
    }

    @Test
    public void saveWritesTheFieldsToTheSameRowAndOpensTheStart() {
        DetailDescriptionActivity detail = DetailDescriptionActivityTest.openStoredSpeech();
        ControlEditorActivity editor = openEditor(detail);
        EditText title = editor.findViewById(R.id.title_content);
        EditText description = editor.findViewById(R.id.description_content);
        // The title field starts with the numbered title the detail screen shows, not the stored
        // one.
        assertEquals("1. Salam", title.getText().toString());
        assertEquals(DetailDescriptionActivityTest.TEXT, description.getText().toString());

        title.setText("Salam Pembuka");
        description.setText("Teks yang sudah diubah");
        shadowOf(editor).clickMenuItem(R.id.save);

        Cursor rows = new DatabaseHelper(editor).getAllData();
        // A single row with the old id and category 4 means saving updates in place instead of
        // inserting; the columns are read in the order id, title, text, category.
        assertEquals(1, rows.getCount());
        rows.moveToFirst();
        assertEquals(detail.detailDescriptionClass.getId(), rows.getInt(0));
        assertEquals("Salam Pembuka", rows.getString(1));
        assertEquals("Teks yang sudah diubah", rows.getString(2));
        assertEquals(4, rows.getInt(3));
        assertEquals(MainActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void saveWithoutItsRowShowsTheError() {
        DetailDescriptionActivity detail = DetailDescriptionActivityTest.openStoredSpeech();
        // The row is deleted before the editor opens, so the update finds nothing to change.
        new DatabaseHelper(detail).deleteData(detail.detailDescriptionClass.getId());
        ControlEditorActivity editor = openEditor(detail);
        shadowOf(editor).clickMenuItem(R.id.save);

        assertEquals(editor.getString(R.string.message_err_save), ShadowToast.getTextOfLatestToast());
        // The failed save adds no row in its place.
        assertEquals(0, new DatabaseHelper(editor).getAllData().getCount());
    }
}
