/*
 * Robolectric tests of CategoryDescriptionActivity, whose open and shown helpers other test
 * classes also use to reach a category list. Rows go into DatabaseHelper before the screen is
 * built. The assertions read the RecyclerView, the add button and, by reflection, the dataList
 * cursor field.
 */
package org.renrerix.belajarpidato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CategoryDescriptionActivityTest {

    static ActivityController<CategoryDescriptionActivity> open(int category) {
        Intent intent = new Intent().putExtra("kategori", new CategoryClass(R.drawable.ic_category_1, "Kategori " + category, "", category));
        return Robolectric.buildActivity(CategoryDescriptionActivity.class, intent).setup();
    }

    static String shown(CategoryDescriptionActivity activity, int position, int viewId) {
        // Idling the main looper lets the RecyclerView lay out; findViewHolderForAdapterPosition
        // returns null for a position that is not laid out yet.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.categoryListDescription);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId)).getText().toString();
    }

    @Test
    public void listsTheCategoryRowsNumberedWithTheirTextCut() {
        DatabaseHelper databaseHelper = new DatabaseHelper(RuntimeEnvironment.getApplication());
        databaseHelper.insertData("Pertama", "Dua puluh huruf pas.", 1);
        databaseHelper.insertData("Lain", "Bukan kategori ini", 2);
        // The category 2 row sits between the two category 1 rows, yet those show as 1. and 2., so
        // numbering follows list position, not row id.
        databaseHelper.insertData("Kedua", "Teks ini lebih panjang dari dua puluh huruf", 1);
        CategoryDescriptionActivity activity = open(1).get();

        assertEquals("Kategori 1", activity.getSupportActionBar().getTitle());
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.categoryListDescription)).getAdapter().getItemCount());
        assertEquals("1. Pertama", shown(activity, 0, R.id.judul));
        // This text is exactly 20 characters long and shows whole.
        assertEquals("Dua puluh huruf pas.", shown(activity, 0, R.id.deskripsi));
        assertEquals("2. Kedua", shown(activity, 1, R.id.judul));
        // The longer text is cut to its first 20 characters, ending at "panja", with nothing
        // appended.
        assertEquals("Teks ini lebih panja", shown(activity, 1, R.id.deskripsi));
        assertEquals(View.GONE, activity.findViewById(R.id.newList).getVisibility());
    }

    @Test
    public void onlyCategoryFourOffersTheAddButton() {
        CategoryDescriptionActivity activity = open(4).get();
        View newList = activity.findViewById(R.id.newList);
        assertEquals(View.VISIBLE, newList.getVisibility());

        // The button starts EditorListActivity; only the started class is checked.
        newList.performClick();
        assertEquals(EditorListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void closesTheCursorsOfOnCreateAndOnResumeByPause() {
        Intent intent = new Intent().putExtra("kategori", new CategoryClass(R.drawable.ic_category_1, "Kategori 1", "", 1));
        // Only create runs here, so the cursor opened in onCreate can be read before onResume
        // replaces the dataList field; renaming that field breaks this reflection.
        ActivityController<CategoryDescriptionActivity> controller = Robolectric.buildActivity(CategoryDescriptionActivity.class, intent).create();
        Cursor fromOnCreate = ReflectionHelpers.getField(controller.get(), "dataList");
        controller.start().resume();
        Cursor fromOnResume = ReflectionHelpers.getField(controller.get(), "dataList");
        controller.pause();

        // Pausing must have closed both cursors, the older one included.
        assertTrue(fromOnCreate.isClosed());
        assertTrue(fromOnResume.isClosed());
    }
}
