/*
 * Tests the saved-speech list against real files in AppConfig.recordingDirectory. Before each test
 * the folder is emptied, filled with two .wav files and one .txt, and a fresh activity is set up.
 * Rows are built straight from the list's adapter, not from laid-out views. Titles are gathered
 * into a sorted set, so the on-screen order does not matter. Dialog buttons are tapped on
 * ShadowAlertDialog's latest dialog, and the main looper is then idled so anything the handler
 * posted runs before the asserts.
 */
package com.garretra.microphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.garretra.microphone.config.AppConfig;

import java.io.File;
import java.util.TreeSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SavedSpeechActivityTest {
    private final File dir = new File(AppConfig.recordingDirectory);
    private SavedSpeechActivity activity;

    @Before
    public void createRecordings() throws Exception {
        // mkdirs comes first so that listFiles returns an array, not null, on a first run.
        dir.mkdirs();
        // Only plain files directly inside are removed. A subfolder that is not empty would fail
        // to delete.
        for (File file : dir.listFiles()) {
            file.delete();
        }
        for (String name : new String[] {"a.wav", "b.wav", "notes.txt"}) {
            new File(dir, name).createNewFile();
        }
        activity = Robolectric.setupActivity(SavedSpeechActivity.class);
    }

    private View row(int position) {
        ListView list = activity.findViewById(R.id.listViewHistory);
        // A null convertView makes the adapter inflate a new row on each call, bound to that
        // position.
        return list.getAdapter().getView(position, null, list);
    }

    private String title(int position) {
        return ((TextView) row(position).findViewById(R.id.textViewItem)).getText().toString();
    }

    private TreeSet<String> titles() {
        TreeSet<String> titles = new TreeSet<>();
        ListView list = activity.findViewById(R.id.listViewHistory);
        // With no adapter set, the loop stops at once and the set is empty.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            titles.add(title(i));
        }
        return titles;
    }

    private AlertDialog clickInRow(int buttonId) {
        // Always uses the first row. Which file that is depends on the adapter's order, so the
        // tests read title(0) instead of assuming one.
        row(0).findViewById(buttonId).performClick();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private void clickOk(AlertDialog dialog) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs whatever the click posted to the main thread before the test checks the
        // results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsRecordingsAndPlaysTheTappedOne() {
        // notes.txt is not listed, and the .wav extension is dropped from the titles.
        assertEquals("[a, b]", titles().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.textViewNoHistory).getVisibility());
        ListView list = activity.findViewById(R.id.listViewHistory);
        // Position and id are both 1. The expected file is rebuilt from that row's title plus
        // .wav.
        list.performItemClick(row(1), 1, 1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.fromFile(new File(dir, title(1) + ".wav")), intent.getData());
        assertEquals("audio/wav", intent.getType());
    }

    @Test
    public void showsTheEmptyTextWithoutRecordings() {
        new File(dir, "a.wav").delete();
        new File(dir, "b.wav").delete();
        // A new activity is needed, because the one from the setup step was built while both files
        // existed.
        activity = Robolectric.setupActivity(SavedSpeechActivity.class);
        assertTrue(titles().isEmpty());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.textViewNoHistory).getVisibility());
    }

    @Test
    public void deleteAsksThenRemovesTheFile() {
        String title = title(0);
        // The file itself must be gone, not just its row.
        clickOk(clickInRow(R.id.imageButtonDelete));
        assertFalse(new File(dir, title + ".wav").exists());
        assertEquals(1, titles().size());
        clickOk(clickInRow(R.id.imageButtonDelete));
        assertTrue(titles().isEmpty());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.textViewNoHistory).getVisibility());
    }

    private void rename(String newName) {
        AlertDialog dialog = clickInRow(R.id.imageButtonEditTitle);
        // The dialog's custom view must be the EditText itself, already holding the row's title.
        EditText input = (EditText) shadowOf(dialog).getView();
        assertEquals(title(0), input.getText().toString());
        input.setText(newName);
        clickOk(dialog);
    }

    @Test
    public void renameChecksTheNewName() {
        // Picks whichever of a and b is not in row 0, so the rename collides with an existing
        // file.
        String other = title(0).equals("a") ? "b" : "a";
        rename(other);
        // The expected message replaces the placeholder xxxxx in the resource string with the
        // clashing name.
        assertEquals(activity.getString(R.string.file_name_exists).replace("xxxxx", other),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // The slash points the target into a folder that does not exist, so the rename must fail
        // with a toast and leave both files in place.
        rename("missing/c");
        assertEquals(activity.getString(R.string.illegal_file_name), ShadowToast.getTextOfLatestToast());
        assertEquals("[a, b]", titles().toString());

        rename("c");
        // Row 0 becomes c and the other name stays. c sorts after both a and b, so it comes last
        // in the TreeSet.
        assertEquals("[" + other + ", c]", titles().toString());
    }
}
