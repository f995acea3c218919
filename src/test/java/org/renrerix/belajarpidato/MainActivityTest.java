/*
 * Robolectric tests of MainActivity, started through the package's launcher intent so the
 * manifest's launcher entry is checked too. They confirm the four category rows, the one-time
 * seeding of two speeches in each of categories 1 to 3, and the extra passed when a row is tapped.
 */
package org.renrerix.belajarpidato;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("org.renrerix.belajarpidato");
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    private int rows(int kategori) {
        return new DatabaseHelper(RuntimeEnvironment.getApplication()).getAllDataByCategory(kategori).getCount();
    }

    @Test
    public void launcherShowsTheFourCategoriesAndFillsTheSpeechesOnce() {
        MainActivity activity = launch();
        ListView list = activity.findViewById(R.id.categoryList);
        String[] titles = {"Pidato Pendidikan", "Pidato Lingkungan", "Pidato Kebangsaan", "Pidato Saya"};
        assertEquals(titles.length, list.getAdapter().getCount());
        for (int i = 0; i < titles.length; i++) {
            // Passing a null convertView makes the adapter inflate a fresh row for each position.
            TextView title = list.getAdapter().getView(i, null, list).findViewById(R.id.category_title);
            assertEquals(titles[i], title.getText().toString());
        }
        assertEquals(2, rows(1));
        assertEquals(2, rows(2));
        assertEquals(2, rows(3));
        // Category 4 starts empty.
        assertEquals(0, rows(4));

        // A second launch finds rows already stored, so category 1 keeps its 2 speeches.
        launch();
        assertEquals(2, rows(1));
    }

    @Test
    public void tappingACategoryOpensItsList() {
        MainActivity activity = launch();
        ListView list = activity.findViewById(R.id.categoryList);
        // Position 3 is the last row, which MainActivity numbers 3 + 1, so category 4.
        list.performItemClick(null, 3, 3);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CategoryDescriptionActivity.class.getName(), started.getComponent().getClassName());
        CategoryClass kategori = (CategoryClass) started.getSerializableExtra("kategori");
        assertEquals(4, kategori.getCategory());
        assertEquals("Pidato Saya", kategori.getTitle());
    }
}
