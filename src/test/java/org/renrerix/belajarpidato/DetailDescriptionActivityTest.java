/*
 * Robolectric tests of DetailDescriptionActivity, each starting from openStoredSpeech, which the
 * editor tests reuse. They cover the full text and numbered title, the delete confirmation and a
 * repeated delete, and the hand-off of the speech to CameraActivity.
 */
package org.renrerix.belajarpidato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DetailDescriptionActivityTest {

    /**
     * Longer than the 20 characters the list shows, so seeing it whole proves the detail screen
     * does not cut it.
     */
    static final String TEXT = "Selamat pagi hadirin sekalian, hari ini kita belajar berpidato.";

    /** Stores one speech in category 4 and opens it by tapping its row, as the user does. */
    static DetailDescriptionActivity openStoredSpeech() {
        CategoryDescriptionActivity list = CategoryDescriptionActivityTest.open(4).get();
        new DatabaseHelper(list).insertData("Salam", TEXT, 4);
        // The list was built before the insert; pausing and resuming makes it load the new row.
        list.onPause();
        list.onResume();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = list.findViewById(R.id.categoryListDescription);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The detail screen is built from the intent the row tap started, so it receives exactly
        // what the list passes.
        return Robolectric.buildActivity(DetailDescriptionActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
    }

    @Test
    public void tappingARowShowsItsWholeText() {
        DetailDescriptionActivity detail = openStoredSpeech();
        assertEquals(TEXT, ((TextView) detail.findViewById(R.id.descriptionDetail)).getText().toString());
        assertEquals("1. Salam", detail.getSupportActionBar().getTitle());
    }

    @Test
    public void deleteAsksFirstAndRemovesTheRowOnlyOnYes() {
        DetailDescriptionActivity detail = openStoredSpeech();
        DatabaseHelper databaseHelper = new DatabaseHelper(detail);

        // Answering no leaves the row in place.
        AlertDialog dialog = answerDelete(detail, DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Yakin mau hapus?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals(1, databaseHelper.getAllData().getCount());

        // Answering yes removes the row, starts MainActivity and finishes the detail screen.
        answerDelete(detail, DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, databaseHelper.getAllData().getCount());
        assertEquals(MainActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        assertTrue(detail.isFinishing());

        // The same screen still offers delete, but its row is gone, so the second yes shows the
        // delete error.
        answerDelete(detail, DialogInterface.BUTTON_POSITIVE);
        assertEquals(detail.getString(R.string.message_err_delete), ShadowToast.getTextOfLatestToast());
    }

    private AlertDialog answerDelete(DetailDescriptionActivity detail, int button) {
        shadowOf(detail).clickMenuItem(R.id.delete);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(button).performClick();
        // Idling runs whatever the button click posted to the main thread before the caller checks
        // the database.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void playCameraPassesTheSpeechToTheCamera() {
        DetailDescriptionActivity detail = openStoredSpeech();
        detail.findViewById(R.id.playCamera).performClick();

        Intent started = shadowOf(detail).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), started.getComponent().getClassName());
        // The speech travels under "detail_content", the key CameraActivity reads.
        assertEquals(TEXT, ((DetailDescriptionClass) started.getSerializableExtra("detail_content")).getDeskripsi());
    }
}
