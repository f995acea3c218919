/*
 * Robolectric tests of EditorListActivity, opened through the add button of a category 4 list, the
 * only category that shows it. The save helper fills both fields and taps the save menu item. The
 * tests then check the rows, the toasts and whether the editor finishes.
 */
package org.renrerix.belajarpidato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EditorListActivityTest {

    private EditorListActivity save(CategoryDescriptionActivity list, String judul, String deskripsi) {
        list.findViewById(R.id.newList).performClick();
        EditorListActivity editor = Robolectric.buildActivity(EditorListActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        ((EditText) editor.findViewById(R.id.title_content)).setText(judul);
        ((EditText) editor.findViewById(R.id.description_content)).setText(deskripsi);
        shadowOf(editor).clickMenuItem(R.id.save);
        return editor;
    }

    private int rows() {
        // A fresh helper counts all rows, whatever their category.
        return new DatabaseHelper(RuntimeEnvironment.getApplication()).getAllData().getCount();
    }

    @Test
    public void savingAddsTheSpeechToCategoryFourAndTheListShowsIt() {
        ActivityController<CategoryDescriptionActivity> list = CategoryDescriptionActivityTest.open(4);
        // Pausing first lets the later resume reload the list with the new row.
        list.pause();
        EditorListActivity editor = save(list.get(), "Pidato Baru", "Isi pidato baru");
        // A successful save closes the editor.
        assertTrue(editor.isFinishing());

        list.resume();
        assertEquals("1. Pidato Baru", CategoryDescriptionActivityTest.shown(list.get(), 0, R.id.judul));
        assertEquals(1, new DatabaseHelper(editor).getAllDataByCategory(4).getCount());
    }

    @Test
    public void anEmptyTitleOrTextShowsItsMessageAndSavesNothing() {
        CategoryDescriptionActivity list = CategoryDescriptionActivityTest.open(4).get();

        // Each failed save keeps its editor open; the second call opens a fresh editor from
        // another button tap.
        EditorListActivity editor = save(list, "", "Isi pidato");
        assertEquals(editor.getString(R.string.message_err_title_is_empty), ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());

        editor = save(list, "Judul", "");
        assertEquals(editor.getString(R.string.message_err_description_is_empty), ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());
        // Counting every category shows neither attempt stored a row anywhere.
        assertEquals(0, rows());
    }
}
