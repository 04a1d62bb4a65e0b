/*
 * Lists the .wav recordings in AppConfig.recordingDirectory and lets the user play, delete or
 * rename each one. refreshList rescans the directory into the shared files array, which both the
 * row adapter and the item click handler read by position. Playback goes to any app that handles
 * an ACTION_VIEW intent for audio/wav. The list is rebuilt in onCreate, in onRestart and after a
 * delete or a successful rename, and an empty directory shows the no-history text instead.
 */
package com.garretra.microphone;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.garretra.microphone.config.AppConfig;
import com.garretra.middletier.resources.ResourceStrings;
import com.garretra.middletier.ui.AlertDialogBuilder;
import com.garretra.middletier.ui.ConfirmDialog;
import com.garretra.middletier.ui.DialogOptions;
import com.garretra.middletier.ui.RenameDialog;
import com.garretra.middletier.utility.StringUtility;

import java.io.File;
import java.io.FileFilter;

public class SavedSpeechActivity extends AAActivity {

    /**
     * Latest directory scan, replaced by each refreshList call; null or empty when there is
     * nothing to show.
     */
    private File[] files;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_speech);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Status bar colour as an ARGB int, the same value the other screens here pass.
            getWindow().setStatusBarColor(-10888796);
        }
        refreshList();
        // refreshList already handles the empty case, so only the non-empty case hides the
        // placeholder here.
        if(files != null && files.length > 0){
        	TextView noPlaybackTextView = findViewById(R.id.textViewNoHistory);
        	noPlaybackTextView.setVisibility(View.GONE);
        }
        
    }
    
    private void refreshList(){
    	ListView historyList = findViewById(R.id.listViewHistory);
        File dir = new File(AppConfig.recordingDirectory);
        // listFiles returns null if the directory does not exist or cannot be read; the filter
        // keeps names ending in lowercase .wav, so recording.WAV is skipped.
        files = dir.listFiles(new FileFilter() {

            @Override
            public boolean accept(File file) {
            	if(file.getName().endsWith(".wav")){
                    return true;
                }
            	return false;
            }
        });
        if(files == null ||files.length == 0){
        	// Drops any adapter from an earlier listing so rows for removed files are not shown,
        	// and shows the empty-state text again, as after deleting the last recording.
        	historyList.setAdapter(null);
        	findViewById(R.id.textViewNoHistory).setVisibility(View.VISIBLE);
        	return;
        }
        SavedSpeechListAdapter savedSpeechListAdapter = new SavedSpeechListAdapter();
        historyList.setAdapter(savedSpeechListAdapter);
        historyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
    		public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
    			Intent playbackIntent = new Intent();
                playbackIntent.setAction(Intent.ACTION_VIEW);
                // files is read when the row is clicked, so after a refresh the position maps into
                // the current scan.
                Uri uri = Uri.fromFile(files[position]);
                playbackIntent.setDataAndType(uri, "audio/wav");
                startActivity(playbackIntent);
    		}
        });	
    }
    @Override
    public void onRestart() {
        // Rescans on return to this screen, so recordings made or removed in the meantime show up.
        refreshList();
        super.onRestart();
    }
    @Override
    public void onBackPressed(){
    	this.finish();
    	super.onBackPressed();
    }
    /**
     * Holds no data of its own: the count and every row come straight from the outer files field.
     */
    private class SavedSpeechListAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        public SavedSpeechListAdapter() {
            inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        @Override
        public int getCount() {
            return files.length;
        }

        @Override
        public Object getItem(int position) {            
            // Returns the position itself, not the File; code that needs the file indexes files
            // directly.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            // A new row is inflated on every call and the recycled view is ignored, so each row
            // gets fresh listeners bound to its own title.
            view = inflater.inflate(R.layout.saved_speech_item, null);
            TextView item = view.findViewById(R.id.textViewItem);
            // The title is the file name passed through StringUtility.removeExtension; both
            // dialogs rebuild the file path from it by appending .wav.
            final String title = StringUtility.removeExtension(files[position].getName());
            item.setText(title);
            ImageButton deleteButton = view.findViewById(R.id.imageButtonDelete);
            deleteButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View clickedView) {
					ConfirmDialog deleteDialog = new ConfirmDialog(SavedSpeechActivity.this);
					deleteDialog.show(null, ResourceStrings.getString(R.string.delete_record), ResourceStrings.getString(R.string.yes), ResourceStrings.getString(R.string.no), new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
																		
							File file = new File(AppConfig.recordingDirectory, title + ".wav");
				            // refreshList runs whatever delete returns, so the list shows what is
				            // actually left on disk.
				            file.delete();
				            refreshList();	
									    							
						}
					});
				}
            	
            });
            
            ImageButton btRenameButton = view.findViewById(R.id.imageButtonEditTitle);
            btRenameButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View clickedView) {
					final RenameDialog renameDialog = new RenameDialog(SavedSpeechActivity.this);
		    		renameDialog.show(ResourceStrings.getString(R.string.rename), null, ResourceStrings.getString(android.R.string.ok), ResourceStrings.getString(android.R.string.cancel), title, new DialogInterface.OnClickListener() {
	    				@Override
	    				public void onClick(DialogInterface dialog, int which) {
				            File oldFileName = new File(AppConfig.recordingDirectory, title + ".wav");
				            // The typed text gets .wav appended, so entering notes targets
				            // notes.wav in the same directory.
				            File newFileName = new File(AppConfig.recordingDirectory, renameDialog.getInputText() + ".wav");
				            // An existing target is never overwritten: the alert puts the typed
				            // name in place of the xxxxx placeholder in the message, and the
				            // rename is abandoned.
				            if (newFileName.exists()) {
				            	AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(SavedSpeechActivity.this);
				        		alertDialogBuilder.show(null, ResourceStrings.getString(R.string.file_name_exists).replace("xxxxx", renameDialog.getInputText()), ResourceStrings.getString(android.R.string.ok));
				                return;
				            }
				            // renameTo reports failure by returning false instead of throwing, for
				            // example when the file system rejects the name; that case shows the
				            // illegal-name toast and leaves the list as it was.
				            boolean success = oldFileName.renameTo(newFileName);
				            if(success){
				            	refreshList();
				            }else{
				            	Toast.makeText(SavedSpeechActivity.this, R.string.illegal_file_name, Toast.LENGTH_LONG).show();
				            }    			            
				    	}	
	    			}, new DialogInterface.OnClickListener() {
	    				@Override
	    				public void onClick(DialogInterface dialog, int which) {
	    				}
	    			}, new DialogOptions());
				}
            	
            });
            
            return view;
        }
    }
    
    public void finish(){
    	super.finish();
    }
}
